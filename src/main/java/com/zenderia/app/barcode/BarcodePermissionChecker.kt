package com.zenderia.app.barcode

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** What the QR scan needs before it starts: a camera, the scan screen and the camera permission. */
object BarcodePermissionChecker {

    fun isDeviceSupported(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    fun hasProvider(context: Context): Boolean =
        context.packageManager.resolveActivity(Intent(context, BarcodeCaptureActivity::class.java), 0) != null

    fun hasCameraPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** True when the permission was refused for good: asking again shows no dialog. */
    fun isPermissionBlocked(activity: Activity): Boolean =
        !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
}
