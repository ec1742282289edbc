package com.zenderia.app.ad.support

import android.view.View
import android.view.ViewGroup

/**
 * Empties and readies the containers ads are put in.
 */
object AdContainerHelper {
    /** Removes whatever ad the container shows; a null container is left alone. */
    @JvmStatic
    fun clear(container: ViewGroup?) {
        container?.removeAllViews()
    }

    /** Makes an empty, visible container for the next ad. */
    @JvmStatic
    fun prepare(container: ViewGroup) {
        clear(container)
        container.visibility = View.VISIBLE
    }
}
