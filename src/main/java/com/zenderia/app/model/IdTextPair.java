/*
 * Gson holder that pairs a text with a list of ids; the "id" key holds an array, not a single
 * value.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class IdTextPair {
    @SerializedName("id") private @Nullable List<String> ids;
    @SerializedName("text") private @Nullable String text;

    public final @Nullable List<String> getIds() {
        return this.ids;
    }

    public final @Nullable String getText() {
        return this.text;
    }
}
