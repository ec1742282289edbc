/*
 * Common Gson base for replies that carry result, cause, msg and a carrier VPN ban flag.
 * Subclasses may override isSuccessful with their own rule.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public class BaseResponse {
    @SerializedName("carrier_vpn_ban") private boolean carrierVpnBan;
    @SerializedName("cause") private @Nullable String cause;
    @SerializedName("msg") private @Nullable String msg;
    @SerializedName("result") private @Nullable String result;

    public final @Nullable String getCause() {
        return this.cause;
    }

    public final @Nullable String getMsg() {
        return this.msg;
    }

    public final @Nullable String getResult() {
        return this.result;
    }

    public final boolean isCarrierVpnBan() {
        return this.carrierVpnBan;
    }

    public boolean isSuccessful() {
        // True only when result equals "true", ignoring case; a null result or "false" gives
        // false.
        return StringsKt.equals("true", this.result, true);
    }
}
