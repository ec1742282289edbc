package com.zenderia.app.bookmark

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Side menu section that lists the bookmarked galleries. */
class FavoriteMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
