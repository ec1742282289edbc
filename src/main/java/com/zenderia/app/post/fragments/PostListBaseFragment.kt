package com.zenderia.app.post.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.zenderia.app.R
import com.zenderia.app.auth.AuthDialog
import com.zenderia.app.internal.isAlive
import com.zenderia.app.internal.isFinishingOrDestroyed
import com.zenderia.app.internal.setTextRes
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.post.BookmarkView
import com.zenderia.app.post.PostActionHandler
import com.zenderia.app.ad.AdRequestFactory
import com.zenderia.app.realm.GalleryParams
import com.zenderia.app.realm.LastManagerSituation
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.rx.CoroutineHost
import com.zenderia.app.rx.RxCallback
import com.zenderia.app.type.GalleryType
import com.zenderia.app.type.GalleryTypeMapper
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.TextUtils2
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

abstract class PostListBaseFragment(private val scope: RxCallback = CoroutineHost())
    : BaseGalleryFragment(),
        PostActionHandler.Callback,
        BookmarkView.Callback,
        ViewStub.OnInflateListener,
        RxCallback by scope {

    var loader: BookmarkView? = null
        private set

    var paginator = AdRequestFactory(false)
        private set

    private var warningShown = false

    abstract val emptyView: View?

    private var handler: PostActionHandler? = null

    override fun onDestroyView() {
        super.onDestroyView()
        fire()
        // These view-bound helpers are recreated in onViewCreated.
        handler = null
        loader = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = BookmarkView(this)
        handler = PostActionHandler(this)
    }

    override fun onSituationChanged(situation: LastManagerSituation) {
        val type = GalleryTypeMapper.fromRealmItem(situation)
        // The empty message shows only once lastTime has passed. Non-major types also get the
        // formatted firstTime as a description.
        if (situation.lastTime <= System.currentTimeMillis()) {
            val description = if (type != GalleryType.MAJOR) {
                TextUtils2.displayDate(situation.firstTime)
            } else {
                null
            }
            showEmptyMessage(type.labelRes(), description)
        } else {
            emptyView?.isVisible = false
        }
    }

    var galleryInfo: GalleryInfo? = null
        protected set(value) {
            // Assigning an equal value skips rebuilding the paginator and does not call
            // onGalleryLoaded again.
            if (field == value) {
                return
            }

            field = value
            // A null value or a gallery without an id falls back to the default AdRequestFactory.
            paginator = value?.let {
                val galleryId = it.id
                if (galleryId != null) {
                    AdRequestFactory(galleryId, field?.authId)
                } else {
                    AdRequestFactory(false)
                }
            } ?: AdRequestFactory(false)
            value?.let {
                // onGalleryLoaded is posted to the main thread rather than run inside the setter.
                launch(Dispatchers.Main) {
                    onGalleryLoaded(it)
                }
            }
        }

    open fun onGalleryLoaded(galleryInfo: GalleryInfo) {
        // Galleries without an id are ignored, and so is a host that is not a live
        // AppCompatActivity.
        val galleryId = galleryInfo.id ?: return
        val activity = activity
        if (activity is AppCompatActivity && activity.isAlive()) {
            handler?.bindGallery(galleryInfo)
            changeGallery(galleryInfo, galleryId, activity)
        }
    }

    private fun changeGallery(galleryInfo: GalleryInfo, galleryId: String, activity: AppCompatActivity) {
        Realm.getDefaultInstance().use { realm ->
            if (activity.isFinishingOrDestroyed()) {
                // The dialog callbacks call back into this method after a dismissal, so the
                // activity can be gone by then.
                return@use
            }

            var realmItem: GalleryParams? = realm.where(GalleryParams::class.java)
                .equalTo("galleryId", galleryId)
                .findFirst()
            // Both values are lazy, so the account is read only when the URL differs or the weekly
            // auth check is reached.
            val loginData by lazy { LoginAccount.findCurrent(realm) }
            val belongToUser by lazy {
                val account = loginData
                account != null && account.userId == galleryInfo.userId
            }
            val newUrl = galleryInfo.url
            // The URL is stored only for the owner's own gallery. For other users it stays unsaved
            // and is never announced.
            if (newUrl != realmItem?.getGalleryUrl()
                && belongToUser) {
                realmItem = executeRealmUpdate(realm, realmItem, galleryId) {
                    it.setGalleryUrl(newUrl)
                }
                if (!newUrl.isNullOrEmpty()) {
                    DialogFactory.create(activity)
                        .content {
                            it.message(activity.getString(R.string.changed_gallery_domain_pattern, newUrl))
                                .cancelable(false)
                        }
                        .positive(android.R.string.ok)
                        .show()
                        .filter { it }
                        .subscribe {
                            // Runs again after the user confirms. The stored URL now matches, so
                            // this step is skipped and the title and auth checks follow, one
                            // dialog at a time.
                            changeGallery(galleryInfo, galleryId, activity)
                        }
                    return@use
                }
            }

            val newTitle = galleryInfo.title
            val storedTitle = realmItem?.getGalleryTitle()
            if (newTitle != storedTitle) {
                realmItem = executeRealmUpdate(realm, realmItem, galleryId) {
                    it.setGalleryTitle(newTitle)
                }
                // The first visit only stores the title; a change of a stored one is announced.
                if (!newTitle.isNullOrEmpty() && storedTitle != null) {
                    val galleryName = galleryInfo.name
                    val message = activity.getString(R.string.changed_gallery_title_pattern,
                        galleryName.orEmpty(),
                        newTitle)
                    DialogFactory.create(activity)
                        .content {
                            it.message(activity.getString(R.string.changed_gallery_title, message))
                                .cancelable(false)
                        }
                        .positive(android.R.string.ok)
                        .show()
                        .filter { it }
                        .subscribe {
                            changeGallery(galleryInfo,
                                galleryId, activity)
                        }
                    return@use
                }
            }

            // This flag limits the auth reminder to once per fragment instance, on top of the
            // saved weekly limit.
            if (warningShown) {
                return@use
            }

            // An interval of zero turns off the auth reminder entirely.
            if (AppConfig.recheckInterval() == 0L) {
                return@use
            }

            // Show the auth dialog at most once every seven days when the account has no token.
            val now = System.currentTimeMillis()
            // The absolute value also treats a saved time in the future as elapsed, for example
            // after the device clock was moved back.
            val difference = Math.abs(AppSettings.lastCheck() - now)
            // 604,800 seconds is 7 days, or 604,800,000 ms.
            if (difference > TimeUnit.SECONDS.toMillis(604_800L)) {
                if (belongToUser) {
                    val userRecord = loginData
                    if (userRecord?.otpToken.isNullOrEmpty()) {
                        warningShown = true
                        AppSettings.saveLastCheck(now)
                        DialogFactory.create(activity)
                            .createAuth {
                                AuthDialog(activity).apply {
                                    setAccountId(galleryInfo.authId)
                                }
                            }
                            .subscribe({

                            }, {

                            })
                    }
                }
            }
        }
    }

    private fun executeRealmUpdate(realm: Realm,
                                   item: GalleryParams?,
                                   galleryId: String,
                                   block: (GalleryParams) -> Unit): GalleryParams? {
        var realmItem = item
        realm.executeTransaction {
            val current = realmItem
            if (current != null) {
                block(current)
            } else {
                // A new row gets its id and the update before copyToRealm, so it is inserted
                // complete within one transaction.
                val currentItem = GalleryParams()
                currentItem.apply {
                    setGalleryId(galleryId)
                    block.invoke(this)
                    // The managed copy is returned, so later comparisons in changeGallery read the
                    // values just written instead of a detached object.
                    realmItem = it.copyToRealm(this)
                }
            }
        }
        return realmItem
    }

    private fun showEmptyMessage(@StringRes message: Int, description: String?) {
        val view = emptyView ?: return
        val messageText: TextView
        val descriptionText: TextView
        if (view is ViewStub) {
            view.setOnInflateListener(this)
            // Making a ViewStub visible inflates it. emptyView is then read again so the inflated
            // layout's views are used.
            view.visibility = View.VISIBLE

            val inflated = emptyView ?: return
            // A tap anywhere on the empty view retries. The refresh button goes through the action
            // handler instead.
            inflated.setOnClickListener {
                retry()
            }
            val button: View = inflated.findViewById(R.id.b_refresh)
            button.setOnClickListener {
                handler?.onRetryRequested(galleryInfo)
            }

            messageText = inflated.findViewById(R.id.t_message)
            descriptionText = inflated.findViewById(R.id.t_description)
        } else {
            view.visibility = View.VISIBLE
            messageText = view.findViewById(R.id.t_message)
            descriptionText = view.findViewById(R.id.t_description)
        }
        messageText.setTextRes(message)
        descriptionText.text = description
    }

    abstract fun retry()
}
