/*
 * Maps one gallery entry with snake_case keys gall_ko_name, gallery_id and keyword into a holder
 * whose getters return the stored values unchanged.
 */
package app.gallery.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class GalleryKeyword {
    @SerializedName("gall_ko_name")
    @Nullable
    private final String galleryKoName;
    @SerializedName("gallery_id")
    @Nullable
    private final String galleryId;
    /**
     * The singular key keyword holds a JSON array of strings.
     */
    @SerializedName("keyword")
    @Nullable
    private final String[] keywords;

    public GalleryKeyword(@Nullable String galleryKoName, @Nullable String galleryId, @Nullable String[] keywords) {
        this.galleryKoName = galleryKoName;
        this.galleryId = galleryId;
        this.keywords = keywords;
    }

    @Nullable
    public final String getGalleryId() {
        return this.galleryId;
    }

    @Nullable
    public final String getGalleryKoName() {
        return this.galleryKoName;
    }

    /**
     * Returns the stored array itself, so writes by a caller change this object's keywords.
     */
    @Nullable
    public final String[] getKeywords() {
        return this.keywords;
    }
}
