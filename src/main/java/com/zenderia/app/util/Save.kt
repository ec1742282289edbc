package com.zenderia.app.util

import com.zenderia.app.type.BoardType

/**
 * Small values the app saves for itself between runs, in the "save" preferences; [prefs] is open
 * to screens that keep their own keys there.
 */
object Save : PreferenceStore("save") {

    fun getCookieTime() = prefs.getLong("cookie_time", 0L)
    fun setCookieTime(time: Long) = put("cookie_time", time)

    fun appAccessIdTime(time: Long) = put("app_access_id_time", time)
    fun appAccessIdValue(value: String) = put("app_access_id", value)

    fun isStartupShown() = prefs.getBoolean("startup_shown", false)
    fun setStartupShown(shown: Boolean) = put("startup_shown", shown)

    fun getLastCopiedText(): String? = prefs.getString("last_copied_text", null)
    fun saveCopiedText(text: String) = put("last_copied_text", text)

    fun searchType(): BoardType? = prefs.getString("search_type", null)?.let { name -> BoardType.entries.firstOrNull { it.name == name } }
    fun setSearchType(type: BoardType) = put("search_type", type.name)
}
