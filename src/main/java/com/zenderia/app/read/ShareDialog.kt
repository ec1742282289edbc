/*
 * Shows a ShareView inside an AlertDialog with a transparent window background; the view's close
 * button dismisses the dialog.
 */
package com.zenderia.app.read

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import com.zenderia.app.view.ShareView

class ShareDialog(
    context: Context
) : AlertDialog(context) {
    init {
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        setView(
            ShareView(context).apply {
                // Closing is routed through onCloseButtonClicked, so the ShareView only needs a
                // callback and no reference to the dialog.
                setOnCloseListener {
                    onCloseButtonClicked()
                }
            }
        )
    }

    private fun onCloseButtonClicked() {
        dismiss()
    }
}
