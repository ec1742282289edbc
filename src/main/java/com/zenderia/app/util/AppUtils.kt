/*
 * Static helpers for Java and Kotlin callers: a network check, the app's own package info, and two
 * reactions to a login's outcome. One reaction opens the account's change-auth page and the other
 * shows a toast.
 */
package com.zenderia.app.util

import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zenderia.app.Application
import com.zenderia.app.R

object AppUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return false
        // A missing connectivity service or no active network both give false.
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun loadPackageInfo(): PackageInfo? {
        val context = Application.context()
        // Looks up the app's own package with no extra flags.
        return context.packageManager.getPackageInfo(context.packageName, 0)
    }

    /** The server asks the account to change its password: its account page opens. */
    @JvmStatic
    fun onLoginStatus(activity: AppCompatActivity) {
        Tool.openChangeAuthPage(activity)
    }

    /** The account has no display name yet. */
    @JvmStatic
    fun onEmptyDisplayName(activity: AppCompatActivity) {
        ToastUtils.showToast(activity, R.string.main_empty_display_name)
    }
}
