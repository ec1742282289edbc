package com.zenderia.app.internal

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/** At most [max] characters, the cut marked with an ellipsis. */
fun String.truncate(max: Int): String = if (length <= max) this else take(max) + "…"

/** The text an HTML fragment shows, entities decoded and tags dropped. */
fun String.toDisplayText(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

/** Sets the text appearance that the theme gives for [attr]. */
fun TextView.applyTextAppearance(@AttrRes attr: Int) {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attr, value, true)) {
        TextViewCompat.setTextAppearance(this, value.resourceId)
    }
}

/** Sets the given margins and keeps the others. */
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

/** The compound drawables of a TextView. */
class TextDrawables private constructor(private val view: TextView) {

    fun setStart(@DrawableRes id: Int) =
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, id, 0, 0, 0)

    fun clear() = TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, 0, 0, 0, 0)

    companion object {
        @JvmStatic
        fun of(view: TextView) = TextDrawables(view)
    }
}

object FragmentTags {
    /** The tag a FragmentPagerAdapter gives the page at [position] of [pager]. */
    @JvmStatic
    fun getFragmentTag(pager: ViewPager, position: Int) = "android:switcher:${pager.id}:$position"

    /** The tag a FragmentStateAdapter gives the page at [position] of [pager]. */
    @JvmStatic
    fun getFragmentTag(pager: ViewPager2, position: Int) = "f${pager.adapter?.getItemId(position) ?: position}"
}
