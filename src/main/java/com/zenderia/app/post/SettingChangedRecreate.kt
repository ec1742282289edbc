/*
 * Shows the loading overlay on the activity, then recreates it; the overlay is requested first so
 * it is up before the rebuild begins.
 */
package com.zenderia.app.post

import com.zenderia.app.util.LoadingOverlay

private class SettingChangedRecreate(
    private val activity: PostContainerActivity
) {
    suspend operator fun invoke() {
        LoadingOverlay.showOverlay(activity)
        activity.recreate()
    }
}
