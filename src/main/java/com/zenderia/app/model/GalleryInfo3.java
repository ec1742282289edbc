/*
 * Gson holder for a gallery's id, name and numeric type.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class GalleryInfo3 {
    @SerializedName("id") private @Nullable String id;
    @SerializedName("name") private @Nullable String name;
    @SerializedName("type") private final @Nullable Integer type;

    /**
     * type is final, so this constructor is its only assignment in code, and an instance made here
     * starts with type 0 rather than null.
     */
    public GalleryInfo3() {
        this.type = 0;
    }

    public final @Nullable Integer getType() {
        return this.type;
    }

    public final @Nullable String getId() {
        return this.id;
    }

    public final @Nullable String getName() {
        return this.name;
    }
}
