/*
 * Shows a bolded "try searching" line for one keyword, followed by a second title string, and
 * opens the search screen for that keyword from either of two buttons. bindKeyword stores the
 * keyword in both buttons' tags. The shared click handler reads it back from the tag, so a click
 * before any bind does nothing.
 */
package com.zenderia.app.post.fragments

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.util.navigate.ActivityNavigator

class SearchCampaignWordHolder(
    itemView: View,
): RecyclerView.ViewHolder(itemView) {

    private val keywordText: TextView = itemView.findViewById(R.id.cw_keyword)
    private val searchButton: View = itemView.findViewById(R.id.cw_search_btn)
    private val relatedButton: View = itemView.findViewById(R.id.cw_related_btn)

    /**
     * Listeners are attached once per holder. They read the tag at click time, so a recycled
     * holder always searches the keyword it was last bound to.
     */
    init {
        searchButton.launchOnClick { openSearchTag(it) }
        relatedButton.launchOnClick { openSearchTag(it) }
    }

    /**
     * Returns silently when the clicked view's tag is not a String or the context is not an
     * AppCompatActivity. Otherwise it pairs the keyword with the activity and hands both to the
     * navigator.
     */
    private fun openSearchTag(view: View) {
        (view.tag as? String ?: return)
            .let { (itemView.context as? AppCompatActivity)?.run { it to this } }?.let { (keyword, context) ->
                ActivityNavigator.openSearch(context, keyword)
            }
    }

    fun bindKeyword(keyword: String) {
        val context = itemView.context
        val campaignWord = context.getString(R.string.format_keyword_try_search, keyword)
        val text = SpannableStringBuilder(campaignWord).apply {
            // The span is set before the appends, so only the formatted keyword text is bold. The
            // exclusive flags keep the appended text outside the span.
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The non-breaking space stops the line from wrapping between the keyword text and the
            // appended title.
            append('\u00a0')
            append(context.getString(R.string.search_campaign_word_title_ai_smart))
        }
        keywordText.text = text
        searchButton.tag = keyword
        relatedButton.tag = keyword
    }

}
