/*
 * Top-level JSON body that bundles the ConfigFlags switches, keyword entries, articles and three
 * GalleryUsersResult arrays into one immutable object. Nothing is derived or validated. Each
 * getter returns what deserialization stored, so every section may be null on its own and callers
 * check each one before use.
 */
package app.gallery.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class HomeResponse {
    @SerializedName("config")
    @Nullable
    private final ConfigFlags config;
    @SerializedName("keywords")
    @Nullable
    private final GalleryKeywordEntry[] keywords;
    @SerializedName("articles")
    @Nullable
    private final Article[] articles;
    @SerializedName("galleries")
    @Nullable
    private final GalleryUsersResult[] galleries;
    /**
     * Notices and users reuse GalleryUsersResult, so all three arrays share one element shape and
     * differ only by JSON key.
     */
    @SerializedName("notices")
    @Nullable
    private final GalleryUsersResult[] notices;
    @SerializedName("users")
    @Nullable
    private final GalleryUsersResult[] users;

    /**
     * Three parameters have the same array type; keep galleries, notices and users in this order,
     * or sections swap without a compile error.
     */
    public HomeResponse(@Nullable ConfigFlags config, @Nullable GalleryKeywordEntry[] keywords, @Nullable Article[] articles, @Nullable GalleryUsersResult[] galleries, @Nullable GalleryUsersResult[] notices, @Nullable GalleryUsersResult[] users) {
        this.config = config;
        this.keywords = keywords;
        this.articles = articles;
        this.galleries = galleries;
        this.notices = notices;
        this.users = users;
    }

    @Nullable
    public final Article[] getArticles() {
        return this.articles;
    }

    @Nullable
    public final ConfigFlags getConfig() {
        return this.config;
    }

    @Nullable
    public final GalleryUsersResult[] getGalleries() {
        return this.galleries;
    }

    @Nullable
    public final GalleryKeywordEntry[] getKeywords() {
        return this.keywords;
    }

    @Nullable
    public final GalleryUsersResult[] getNotices() {
        return this.notices;
    }

    @Nullable
    public final GalleryUsersResult[] getUsers() {
        return this.users;
    }
}
