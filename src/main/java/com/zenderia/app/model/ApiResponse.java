/*
 * Gson holder for a result, cause and message reply whose success check accepts two spellings of
 * the result.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public class ApiResponse {
    @SerializedName("result") private @Nullable String result;
    @SerializedName("cause") private @Nullable String cause;
    @SerializedName("message") private @Nullable String message;

    public final @Nullable String getCause() {
        return this.cause;
    }

    public final @Nullable String getMessage() {
        return this.message;
    }

    public final @Nullable String getResult() {
        return this.result;
    }

    public boolean isSuccess() {
        // The match ignores case, so "TRUE", "true" and "Success" all pass, while a null result or
        // any other value, such as "ok", fails.
        return StringsKt.equals("true", this.result, true) || StringsKt.equals("success", this.result, true);
    }
}
