/*
 * Holds the same three values as GalleryKeyword but reads them from camelCase keys galleryName,
 * galleryId and keywords, so each class fits only its own JSON shape.
 */
package app.gallery.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class GalleryKeywordEntry {
    @SerializedName("galleryName")
    @Nullable
    private final String galleryName;
    @SerializedName("galleryId")
    @Nullable
    private final String galleryId;
    @SerializedName("keywords")
    @Nullable
    private final String[] keywords;

    /**
     * Name comes before id here, unlike PostInfo, whose constructor takes the id first.
     */
    public GalleryKeywordEntry(@Nullable String galleryName, @Nullable String galleryId, @Nullable String[] keywords) {
        this.galleryName = galleryName;
        this.galleryId = galleryId;
        this.keywords = keywords;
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
     * Hands out the stored array, not a copy.
     */
    @Nullable
    public final String[] getKeywords() {
        return this.keywords;
    }
}
