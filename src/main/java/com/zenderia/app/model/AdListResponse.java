/*
 * Holds the ad script lists the server returns for each ad slot, each read from its own JSON key
 * by Gson. Success is judged by whether any slot list is present, not by the inherited result
 * field. The list-top slot can be read through two getters.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AdListResponse extends BaseResponse {
    @SerializedName("Exit_ad") private @Nullable List<AdScriptItem> exitAd;
    @SerializedName("ListTop_ad") private @Nullable List<AdScriptItem> listTopAd;
    @SerializedName("MainCenter_ad") private @Nullable List<AdScriptItem> mainCenterAd;
    @SerializedName("auto_picture_ad") private @Nullable List<AdScriptItem> autoPictureAd;
    @SerializedName("chk_traffic_list") private @Nullable List<AdScriptItem> trafficList;
    @SerializedName("chk_traffic_view") private @Nullable List<AdScriptItem> trafficView;

    @Override
    public boolean isSuccessful() {
        // Succeeds when at least one of the six slot lists came back non-null, and an empty list
        // still counts. The inherited result, cause and msg fields are never consulted, so a body
        // with only result "false" fails while one with "Exit_ad": [] succeeds.
        return this.listTopAd != null
            || this.mainCenterAd != null
            || this.exitAd != null
            || this.autoPictureAd != null
            || this.trafficList != null
            || this.trafficView != null;
    }

    /**
     * The scripts of the post list's top slot.
     */
    public final @Nullable List<AdScriptItem> getScripts() {
        return this.listTopAd;
    }

    public final @Nullable List<AdScriptItem> getAutoPictureAd() {
        return this.autoPictureAd;
    }

    public final @Nullable List<AdScriptItem> getExitAd() {
        return this.exitAd;
    }

    public final @Nullable List<AdScriptItem> getMainCenterAd() {
        return this.mainCenterAd;
    }

    /**
     * Returns the same field as getScripts.
     */
    public final @Nullable List<AdScriptItem> getListTopAd() {
        return this.listTopAd;
    }

    public final @Nullable List<AdScriptItem> getTrafficList() {
        return this.trafficList;
    }

    public final @Nullable List<AdScriptItem> getTrafficView() {
        return this.trafficView;
    }
}
