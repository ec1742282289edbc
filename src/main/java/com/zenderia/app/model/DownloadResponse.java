/*
 * Gson holder for a download reply: the download value, name, gallery and title, plus a boolean
 * result and a cause for failures.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class DownloadResponse {
    @SerializedName("cause")
    private @Nullable String cause;
    @SerializedName("download")
    private @Nullable String download;
    @SerializedName("gall")
    private @Nullable String gall;
    @SerializedName("name")
    private @Nullable String name;
    @SerializedName("title")
    private @Nullable String title;

    /**
     * Read as a JSON boolean, unlike BaseResponse's string result, so a missing key leaves it
     * false and isSuccess reports failure.
     */
    @SerializedName("result")
    private boolean success;

    public final @Nullable String getCause() {
        return this.cause;
    }

    public final @Nullable String getDownload() {
        return this.download;
    }

    public final @Nullable String getName() {
        return this.name;
    }

    /**
     * Reads the value under the "gall" key.
     */
    public final @Nullable String getGallery() {
        return this.gall;
    }

    public final @Nullable String getTitle() {
        return this.title;
    }

    public final boolean isSuccess() {
        return this.success;
    }
}
