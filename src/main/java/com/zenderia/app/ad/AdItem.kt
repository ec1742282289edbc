package com.zenderia.app.ad

import android.content.res.Resources
import org.json.JSONArray
import org.json.JSONException

/**
 * One entry of an ad slot's config: which source to ask, its unit id and the height it takes in
 * dp. A slot's config is a JSON array of such entries in the order they are tried, e.g.
 * `[{"type":"admob","id":"unit-1","height":75},{"type":"naver","id":"","height":75}]`.
 */
class AdItem(val type: AdType, val unitId: String, val height: Int) {
    companion object {
        /**
         * Entries whose type no source has are dropped; a null, empty or broken config gives an
         * empty list.
         */
        @JvmStatic
        fun parse(config: String?): List<AdItem> {
            if (config.isNullOrBlank()) return emptyList()
            return try {
                val array = JSONArray(config)
                (0 until array.length()).mapNotNull { index ->
                    val entry = array.getJSONObject(index)
                    AdType.of(entry.optString("type"))?.let {
                        AdItem(it, entry.optString("id"), entry.optInt("height"))
                    }
                }
            } catch (e: JSONException) {
                emptyList()
            }
        }

        /** The pixels all entries take together, the space a slot keeps before any ad loads. */
        @JvmStatic
        fun totalHeight(items: List<AdItem>): Int {
            val density = Resources.getSystem().displayMetrics.density
            return items.sumOf { Math.round(it.height * density) }
        }
    }
}
