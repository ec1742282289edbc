/*
 * Gson holder for a reply that has just msg and result.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public class SimpleResponse {
    @SerializedName("msg") private @Nullable String msg;
    @SerializedName("result") private @Nullable String result;

    public final @Nullable String getMsg() {
        return this.msg;
    }

    public final @Nullable String getResult() {
        return this.result;
    }

    public boolean isSuccess() {
        // Accepts only "success", ignoring case, so a result of "true" fails here even though
        // BaseResponse accepts it.
        return StringsKt.equals("success", this.result, true);
    }
}
