package com.zenderia.app.view

import androidx.core.view.WindowInsetsCompat

/** A screen that wants the window insets its root view receives, the keyboard's included. */
interface WindowInsetsHost {
    fun onApplyWindowInsets(insets: WindowInsetsCompat)
}
