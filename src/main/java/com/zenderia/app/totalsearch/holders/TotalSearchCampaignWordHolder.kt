/*
 * Binds a search row with a bold campaign phrase, five keyword views and four phone views. Each
 * view carries its value in its tag. A click on a keyword view opens search, and a click on a
 * phone view opens the dialer. bindKeyword sets only the heading text, so the tags must be set
 * elsewhere.
 */
package com.zenderia.app.totalsearch.holders

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.codewaves.stickyheadergrid.a_2.a_3

import com.zenderia.app.R
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.util.navigate.ActivityNavigator

class TotalSearchCampaignWordHolder(itemView: View) : a_3(itemView) {
    private val wordText: TextView = itemView.findViewById(R.id.txt_word)
    private val keywordView1: View = itemView.findViewById(R.id.item1_a)
    private val phoneView1: View = itemView.findViewById(R.id.item1_b)
    private val keywordView2: View = itemView.findViewById(R.id.item2_a)
    private val phoneView2: View = itemView.findViewById(R.id.item2_b)
    private val keywordView3: View = itemView.findViewById(R.id.item3_a)
    private val phoneView3: View = itemView.findViewById(R.id.item3_b)
    private val phoneView4: View = itemView.findViewById(R.id.item4_b)
    private val keywordView4: View = itemView.findViewById(R.id.item4_a)
    private val keywordView5: View = itemView.findViewById(R.id.item5_a)

    /**
     * Handlers are registered once per holder, not on each bind, so a recycled row reads whatever
     * tag the view holds when it is clicked.
     */
    init {
        keywordView1.launchOnClick {
            searchCampaignWord(it)
        }

        keywordView2.launchOnClick {
            searchCampaignWord(it)
        }

        keywordView3.launchOnClick {
            searchCampaignWord(it)
        }

        keywordView4.launchOnClick {
            searchCampaignWord(it)
        }

        keywordView5.launchOnClick {
            searchCampaignWord(it)
        }

        phoneView1.launchOnClick {
            dialNumber(it)
        }

        phoneView2.launchOnClick {
            dialNumber(it)
        }

        phoneView3.launchOnClick {
            dialNumber(it)
        }

        phoneView4.launchOnClick {
            dialNumber(it)
        }
    }

    private fun dialNumber(view: View) {
        val context = itemView.context ?: return
        // A missing or non-String tag makes the click do nothing. A tag of "0123" becomes
        // tel:0123, and ACTION_DIAL only fills in the dialer.
        val number = view.tag as? String ?: return
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    private fun searchCampaignWord(view: View) {
        // Navigation needs the row's context to be an AppCompatActivity, and any other context
        // drops the click.
        val query = view.tag as? String ?: return
        (itemView.context as? AppCompatActivity)?.let { ActivityNavigator.openSearch(it, query) }
    }

    fun bindKeyword(keyword: String) {
        val context = itemView.context
        val sb = SpannableStringBuilder(context.getString(R.string.total_search_total_search_campaign_word_template, keyword)).apply {
            // Bold covers only the formatted template, and EXCLUSIVE_EXCLUSIVE keeps the appended
            // text plain. For a 12-char template result, bold spans 0 to 12, the space sits at 12
            // and the suffix starts at 13.
            setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A no-break space keeps the suffix from wrapping away from the last bold word.
            append('\u00A0')
            append(context.getString(R.string.total_search_total_search_campaign_word_suffix))
        }
        wordText.text = sb
    }
}
