/*
 * Gson holder for a prompt: a list of ids, full and short texts, and an interval.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PromptInfo {
    @SerializedName("id") private @Nullable List<String> ids;
    /**
     * A boxed Long, so a missing interval stays null instead of becoming 0; unboxing it without a
     * null check throws.
     */
    @SerializedName("interval") private @Nullable Long interval;
    @SerializedName("short") private @Nullable String shortText;
    @SerializedName("text") private @Nullable String text;

    public final @Nullable List<String> getIds() {
        return this.ids;
    }

    public final @Nullable Long getInterval() {
        return this.interval;
    }

    public final @Nullable String getText() {
        return this.text;
    }

    public final @Nullable String getShortText() {
        return this.shortText;
    }
}
