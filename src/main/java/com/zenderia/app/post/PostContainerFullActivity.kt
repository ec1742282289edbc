/*
 * Runs post containers with swipe turned off and applies new intents on the main thread. An intent
 * is skipped once the activity is unavailable, and any exception is logged and reported instead of
 * escaping the coroutine.
 */
package com.zenderia.app.post

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.zenderia.app.util.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class PostContainerFullActivity : PostContainerActivity() {
    override fun isSwipeEnabled(): Boolean = false

    fun submitNewIntent(intent: Intent) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isAvailable()) return@launch
            try {
                applyIntent(intent)
            } catch (e: Exception) {
                Timber.e(e)
                CrashReporter.recordException(e)
            }
        }
    }
}
