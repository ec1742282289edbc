package com.zenderia.app.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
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

    /**
     * Asks for the permission to write to shared storage where the system still has one (below
     * Android 10) and it is not granted yet; true while the answer is awaited through [listener].
     */
    @JvmStatic
    fun requestIfNeeded(activity: Activity, listener: PermissionListener): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return false
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) return false
        Dexter.withContext(activity)
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(listener)
            .check()
        return true
    }

    /** What the user is told when [permission] was refused. */
    @JvmStatic
    fun deniedMessage(permission: String?): String = "${permission?.substringAfterLast('.')} denied"

    /** What the user is told when [permission] was given. */
    @JvmStatic
    fun grantedMessage(permission: String?): String = "${permission?.substringAfterLast('.')} granted"
}
