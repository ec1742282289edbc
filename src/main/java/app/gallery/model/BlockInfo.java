/*
 * Holds one block record read from JSON: a numeric blockDate and an optional image URL, fixed at
 * construction and exposed only through getters.
 */
package app.gallery.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class BlockInfo {
    @SerializedName("blockDate")
    private final long blockDate;
    /**
     * Null when the JSON has no imageUrl key.
     */
    @SerializedName("imageUrl")
    @Nullable
    private final String imageUrl;

    public BlockInfo(long blockDate, @Nullable String imageUrl) {
        this.blockDate = blockDate;
        this.imageUrl = imageUrl;
    }

    public final long getBlockDate() {
        return this.blockDate;
    }

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }
}
