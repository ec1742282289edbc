/*
 * Looks up the views of one history row once, at creation, so HistoryAdapter can fill them on each
 * bind. The field names don't match every view id: ipText is the reason-content view and
 * avoidHourText is the avoid-date content view. Depending on the tab, the adapter also reuses
 * several label fields for other text.
 */
package com.zenderia.app.gallery.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val typeLabel: TextView = itemView.findViewById(R.id.history_type_label)
    val nicknameText: TextView = itemView.findViewById(R.id.history_nickname_content)
    val subjectTypeText: TextView = itemView.findViewById(R.id.history_subject_type_label)
    val subjectText: TextView = itemView.findViewById(R.id.history_subject_content)
    val reasonLabel: TextView = itemView.findViewById(R.id.history_reason_label)
    val ipText: TextView = itemView.findViewById(R.id.history_reason_content)
    val avoidLabel: TextView = itemView.findViewById(R.id.history_avoid_date_label)
    val avoidHourText: TextView = itemView.findViewById(R.id.history_avoid_date_content)
    val dateLabel: TextView = itemView.findViewById(R.id.history_reg_date_label)
    val dateText: TextView = itemView.findViewById(R.id.history_reg_date_content)
    val managerLabel: TextView = itemView.findViewById(R.id.history_manager_label)
    val managerText: TextView = itemView.findViewById(R.id.history_manager_content)
    /**
     * The adapter hides this only on the first row.
     */
    val divider: View = itemView.findViewById(R.id.history_list_divider)
}
