/*
 * Tracks whether the soft keyboard is visible from window insets and wraps KeyboardUtil calls that
 * enter or leave fullscreen. Inset updates change barsVisible and call the listener only when
 * visibility actually flips. exitFullscreen marks a restore as pending until the next enter call
 * or the next visibility change.
 */
package com.zenderia.app.read

import android.app.Activity
import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.zenderia.app.util.KeyboardUtil

class FullscreenHelper @JvmOverloads constructor(
    private var onChangeListener: ((Boolean) -> Unit)? = null
) {
    /**
     * Set by exitFullscreen, and cleared by either enter call or by any change in keyboard
     * visibility.
     */
    private var restorePending = false
    private var barsVisible = false

    private fun updateBarsVisible(barsVisible: Boolean) {
        if (this.barsVisible != barsVisible) {
            this.barsVisible = barsVisible
            restorePending = false
        }
    }

    fun isRestorePending(): Boolean = restorePending

    fun isBarsVisible(): Boolean = barsVisible

    fun enterFullscreen(activity: Activity?) {
        restorePending = false
        KeyboardUtil.enterFullscreen(activity)
    }

    fun enterFullscreenView(view: View?) {
        restorePending = false
        KeyboardUtil.enterFullscreenView(view)
    }

    fun onApplyWindowInsets(windowInsets: WindowInsetsCompat) {
        // Only the IME inset is checked, so barsVisible follows the keyboard rather than the
        // system bars.
        val visible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
        if (barsVisible != visible) {
            updateBarsVisible(visible)
            onChangeListener?.invoke(barsVisible)
        }
    }

    fun clearListener() {
        onChangeListener = null
    }

    // The keyboard, as the comment writer asks for it: shown on a view, hidden for a screen.
    private var keyboardRequested = false

    fun showKeyboard(view: View?) {
        keyboardRequested = true
        enterFullscreenView(view)
    }

    fun hideKeyboard(activity: Activity?) {
        keyboardRequested = false
        // With no focused view the window's decor view is passed instead, and with no activity
        // both are null.
        exitFullscreen(activity?.currentFocus ?: activity?.window?.decorView)
    }

    fun isKeyboardShown(): Boolean = barsVisible

    /** Shown was asked for and the insets have not told yet that the keyboard is up. */
    fun isKeyboardRequested(): Boolean = keyboardRequested && !barsVisible

    fun release() = clearListener()

    fun exitFullscreen(view: View?) {
        restorePending = true
        KeyboardUtil.exitFullscreen(view)
    }

}
