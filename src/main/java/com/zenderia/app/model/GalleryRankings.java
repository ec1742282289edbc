/*
 * Gson holder for four ranking lists of MainContentItem, each under its own key: bestfix, hit,
 * livebest and new_gallery. Any list is null when its key is absent, so each must be checked
 * separately.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class GalleryRankings {
    @SerializedName("bestfix") private @Nullable List<MainContentItem> bestFix;
    @SerializedName("hit") private @Nullable List<MainContentItem> hit;
    @SerializedName("livebest") private @Nullable List<MainContentItem> liveBest;
    @SerializedName("new_gallery") private @Nullable List<MainContentItem> newGallery;

    public final @Nullable List<MainContentItem> getBestFix() {
        return this.bestFix;
    }

    public final @Nullable List<MainContentItem> getHit() {
        return this.hit;
    }

    public final @Nullable List<MainContentItem> getLiveBest() {
        return this.liveBest;
    }

    public final @Nullable List<MainContentItem> getNewGallery() {
        return this.newGallery;
    }
}
