/*
 * Gson-mapped scrap reply holding a nullable Boolean result, a cause string, an int array of scrap
 * ids and a list of ScrapFolder. All four fields have setters, so a caller can build or adjust a
 * reply without parsing.
 */
package com.zenderia.app.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ScrapResponse {
    /** 응답 결과, true = 성공 */
    @Nullable
    @SerializedName("result")
    private Boolean result;

    /** 오류 원인 */
    @Nullable
    @SerializedName("cause")
    private String cause;

    /** 스크랩 목록 */
    @Nullable
    @SerializedName("scrap")
    private int[] scrapIds;

    /** 스크랩 폴더 목록 */
    @Nullable
    @SerializedName("folder")
    private List<ScrapFolder> folders;

    @Nullable
    public final String getCause() {
        return cause;
    }

    @Nullable
    public final List<ScrapFolder> getFolders() {
        return folders;
    }

    /**
     * Boxed, so it has three states: true, false, or null when the JSON has no result. Unboxing
     * null throws NullPointerException.
     */
    @Nullable
    public final Boolean getResult() {
        return result;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to its elements are visible
     * through this object.
     */
    @Nullable
    public final int[] getScrapIds() {
        return scrapIds;
    }

    public final void setCause(@Nullable String cause) {
        this.cause = cause;
    }

    public final void setFolders(@Nullable List<ScrapFolder> folder) {
        this.folders = folder;
    }

    public final void setResult(@Nullable Boolean result) {
        this.result = result;
    }

    public final void setScrapIds(@Nullable int[] scrap) {
        this.scrapIds = scrap;
    }
}
