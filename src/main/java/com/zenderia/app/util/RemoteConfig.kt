package com.zenderia.app.util

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The values of the server's app config, kept in the "remote_config" preferences as one JSON text
 * a key, so the last fetched config holds while offline. A key the server didn't send reads as the
 * caller's default.
 */
object RemoteConfig : PreferenceStore("remote_config") {

    /** Replaces the stored values with [values]. */
    fun update(values: JsonObject) {
        prefs.edit().clear().apply {
            for ((key, value) in values.entrySet()) putString(key, value.toString())
        }.apply()
    }

    fun json(key: String): JsonElement? =
        prefs.getString(key, null)?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }

    private fun primitive(key: String) = json(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive

    fun getBoolean(key: String, default: Boolean = false): Boolean = primitive(key)?.let {
        if (it.isBoolean) it.asBoolean else it.asString.equals("true", ignoreCase = true)
    } ?: default

    fun getLong(key: String, default: Long = 0L): Long = primitive(key)?.asString?.toLongOrNull() ?: default

    /** A string value, or an object or array as its JSON text. */
    fun getString(key: String): String? = json(key)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun searchAdPosition() = getLong("search_ad_position", 3L).toInt()

    fun headCacheMillis() = getLong("head_cache_millis", 600_000L)
}
