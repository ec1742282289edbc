/*
 * Gson holder for the user's own galleries and favourite galleries, both as GalleryRef lists.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.text.StringUtils;

public final class GalleryFavoritesResponse extends BaseResponse {
    @SerializedName("mygall") private @Nullable List<GalleryRef> myGalleries;
    @SerializedName("favori") private @Nullable List<GalleryRef> favorites;

    @Override
    public boolean isSuccessful() {
        // This reverses the base rule. It succeeds only when result and cause are both blank as
        // StringUtils judges them, so a reply with result "true" counts as a failure here.
        return StringUtils.Companion.isBlank(getResult())
            && StringUtils.Companion.isBlank(getCause());
    }

    public final @Nullable List<GalleryRef> getFavorites() {
        return this.favorites;
    }

    public final @Nullable List<GalleryRef> getMyGalleries() {
        return this.myGalleries;
    }
}
