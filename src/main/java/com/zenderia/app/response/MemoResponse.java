/*
 * Gson-mapped memo reply with result, cause and memo strings, plus a note field that callers fill
 * in themselves.
 */
package com.zenderia.app.response;

import com.zenderia.app.util.Exclusions;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 메모 응답
 */
public final class MemoResponse {

    /** 응답 결과 */
    @Nullable
    @SerializedName("result")
    private String result;

    /** 오류 원인 */
    @Nullable
    @SerializedName("cause")
    private String cause;

    @Nullable
    @SerializedName("memo")
    private String memo;

    /**
     * Has no SerializedName and is tagged with Exclusions.ExcludeField; its value is written
     * through setNote.
     */
    @Nullable
    @Exclusions.ExcludeField
    private String note;

    @Nullable
    public final String getCause() {
        return cause;
    }

    @Nullable
    public final String getMemo() {
        return memo;
    }

    @Nullable
    public final String getNote() {
        return note;
    }

    @Nullable
    public final String getResult() {
        return result;
    }

    public final void setNote(@Nullable String note) {
        this.note = note;
    }
}
