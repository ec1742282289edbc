/*
 * Each constant maps to a fixed vibration through triggerFeedback; EDITING vibrates for 100 ms.
 */
package com.zenderia.app.util

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.zenderia.app.Application

enum class VibrationPattern {

    EDITING
    ;

    @Suppress("DEPRECATION")
    fun triggerFeedback() {
        when (this) {
            EDITING -> vibrate(100)
        }
    }

    private fun vibrate(durationMs: Long) {
        val vibrator = Application.context().getSystemService(Vibrator::class.java)
        // API 26 and above use a one-shot VibrationEffect at default amplitude, while older
        // versions use the duration-only call. A missing Vibrator service means no vibration.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator?.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator?.vibrate(durationMs)
        }
    }
}
