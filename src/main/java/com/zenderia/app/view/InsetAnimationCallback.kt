/*
 * Tracks IME show and hide animations for a view and marks that view with the "IME animating" tag
 * while one runs. onStart records whether the IME is visible. The next onPrepare sets the tag when
 * visibility differs from that record, and onEnd removes the tag. Insets pass through onProgress
 * unchanged. The view and host are held through weak references, which release clears.
 */
package com.zenderia.app.view

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.zenderia.app.R
import com.zenderia.app.base.Releasable
import java.lang.ref.WeakReference

/**
 * dispatchMode is passed straight to the compat callback base class, which uses it to decide
 * whether the view's children also receive these animation callbacks.
 */
class InsetAnimationCallback(
    view: View,
    host: WindowInsetsHost?,
    dispatchMode: Int,
) : WindowInsetsAnimationCompat.Callback(dispatchMode),
    Releasable {
    /**
     * Starts as false, so before any onStart has run, onPrepare sets the tag whenever the IME
     * already reads as visible.
     */
    private var imeWasVisible = false
    private var listenerRef: WeakReference<WindowInsetsHost?>
    private var viewRef: WeakReference<View>

    init {
        viewRef = WeakReference<View>(view)
        listenerRef = WeakReference<WindowInsetsHost?>(host)
    }

    /**
     * Writing null removes the tag. This does nothing once the view has been collected or release
     * has cleared the reference.
     */
    private fun clearImeTag() {
        val rootView = viewRef.get()
        rootView?.setTag(R.id.tag_insets_ime_animating, null)
    }

    /**
     * Falls back to an empty builder-made instance when the view is gone or has no root insets, so
     * callers never handle null.
     */
    private val rootInsets: WindowInsetsCompat
        get() {
            var rootInset: WindowInsetsCompat? = null
            val rootView = viewRef.get()
            if (rootView != null) {
                rootInset = ViewCompat.getRootWindowInsets(rootView)
            }
            if (rootInset == null) {
                timber.log.Timber.d("InsetAnimationCallback: rootView or rootInset is null")
                rootInset = WindowInsetsCompat.Builder().build()
            }
            return rootInset
        }

    private fun markAnimating() {
        val rootView = viewRef.get()
        rootView?.setTag(R.id.tag_insets_ime_animating, true)
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        super.onPrepare(animation)
        val imeVisible: Boolean =
            this.rootInsets.isVisible(
                WindowInsetsCompat.Type.ime(),
            )
        // The animating tag is set only when visibility differs from the value seen in the last onStart.
        if (imeWasVisible != imeVisible) {
            markAnimating()
        }
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        super.onEnd(animation)
        // The tag is cleared unconditionally, even if onPrepare never set it.
        clearImeTag()
    }

    /**
     * Insets are returned unchanged, so this callback moves and pads no views during the
     * animation.
     */
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat?>,
    ): WindowInsetsCompat = insets

    /**
     * Visibility is recorded before super runs, as the baseline that onPrepare compares against.
     */
    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat,
    ): WindowInsetsAnimationCompat.BoundsCompat {
        imeWasVisible =
            this.rootInsets.isVisible(
                WindowInsetsCompat.Type.ime(),
            )
        return super.onStart(animation, bounds)
    }

    /**
     * Afterwards both tag methods skip their writes and rootInsets uses the fallback, so callbacks
     * that still arrive leave the view untouched.
     */
    override fun release() {
        listenerRef.clear()
        viewRef.clear()
    }
}
