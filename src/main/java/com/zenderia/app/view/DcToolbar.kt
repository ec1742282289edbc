/*
 * Attaches a click listener to the logo's ImageView, which Toolbar creates itself, by finding the
 * child image whose drawable is the current logo. The listener is stored and reapplied on every
 * setLogo, so it survives a change of logo.
 */
package com.zenderia.app.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

/** The app's toolbar: a Toolbar whose logo can take clicks. */
class DcToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Toolbar(context, attrs) {

    private var logoClickListener: View.OnClickListener? = null

    fun setOnLogoClickListener(listener: View.OnClickListener?) {
        logoClickListener = listener
        applyLogoClickListener()
    }

    override fun setLogo(drawable: Drawable?) {
        super.setLogo(drawable)
        applyLogoClickListener()
    }

    /** The view that shows the title, once a title is set. */
    fun getTitleView(): TextView? = children.filterIsInstance<TextView>().firstOrNull { it.text == title }

    private fun applyLogoClickListener() {
        // With no logo there is no image child to match, so the stored listener waits for a later
        // setLogo.
        val logo = logo ?: return
        children.filterIsInstance<ImageView>().firstOrNull { it.drawable === logo }
            ?.setOnClickListener(logoClickListener)
    }
}
