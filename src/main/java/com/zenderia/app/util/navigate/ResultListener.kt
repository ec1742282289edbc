package com.zenderia.app.util.navigate

import android.content.Intent

/** Receives what a screen opened for a result gave back. */
fun interface ResultListener {
    fun onResult(resultCode: Int, data: Intent?)
}
