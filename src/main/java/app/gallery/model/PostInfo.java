/*
 * Describes one post: gallery id and name, post number, subject, a name and two long timestamps.
 * All are read from camelCase JSON keys and held unchanged behind getters.
 */
package app.gallery.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class PostInfo {
    @SerializedName("galleryId")
    @Nullable
    private final String galleryId;
    @SerializedName("galleryName")
    @Nullable
    private final String galleryName;
    /**
     * The post number is kept as a String, so comparing or sorting it follows text order; for
     * example, "10" sorts before "9".
     */
    @SerializedName("postNumber")
    @Nullable
    private final String postNumber;
    @SerializedName("subject")
    @Nullable
    private final String subject;
    @SerializedName("name")
    @Nullable
    private final String name;
    /**
     * writeDate and saveDate are primitive longs; a missing key leaves 0 rather than null.
     */
    @SerializedName("writeDate")
    private final long writeDate;
    @SerializedName("saveDate")
    private final long saveDate;

    /**
     * Takes galleryId before galleryName, the reverse of the order used by the GalleryKeywordEntry
     * and GalleryUsersResult constructors.
     */
    public PostInfo(@Nullable String galleryId, @Nullable String galleryName, @Nullable String postNumber, @Nullable String subject, @Nullable String name, long writeDate, long saveDate) {
        this.galleryId = galleryId;
        this.galleryName = galleryName;
        this.postNumber = postNumber;
        this.subject = subject;
        this.name = name;
        this.writeDate = writeDate;
        this.saveDate = saveDate;
    }

    @Nullable
    public final String getGalleryId() {
        return this.galleryId;
    }

    @Nullable
    public final String getGalleryName() {
        return this.galleryName;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getPostNumber() {
        return this.postNumber;
    }

    public final long getSaveDate() {
        return this.saveDate;
    }

    @Nullable
    public final String getSubject() {
        return this.subject;
    }

    public final long getWriteDate() {
        return this.writeDate;
    }
}
