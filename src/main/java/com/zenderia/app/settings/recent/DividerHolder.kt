package com.zenderia.app.settings.recent

import android.view.View

/** The divider row between pinned and unpinned recent galleries. */
class DividerHolder(itemView: View) : RecentOrderBaseHolder(itemView)
