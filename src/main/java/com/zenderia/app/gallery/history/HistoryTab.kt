package com.zenderia.app.gallery.history

import com.zenderia.app.R

/** The tabs of a gallery's avoid history; [category] names the tab's list on the server. */
enum class HistoryTab(val category: String, val title: Int) {
    BLOCK("avoid", R.string.avoid_history_tab_block),
    DELETE("delete", R.string.avoid_history_tab_delete),
    SETTING("setting", R.string.avoid_history_tab_setting),
}
