/*
 * Gson holder for a version string under "ver" and its notice text, both of which may be null.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class VersionNotice {
    @SerializedName("notice") private @Nullable String notice;
    @SerializedName("ver") private @Nullable String ver;

    public final @Nullable String getNotice() {
        return this.notice;
    }

    public final @Nullable String getVer() {
        return this.ver;
    }
}
