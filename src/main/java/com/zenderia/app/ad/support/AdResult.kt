package com.zenderia.app.ad.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A loaded ad of type A and the view type V it is laid out in.
 */
sealed class AdResult<A, V : View>(val ad: A) {
    abstract fun destroy()

    /** Inflates the ad's layout for the container without attaching it. */
    @Suppress("UNCHECKED_CAST")
    fun inflate(container: ViewGroup, layoutRes: Int): V =
        LayoutInflater.from(container.context).inflate(layoutRes, container, false) as V

    class Native(val nativeAd: NativeAd) : AdResult<NativeAd, View>(nativeAd) {
        override fun destroy() = nativeAd.destroy()
    }
}

object AdResultFactory {
    @JvmStatic
    fun create(nativeAd: NativeAd?): AdResult<*, *>? = nativeAd?.let { AdResult.Native(it) }
}
