package com.zenderia.app.main

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.google.android.gms.common.GoogleApiAvailability
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.rx.bus.GooglePlayErrorEvent
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.observe
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.Save
import com.zenderia.app.util.navigate.GalleryEventNavigator
import com.zenderia.app.util.navigate.NavigationTarget.NavigationOptions
import rx.Subscription

/**
 * The launcher. It shows the intro ([IntroFragment]) while that loads the app config, the notices
 * and the kept login, then the home screen ([MainFragment]). A restart after a settings change
 * goes straight to home; a restart with a gallery id opens that gallery once home is up.
 */
class HomeActivity : BaseActivity2() {

    private val navigator = GalleryEventNavigator(this)
    private var googleSubscription: Subscription? = null
    private var termUseGrantHelper: TermUseGrantHelper? = null
    private var badge: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        badge = findViewById(R.id.badge)

        if (savedInstanceState == null) {
            val settingChange = intent.getBooleanExtra(EXTRA_SETTING_CHANGE, false)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, if (settingChange) MainFragment() else IntroFragment())
                .commit()
            if (settingChange) openGalleryOnRestart(intent)
        }

        googleSubscription = observe(this, GooglePlayErrorEvent::class.java)
            .subscribe { showGooglePlayError(it.errorCode) }
        navigator.subscribe()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (supportFragmentManager.findFragmentById(R.id.container) is MainFragment) openGalleryOnRestart(intent)
    }

    /** Called by the intro when it is done: home replaces it. */
    fun onIntroFinished() {
        if (isFinishing || supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, MainFragment())
            .commit()
        openGalleryOnRestart(intent)
    }

    private fun openGalleryOnRestart(intent: Intent) {
        if (intent.action != ACTION_OPEN_GALLERY_WHEN_RESTART) return
        val galleryId = intent.getStringExtra(EXTRA_GALLERY_ID) ?: return
        intent.action = null
        postEvent(NavigateRequest(NavigationOptions.forGallery(galleryId)))
    }

    /** The unread message count over the home screen. */
    fun badgeView(): TextView? = badge

    /** Keeps the badge drawn above the fragment that home put in the container. */
    fun refreshBadge() {
        badge?.bringToFront()
    }

    /** After home's first contents (home calls it off the main thread): the terms of use, until they are accepted. */
    override fun runStartupActions() = runOnUiThread {
        if (isFinishing) return@runOnUiThread
        Save.setStartupShown(true)
        termUseGrantHelper?.release()
        termUseGrantHelper = TermUseGrantHelper.create(this)
    }

    /**
     * The user can resolve the error in Play services; the intro goes on with the push token once
     * the dialog is left, and with Play services again once they were set up.
     */
    private fun showGooglePlayError(errorCode: Int) {
        val shown = GoogleApiAvailability.getInstance()
            .showErrorDialogFragment(this, errorCode, REQUEST_GOOGLE_PLAY) { intro()?.restartTokenRequest() }
        if (!shown) intro()?.restartTokenRequest()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GOOGLE_PLAY) intro()?.restartGoogleServices()
    }

    private fun intro(): IntroFragment? = supportFragmentManager.findFragmentById(R.id.container) as? IntroFragment

    override fun onDestroy() {
        googleSubscription?.unsubscribe()
        googleSubscription = null
        termUseGrantHelper?.release()
        termUseGrantHelper = null
        navigator.release()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_SETTING_CHANGE = "com.zenderia.app.extra.SETTING_CHANGE"
        const val EXTRA_GALLERY_ID = "com.zenderia.app.extra.GALLERY_ID"
        const val ACTION_OPEN_GALLERY_WHEN_RESTART = "com.zenderia.app.action.ACTION_OPEN_GALLERY_WHEN_RESTART"
        private const val REQUEST_GOOGLE_PLAY = 9000
    }
}
