/*
 * Builds a snackbar that shows the given url and has a close button. The close button calls
 * whatever listener setOnClickListener last stored, so the listener can be set after construction.
 * The snackbar is held through a WeakRef, so show and dismiss quietly do nothing once it is gone.
 */
package com.zenderia.app.util

import android.view.View
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.util.easysnackbar.EasySnackBar

/**
 * 스낵바.
 */
class UrlSnackbar(view: View, url: String) {

    private var snackbar: WeakRef<EasySnackBar>

    private var onClick: (() -> Unit)? = null

    init {
        val contentView = EasySnackBar.inflate(view, R.layout.snackbar_url)
        contentView.findViewById<TextView>(R.id.tv_url).text = url

        val close = contentView.findViewById<View>(R.id.btn_close)
        // The close button does not dismiss the snackbar itself; it only runs the listener, if one
        // is set at click time.
        close.launchOnClick {
            onClick?.invoke()
        }

        snackbar = WeakRef(
            EasySnackBar
                .make(
                    view,
                    contentView,
                    5000,
                    false
                )
        )
    }

    fun show() {
        snackbar.get()?.show()
    }

    fun setOnClickListener(onClick: () -> Unit) {
        this.onClick = onClick
    }

    fun dismiss() {
        snackbar.get()?.dismiss()
    }

}
