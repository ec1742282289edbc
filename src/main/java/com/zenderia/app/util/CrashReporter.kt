package com.zenderia.app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Crashlytics 관리.
 */
object CrashReporter {

    @JvmStatic
    fun recordException(throwable: Throwable) {
        // No Firebase app is set up where the app runs without its Firebase configuration: nothing to report to.
        runCatching { FirebaseCrashlytics.getInstance() }.getOrNull()?.recordException(throwable)
    }

    @JvmStatic
    fun setCustomKey(key: String, value: String?) {
        // A null value skips the call, leaving any earlier value for the key unchanged.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value ?: return)
    }
}
