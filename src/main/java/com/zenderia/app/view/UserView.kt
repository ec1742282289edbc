package com.zenderia.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Row that holds a user's name and icons. */
class UserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
