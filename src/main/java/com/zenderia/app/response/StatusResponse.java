/*
 * Gson-mapped reply that adds a status string to BaseResponse. It stays null when the JSON has no
 * status key, and setStatus replaces it.
 */
package com.zenderia.app.response;

import com.zenderia.app.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class StatusResponse extends BaseResponse {
    @SerializedName("status")
    @Nullable
    private String status;

    @Nullable
    public final String getStatus() {
        return status;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }
}
