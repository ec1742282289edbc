/*
 * Groups a gallery name and id with its list of GalleryUser objects, read from camelCase keys plus
 * the singular key user; HomeResponse uses this type for its galleries, notices and users arrays.
 */
package app.gallery.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class GalleryUsersResult {
    @SerializedName("galleryName")
    @Nullable
    private final String galleryName;
    @SerializedName("galleryId")
    @Nullable
    private final String galleryId;
    @SerializedName("user")
    @Nullable
    private final List<GalleryUser> users;

    public GalleryUsersResult(@Nullable String galleryName, @Nullable String galleryId, @Nullable List<GalleryUser> users) {
        this.galleryName = galleryName;
        this.galleryId = galleryId;
        this.users = users;
    }

    @Nullable
    public final String getGalleryId() {
        return this.galleryId;
    }

    @Nullable
    public final String getGalleryName() {
        return this.galleryName;
    }

    /**
     * Returns the stored list reference, or null if the key was absent.
     */
    @Nullable
    public final List<GalleryUser> getUsers() {
        return this.users;
    }
}
