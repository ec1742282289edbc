/*
 * Models one ad entry read from JSON and chooses which entry's script to show. findAdText returns
 * the first non-blank result of buildAdText, which checks the result flag, the script and the time
 * window, then routes by style to a category match, a gallery match or a default text. The list,
 * start and end fields have no JSON names, so they must be set before any entry can yield text.
 */
package com.zenderia.app.model

import com.zenderia.app.util.Exclusions.ExcludeField
import com.zenderia.app.internal.toDisplayText
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class AdScriptItem(
        @SerializedName("result")
        val result: String? = null,

        @SerializedName("gall_list")
        var defList: String? = null,

        @SerializedName("ad_script")
        val script: String? = null,

        @SerializedName("setting_style")
        val style: String? = null,

        @SerializedName("start_time")
        var defStart: String? = null,

        @SerializedName("end_time")
        var defEnd: String? = null,

        @field:ExcludeField
        var list: List<String>? = null,

        @field:ExcludeField
        var start: Long = 0,

        @field:ExcludeField
        var end: Long = 0
) {

    override fun toString(): String {
        return "AdScriptItem(result=$result, defList=$defList, script=$script, style=$style, defStart=$defStart, defEnd=$defEnd, list=$list, start=$start, end=$end)"
    }

    companion object {

        @JvmStatic
        fun findAdText(list: List<AdScriptItem>?, galleryID: String? = null, categoryID: Int = 0): String {
            // A null or empty list gives an empty string; the sequence is lazy, so buildAdText
            // stops running once one item yields text.
            return when {
                list.isNullOrEmpty() -> ""
                else -> list
                        .asSequence()
                        .map { buildAdText(it, galleryID, categoryID) }
                        .find { it.isNotBlank() }.orEmpty()
            }
        }

        @JvmStatic
        private fun buildAdText(item: AdScriptItem?, galleryID: String?, categoryID: Int): String {
            if (item == null) return ""
            // Zero start or end counts as unset, so an item that still has its default times never
            // shows.
            if ("true" != item.result || null == item.script || 0L == item.start || 0L == item.end) return ""
            // Active from just after start until the last millisecond of the end day
            val from = item.end + TimeUnit.DAYS.toMillis(1L)
            val start = System.currentTimeMillis()
            val to = item.start + 1L
            // This passes only when start < now < end + 86,400,000; with start=1000 and end=5000,
            // the window is 1001 to 86,404,999 ms.
            if (start > from - 1L || to > start) return ""
            return when (item.style) {
                "category" -> findCategoryText(item, categoryID)
                "gallery" -> if (galleryID != null) findGalleryText(item, galleryID) else ""
                else -> defaultText(item)
            }
        }

        private fun findCategoryText(item: AdScriptItem, categoryID: Int): String {
            // -1 means no category, so nothing can match.
            val cid = when (categoryID) {
                -1 -> return ""
                else -> categoryID
            }
            // Each list entry is parsed with toInt, so a non-numeric entry throws
            // NumberFormatException instead of being skipped.
            val ids = item.list?.takeIf { it.isNotEmpty() }?.map { it.toInt() }?.takeIf { it.isNotEmpty() }
                    ?: return ""
            if (ids.any { it == cid }) {
                return item.script.orEmpty().toDisplayText()
            }
            return ""
        }

        private fun findGalleryText(item: AdScriptItem, galleryID: String): String {
            val list = item.list ?: return ""
            when {
                list.any { it == galleryID } -> {
                    val message = item.script.orEmpty().toDisplayText()
                    // The placeholder word in the script is replaced with the matched gallery id.
                    return message.replace("아이디", galleryID, false)
                }
                else -> return ""
            }
        }

        private fun defaultText(item: AdScriptItem): String {
            val message = item.script.orEmpty().toDisplayText()
            when {
                // Without a gallery id the placeholder cannot be filled, so such scripts are
                // suppressed.
                message.contains("아이디") -> return ""
                else -> return message
            }
        }
    }
}
