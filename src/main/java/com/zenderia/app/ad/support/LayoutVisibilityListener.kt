/*
 * Runs once on the first global layout of an AdMixer native view. It hides the description and
 * call-to-action views when their text is empty, shows them otherwise, and then unregisters
 * itself, so the check uses the text present at that layout pass.
 */
package com.zenderia.app.ad.support

import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import com.zenderia.app.R
import com.mitetix.admixerssp.ads.NativeAdView

internal class LayoutVisibilityListener(
    private val view: NativeAdView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val nativeAdView = this.view
        val adDescriptionView = nativeAdView.findViewById<TextView>(R.id.tv_desc)
        adDescriptionView?.also {
            it.visibility = if (it.text.isNotEmpty()) View.VISIBLE else View.GONE
        }
        val adActionView = nativeAdView.findViewById<Button>(R.id.btn_cta)
        adActionView?.also {
            it.visibility = if (it.text.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Removing the listener makes the check one-shot, so later layouts keep the visibility set
        // here.
        nativeAdView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
