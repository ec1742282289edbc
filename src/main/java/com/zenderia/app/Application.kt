package com.zenderia.app

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import com.hjq.toast.Toaster
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.AppState
import com.zenderia.app.util.RemoteConfig
import com.zenderia.app.util.Save
import com.zenderia.app.util.ViewUtils
import io.realm.Realm
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The app's process-wide state: the one OkHttp client, logging, screen metrics, the preference
 * stores and the local database, set up before any screen starts.
 */
class Application : android.app.Application() {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        ViewUtils.init(this)
        AppSettings.init(this)
        Save.init(this)
        AppState.init(this)
        RemoteConfig.init(this)
        Realm.init(this)
        Toaster.init(this)
        // The drawee views (SimpleDraweeView) and Fresco's controllers need the image pipeline set up first.
        Fresco.initialize(this)
        // Firebase's init provider does not run under every host; initializing twice is a no-op.
        FirebaseApp.initializeApp(this)
    }

    /** The SHA-256 of the app's first signing certificate, Base64; null when the package has none. */
    fun signingHash(context: Context): String? {
        val info = context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_SIGNING_CERTIFICATES)
        val signature = info.signingInfo?.apkContentsSigners?.firstOrNull() ?: return null
        val digest = java.security.MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
        return android.util.Base64.encodeToString(digest, android.util.Base64.NO_WRAP)
    }

    companion object {
        @JvmStatic
        lateinit var instance: Application
            private set

        @JvmStatic
        fun context(): Context = instance

        @JvmStatic
        fun httpClient(): OkHttpClient = instance.client
    }
}
