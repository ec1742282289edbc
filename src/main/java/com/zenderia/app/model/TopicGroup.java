/*
 * Gson holder for a named group of GalleryInfo3 galleries, plus a mutable index.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class TopicGroup {
    @SerializedName("gallery") private @Nullable List<GalleryInfo3> galleries;
    @SerializedName("name") private @Nullable String name;
    private int index;

    public final @Nullable List<GalleryInfo3> getGalleries() {
        return this.galleries;
    }

    public final @Nullable String getName() {
        return this.name;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int i) {
        this.index = i;
    }
}
