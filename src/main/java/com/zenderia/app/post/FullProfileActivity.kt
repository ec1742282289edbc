/*
 * Shows a gallery's profile list in a vertical RecyclerView and offers a subscribe action in the
 * toolbar. The gallery id arrives as an intent extra set by start. onCreate fetches the profiles
 * once, feeds them to ProfileAdapter and keeps the subscription so onDestroy can cancel it. The
 * subscribe item and its action button both go through onOptionsItemSelected to
 * handleSubscribeClick, which opens the profile when logged in and otherwise offers a login and
 * marks a pending subscribe in AppSettings. GalleryEventNavigator is subscribed in onCreate and
 * released in onDestroy.
 */
package com.zenderia.app.post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import binding.FullProfileBinding
import com.zenderia.app.auth.LoginActivity
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.util.navigate.ActivityNavigator
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.util.AnalyticsManager
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.Tool
import com.zenderia.app.util.navigate.GalleryEventNavigator
import com.hjq.toast.Toaster
import kr.bhbfhfb.designcompat.DesignCompat
import rx.Subscription

class FullProfileActivity : BaseActivity() {
    private lateinit var binding: FullProfileBinding
    private val lifecycleHelper = GalleryEventNavigator(this)
    /**
     * Held so onDestroy can unsubscribe the profile fetch; null before onCreate and after
     * onDestroy.
     */
    private var pendingRequest: Subscription? = null

    private fun handleSubscribeClick() {
        // Without the extra the click does nothing. Every "pr$" substring is removed before the id
        // is formatted into the gallery_id string, so "pr$abc" is formatted as "abc".
        val galleryId = intent.getStringExtra(galleryIdExtraKey) ?: return
        val cleanId = getString(com.zenderia.app.R.string.gallery_id, galleryId.replace("pr\$", ""))

        val appSettings = AppSettings
        if (!appSettings.isLoggedIn) {
            DialogFactory
                .create(this)
                .content { sink -> sink.message(com.zenderia.app.R.string.subscribe_login_warning) }
                .positive(com.zenderia.app.R.string.login)
                .negative(com.zenderia.app.R.string.cancel)
                .show()
                .subscribe(
                    { confirmed ->
                        if (confirmed) {
                            // Only a confirmed dialog opens the login. A cancel leaves the
                            // pending flag set below.
                            startActivity(LoginActivity.createIntent(this, false))
                        }
                    },
                    { e -> Toaster.show(e.message) },
                )
            // Runs right after show() returns, before the user answers the dialog.
            appSettings.setPendingSubscribe(true)
        } else {
            ActivityNavigator.openProfile(this, cleanId)
        }
    }

    override fun getScreenInfo(): AnalyticsManager.AnalyticsInfo {
        return AnalyticsManager.AnalyticsInfo("인물 갤러리 프로필 전체보기", "GalleryProfilePerson")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FullProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        DesignCompat.applyTo(this)
        // The top inset pads the app bar so the toolbar clears the status bar. The side and bottom
        // insets pad the root so the list clears the navigation bar.
        Tool.applyInsetsListener(binding.root) { insets ->
            binding.appBar.setPadding(0, insets.top, 0, 0)
            binding.root.setPadding(insets.left, 0, insets.right, insets.bottom)
        }

        val galleryId = intent.getStringExtra(galleryIdExtraKey)
        val adapter = ProfileAdapter()
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))

        pendingRequest =
            GalleryApi.fetchProfiles(galleryId).subscribe(
                { profileResponse ->
                    val profiles = profileResponse.getProfiles()
                    // A null profile list is treated as empty, so the adapter never receives null.
                    adapter.addItems(profiles ?: emptyList())
                },
            ) { throwable -> Toaster.show(throwable.message) }

        lifecycleHelper.subscribe()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.zenderia.app.R.menu.gallery_profile_menu, menu)

        // An item with an action view takes its own clicks, so the button forwards them to
        // onOptionsItemSelected and shares the same subscribe path as a plain menu click.
        menu.findItem(com.zenderia.app.R.id.action_bar_subscribe)?.let { item ->
            item.actionView?.findViewById<Button>(com.zenderia.app.R.id.subscribe_btn)?.launchOnClick { onOptionsItemSelected(item) }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the fetch stops a late response from adding items to the adapter of a
        // destroyed activity.
        pendingRequest?.unsubscribe()
        pendingRequest = null
        lifecycleHelper.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            com.zenderia.app.R.id.action_bar_subscribe -> {
                handleSubscribeClick()
                true
            }
            android.R.id.home -> {
                // The Up button acts like system Back by going through the back dispatcher and any
                // callbacks registered on it.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * The key is private, so callers pass the gallery id through start rather than building
         * the intent themselves.
         */
        private const val galleryIdExtraKey = "FullProfileActivity.EXTRA_GALL_ID"

        fun start(context: Context, gallId: String) {
            val intent = Intent(context, FullProfileActivity::class.java).putExtra(galleryIdExtraKey, gallId)
            context.startActivity(intent)
        }
    }
}
