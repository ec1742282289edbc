package com.zenderia.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/** Toolbar of a list screen. */
class DcListToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Toolbar(context, attrs)
