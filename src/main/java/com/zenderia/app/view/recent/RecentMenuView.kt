package com.zenderia.app.view.recent

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Side menu section that lists the recent galleries. */
class RecentMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
