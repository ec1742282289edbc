/*
 * Opens and hides the soft keyboard through the system InputMethodManager; each entry point
 * reduces its activity, fragment, dialog or view to one view for showKeyboard or hideKeyboard,
 * which do nothing for a null view.
 */
package com.zenderia.app.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Shows and hides the soft keyboard. */
object KeyboardUtil {

    /**
     * Null when the service isn't an InputMethodManager, and then callers skip the call.
     */
    private fun inputMethods(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /** Focuses [view] and opens the keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        // The view takes focus first so the keyboard has a target to type into.
        view.requestFocus()
        inputMethods(view)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Opens the keyboard for the focused view of [activity]. */
    @JvmStatic
    fun enterFullscreen(activity: Activity?) = showKeyboard(activity?.currentFocus)

    @JvmStatic
    fun enterFullscreenView(view: View?) = showKeyboard(view)

    @JvmStatic
    fun exitFullscreen(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        inputMethods(view)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * With no focused view, the decor view still carries the window token that hiding needs.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) = hideKeyboard(activity?.currentFocus ?: activity?.window?.decorView)

    @JvmStatic
    fun hideKeyboard(fragment: Fragment?) = hideKeyboard(fragment?.view)

    @JvmStatic
    fun hideKeyboard(dialog: Dialog?) = hideKeyboard(dialog?.currentFocus ?: dialog?.window?.decorView)
}
