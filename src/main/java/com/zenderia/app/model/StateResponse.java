/*
 * Adds a state string to BaseResponse and keeps its result-based isSuccessful check unchanged.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class StateResponse extends BaseResponse {
    @SerializedName("state") private @Nullable String state;

    public final @Nullable String getState() {
        return this.state;
    }
}
