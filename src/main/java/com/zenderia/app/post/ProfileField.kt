package com.zenderia.app.post

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View

/**
 * The fields of a person gallery's profile. [key] is the field's name as the server sends it, which
 * is also the [label] the profile list shows beside the value.
 */
enum class ProfileField(val key: String) {
    NAME("Name"),
    GENDER("Gender"),
    JOB("Job"),
    BIRTH("Birth"),
    SITE("Site"),
    IMG("Image");

    val label: String get() = key

    companion object {
        /** [text] with each web address in it made a link that hands its address to [onClick]. */
        fun formatWithLinks(context: Context, text: String, onClick: (String) -> Unit): CharSequence {
            val spannable = SpannableString(text)
            val matcher = Patterns.WEB_URL.matcher(text)
            while (matcher.find()) {
                val url = matcher.group()
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick(url)
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }
    }
}
