/*
 * Gson holder for the best-gallery reply. Unlike its sibling responses, it lets the bestGallery
 * value be replaced after parsing through setBestGallery.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public class BestGalleryResponse {
    @SerializedName("best_galler") private @Nullable String bestGallery;
    @SerializedName("cause") private @Nullable String cause;
    @SerializedName("result") private @Nullable String result;

    public @Nullable String getBestGallery() {
        return this.bestGallery;
    }

    public final @Nullable String getCause() {
        return this.cause;
    }

    public final @Nullable String getResult() {
        return this.result;
    }

    public boolean isSuccess() {
        // A case-insensitive match on "true"; a null result fails.
        return StringsKt.equals("true", this.result, true);
    }

    public void setBestGallery(@Nullable String str) {
        this.bestGallery = str;
    }
}
