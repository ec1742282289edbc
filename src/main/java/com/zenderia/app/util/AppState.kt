package com.zenderia.app.util

/**
 * The app's own state between runs, in the "state" preferences.
 */
object AppState : PreferenceStore("state") {

    /** True until the first run has been marked done. */
    fun isFirstRun() = prefs.getBoolean("first_run", true)
    fun setFirstRun(firstRun: Boolean) = put("first_run", firstRun)

    fun isBlockEnabled() = prefs.getBoolean("block_enabled", true)
}
