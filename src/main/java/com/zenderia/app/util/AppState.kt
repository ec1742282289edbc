package com.zenderia.app.util

/**
 * The app's own state between runs, in the "state" preferences.
 */
object AppState : PreferenceStore("state") {

    /** Whether this is the app's first run. */
    fun isFirstRun() = prefs.getBoolean("first_run", true)

    fun isBlockEnabled() = prefs.getBoolean("block_enabled", true)
}
