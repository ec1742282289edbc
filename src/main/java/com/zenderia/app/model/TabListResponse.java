/*
 * Gson holder for tabs of DcConFolder and, under "list", an array of DcConIcon arrays, with result
 * and cause exposed as raw strings. No success check is defined, so callers must read result
 * themselves.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class TabListResponse {
    @SerializedName("cause") private @Nullable String cause;
    @SerializedName("list") private @Nullable List<List<DcConIcon>> lists;
    @SerializedName("result") private @Nullable String result;
    @SerializedName("tab") private @Nullable List<DcConFolder> tabs;

    public final @Nullable String getCause() {
        return this.cause;
    }

    public final @Nullable List<List<DcConIcon>> getLists() {
        return this.lists;
    }

    public final @Nullable String getResult() {
        return this.result;
    }

    public final @Nullable List<DcConFolder> getTabs() {
        return this.tabs;
    }
}
