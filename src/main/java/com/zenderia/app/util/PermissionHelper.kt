package com.zenderia.app.util

import android.Manifest
import android.app.Activity
import android.os.Build
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.single.PermissionListener

object PermissionHelper {
    /** Asks for the permission to post notifications, where the system has one (Android 13 on). */
    @JvmStatic
    fun request(activity: Activity, listener: PermissionListener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        Dexter.withContext(activity)
            .withPermission(Manifest.permission.POST_NOTIFICATIONS)
            .withListener(listener)
            .check()
    }
}
