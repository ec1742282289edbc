package com.zenderia.app.util

import android.content.Context
import android.graphics.drawable.Animatable
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import com.zenderia.app.R
import java.lang.ref.WeakReference

/**
 * The app's logo on the home toolbar. [bind] puts it there (an animated logo starts); [pause]
 * stops it while home is out of view.
 */
object LogoManager {
    private var toolbar: WeakReference<Toolbar>? = null

    @JvmStatic
    fun bind(context: Context?, toolbar: Toolbar?) {
        context ?: return
        toolbar ?: return
        toolbar.logo = AppCompatResources.getDrawable(context, R.drawable.toolbar_logo)
        this.toolbar = WeakReference(toolbar)
        (toolbar.logo as? Animatable)?.start()
    }

    @JvmStatic
    fun pause() {
        (toolbar?.get()?.logo as? Animatable)?.stop()
    }
}
