package com.zenderia.app.read

import android.view.ViewGroup

/** Hears that the module container under the comment writer (dccon picker, voice recorder) changed. */
interface ModuleListener {
    fun layoutModules(modules: ViewGroup)
}
