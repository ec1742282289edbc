/*
 * Plain mutable holder for a write form's title, link, content, author, url, thumbnail, file type,
 * rating, tag and an enabled flag, with one getter and one setter per field. It has no
 * @SerializedName keys and no validation; each setter stores its argument exactly as given.
 */
package com.zenderia.app.model;

import com.zenderia.app.write.menu.ai.type.AiWriteType;

import org.jetbrains.annotations.Nullable;

public final class WriteFormData {
    private @Nullable String title;
    private @Nullable String link;
    private @Nullable String content;
    private @Nullable String author;
    private @Nullable String url;
    private @Nullable String thumbnail;
    /**
     * Null until setFileType is called; the enum type supplies no default.
     */
    private @Nullable AiWriteType fileType;
    /**
     * A boxed Float, so an unset rating stays null rather than 0.0. No range is enforced, so any
     * float is stored, including a negative value or NaN.
     */
    private @Nullable Float rating;
    private @Nullable String tag;
    /**
     * Starts false until setEnabled(true) is called.
     */
    private boolean enabled;

    public final @Nullable String getTitle() {
        return this.title;
    }

    public final @Nullable String getLink() {
        return this.link;
    }

    public final @Nullable String getContent() {
        return this.content;
    }

    public final @Nullable String getAuthor() {
        return this.author;
    }

    public final @Nullable String getUrl() {
        return this.url;
    }

    public final @Nullable String getThumbnail() {
        return this.thumbnail;
    }

    public final @Nullable AiWriteType getFileType() {
        return this.fileType;
    }

    public final @Nullable Float getRating() {
        return this.rating;
    }

    public final @Nullable String getTag() {
        return this.tag;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setTitle(@Nullable String str) {
        this.title = str;
    }

    public final void setLink(@Nullable String str) {
        this.link = str;
    }

    public final void setContent(@Nullable String str) {
        this.content = str;
    }

    public final void setAuthor(@Nullable String str) {
        this.author = str;
    }

    public final void setUrl(@Nullable String str) {
        this.url = str;
    }

    public final void setThumbnail(@Nullable String str) {
        this.thumbnail = str;
    }

    public final void setFileType(@Nullable AiWriteType aiWriteType) {
        this.fileType = aiWriteType;
    }

    public final void setRating(@Nullable Float f) {
        this.rating = f;
    }

    public final void setTag(@Nullable String str) {
        this.tag = str;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }
}
