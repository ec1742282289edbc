/*
 * Maps one history list response from JSON and hands the adapter its items, total count and
 * category together in one object.
 */
package com.zenderia.app.gallery.history

import com.google.gson.annotations.SerializedName

class AvoidResponse {
    @SerializedName("result")
    val result: String? = null

    @SerializedName("cause")
    val cause: String? = null

    @SerializedName("avoid_open")
    val avoidOpen: Boolean = false

    @SerializedName("delete_open")
    val deleteOpen: Boolean = false

    @SerializedName("setting_open")
    val settingOpen: Boolean = false

    /**
     * The list, count and days fields each read whichever of the avoid, delete or setting keys the
     * payload carries, so one class serves all three tabs.
     */
    @SerializedName(value = "avoid_list", alternate = ["delete_list", "setting_list"])
    val avoidList: Array<AvoidHistoryItem>? = null

    @SerializedName(value = "avoid_count", alternate = ["delete_count", "setting_count"])
    val avoidCount: Int = 0

    @SerializedName(value = "avoid_days", alternate = ["delete_days", "setting_days"])
    val avoidDays: Int = 0

    @SerializedName("category")
    val category: String? = null

    // Unknown categories fall back to the block tab.
    val tab: HistoryTab
        get() {
            // Checks BLOCK, then DELETE, then SETTING by exact category match; a null category
            // matches none and ends back at BLOCK.
            var selectedTab = HistoryTab.BLOCK
            if (category != selectedTab.category) {
                selectedTab = HistoryTab.DELETE
                if (category != selectedTab.category) {
                    selectedTab = HistoryTab.SETTING
                    if (category != selectedTab.category) {
                        selectedTab = HistoryTab.BLOCK
                    }
                }
            }
            return selectedTab
        }

    /**
     * The match ignores case, so "TRUE" also counts, and a null result gives false.
     */
    val isSuccess: Boolean
        get() = "true".equals(result, ignoreCase = true)
}
