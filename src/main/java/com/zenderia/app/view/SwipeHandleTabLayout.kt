package com.zenderia.app.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** Tab strip above a swipeable pager. */
class SwipeHandleTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs)
