package com.zenderia.app.util

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of the app's stores on SharedPreferences: [init] binds the named file (the Application
 * calls it at start); the delegates read a key with its default and write it back at once.
 */
abstract class PreferenceStore(private val fileName: String) {

    lateinit var prefs: SharedPreferences
        private set

    fun init(context: Context) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    protected fun boolean(key: String, default: Boolean = false) = pref(key) { getBoolean(key, default) }

    protected fun int(key: String, default: Int = 0) = pref(key) { getInt(key, default) }

    protected fun long(key: String, default: Long = 0L) = pref(key) { getLong(key, default) }

    protected fun string(key: String) = pref<String?>(key) { getString(key, null) }

    private fun <T> pref(key: String, read: SharedPreferences.() -> T) = object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = prefs.read()

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = put(key, value)
    }

    /** Writes one value; null removes the key. */
    protected fun put(key: String, value: Any?) {
        prefs.edit().apply {
            when (value) {
                null -> remove(key)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }
}
