package com.zenderia.app.settings.recent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.realm.ArticleRecord

/**
 * A row of the recent galleries order list: a gallery, or the divider between pinned and unpinned
 * ones, which shows nothing of a record.
 */
abstract class RecentOrderBaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(item: ArticleRecord) {}
}
