package com.zenderia.app.perform

import android.content.Context

/** Something that follows the lifecycle of the screen it belongs to ([PlayerProvider]). */
interface LifecycleAware {
    fun onResume(context: Context?)
    fun onPause(context: Context?)
    fun onStop(context: Context?)
    fun onDestroy(context: Context?)
}
