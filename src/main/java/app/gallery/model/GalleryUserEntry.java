/*
 * Maps a gallery entry with snake_case keys to its gall_ko_name, its gallery_id and a list under
 * key user whose elements are Api.KeywordEntry objects; values are set once and returned as
 * stored.
 */
package app.gallery.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import app.model.notice.Api;

public final class GalleryUserEntry {
    @SerializedName("gall_ko_name")
    @Nullable
    private final String galleryKoName;
    @SerializedName("gallery_id")
    @Nullable
    private final String galleryId;
    /**
     * Null, not an empty list, when the JSON lacks a user key; callers must check before
     * iterating.
     */
    @SerializedName("user")
    @Nullable
    private final List<Api.KeywordEntry> users;

    public GalleryUserEntry(@Nullable String galleryKoName, @Nullable String galleryId, @Nullable List<Api.KeywordEntry> users) {
        this.galleryKoName = galleryKoName;
        this.galleryId = galleryId;
        this.users = users;
    }

    @Nullable
    public final String getGalleryId() {
        return this.galleryId;
    }

    @Nullable
    public final String getGalleryKoName() {
        return this.galleryKoName;
    }

    @Nullable
    public final List<Api.KeywordEntry> getUsers() {
        return this.users;
    }
}
