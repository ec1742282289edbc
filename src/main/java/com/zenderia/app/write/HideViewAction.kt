/*
 * Hides a view with GONE, so it takes no layout space.
 */
package com.zenderia.app.write

import android.view.View

class HideViewAction {
    suspend operator fun invoke(view: View) {
        view.visibility = View.GONE
    }
}
