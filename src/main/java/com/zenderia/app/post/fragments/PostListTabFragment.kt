/*
 * Adds a category tab bar and a rotating list-header ad to a post list fragment, leaving the
 * screen for each category to subclasses through abstract hooks. The tab manager is built in
 * onViewCreated from the saved tab ordinal, and tab clicks and category changes are routed to
 * those hooks. Once a gallery loads, refreshHeader asks for a text ad script, and handleTitle
 * builds an AdManager from the configured ad sequence only when that script comes back null or
 * empty. When a sequence is consumed, a delayed coroutine tears the manager down and calls
 * handleTitle(null) to start a new one, while onDestroyView and resetAds clear the same state.
 */
package com.zenderia.app.post.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zenderia.app.R
import com.zenderia.app.ad.AdItem
import com.zenderia.app.ad.AdType
import com.zenderia.app.ad.naver.NaverAdRequest
import com.zenderia.app.ad.support.AdManager
import com.zenderia.app.ad.support.AdSequence
import com.zenderia.app.ad.support.AdSupportListener
import com.zenderia.app.ad.support.AdFitBanner
import com.zenderia.app.ad.support.AdMobBanner
import com.zenderia.app.ad.support.AdPieBanner
import com.zenderia.app.ad.support.AdSequentialNativeAdMixer
import com.zenderia.app.ad.support.CaulyBanner
import com.zenderia.app.ad.support.NaverAd
import com.zenderia.app.internal.ActivityUtils
import com.zenderia.app.model.AdScriptItem
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.post.gui.ListTabItemView
import com.zenderia.app.post.gui.ListTabManager
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.type.PostCategory
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.write.session.PostWriteSessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Observable
import rx.Subscription
import java.util.concurrent.TimeUnit

abstract class PostListTabFragment : PostListBaseFragment(),
    ListTabManager.TabListener,
    AdSupportListener {
    companion object {
        private const val CURRENT_TAB_KEY = "com.zenderia.app.extra.CURRENT_TAB"
    }

    /**
     * Null until onViewCreated, so every tab call before then quietly does nothing.
     */
    private var tabView: ListTabManager? = null
    private var adManager: AdManager? = null
    /**
     * Guards against starting a second ad manager; it is set to false wherever the manager is torn
     * down, which allows the next request.
     */
    private var adRequested = false
    /**
     * Delayed ad refresh started by onAdSequenceConsumed; it is cancelled whenever the ads are
     * reset or replaced.
     */
    private var adSequenceJob: Job? = null
    /**
     * Holds the pending title update so a newer category can cancel an older one.
     */
    private var titleJob: Job? = null

    private var titleSubscription: Subscription? = null

    abstract fun openWriteFlow()

    abstract fun openWriteScreen()

    abstract fun showNotice()

    abstract fun showRecommended()

    abstract fun showTitle(type: PostCategory)

    abstract fun showOtherCategory()

    /**
     * Only the ordinal is saved, and onViewCreated indexes PostCategory.entries with it, so the
     * enum order must match between save and restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val type = tabView?.currentType ?: PostCategory.ALL
        outState.putInt(CURRENT_TAB_KEY, type.ordinal)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        val type =
            if (state == null) {
                PostCategory.ALL
            } else {
                val value = state.getInt(
                    CURRENT_TAB_KEY,
                    PostCategory.ALL.ordinal,
                )
                // An ordinal outside entries would throw here instead of falling back to ALL.
                PostCategory.entries[value]
            }

        tabView = ListTabManager(type, view, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unsubscribing stops a late ad-script reply from reaching handleTitle after the view is
        // gone.
        titleSubscription?.unsubscribe()
        titleSubscription = null
        adManager?.onDestroy()
        adSequenceJob?.cancel()
        adManager = null
        adSequenceJob = null
        // Clearing the flag lets refreshHeader request ads again when the view is recreated.
        adRequested = false
    }

    /**
     * Returns true for the two write tabs handled here and false for every other tab.
     */
    override fun onTabClicked(tab: ListTabItemView): Boolean {
        when (tab.id) {
            R.id.list_tab_item_write -> {
                openWriteScreen()
                return true
            }

            R.id.list_tab_item_write_reply -> {
                if (!PostWriteSessionManager.isReplyAvailable) {
                    (activity as? AppCompatActivity ?: return true).run {
                        DialogFactory.create(this)
                            .content { dialog -> dialog.message(R.string.post_reply_not_available) }
                            .positive(android.R.string.ok)
                            .show()
                            .filter { it }
                            .subscribe { }
                    }
                } else {
                    openWriteFlow()
                }
                return true
            }

            else -> return false
        }
    }

    override fun onNoticeUpdated() {
        tabView?.setNoticeMarked(true)
    }

    /**
     * Nothing is done when an ad sequence loads.
     */
    override fun onAdLoaded(ad: AdSequence) {
    }

    override fun onCategorySelected(type: PostCategory) {
        // Ignore the selection once the fragment has no usable activity.
        (this.activity ?: return).takeIf(ActivityUtils::isAlive) ?: return

        setTitle(type)

        when (type) {
            PostCategory.NOTICE -> {
                // The list reloads only while the notice mark is set, and the mark is then
                // cleared, so it refreshes once per onNoticeUpdated.
                tabView?.takeIf(ListTabManager::isNoticeMarked)?.let { view ->
                    loader?.update(galleryInfo)
                    view.setNoticeMarked(false)
                }

                showNotice()
            }

            PostCategory.RECOMMENDED -> showRecommended()
            else -> showOtherCategory()
        }
    }

    override fun onGalleryLoaded(info: GalleryInfo) {
        super.onGalleryLoaded(info)

        setTitle(currentCategory())

        tabView?.run {
            // The write tab is hidden only when the gallery id is exactly "superidea".
            setWriteTabVisible("superidea" != info.galleryId)
            setTabsVisible(true)
            setReplyTabVisible(!info.isReplyBlocked)
        }

        refreshHeader()
    }

    /**
     * After the configured delay, the manager is destroyed on the main thread and adRequested is
     * cleared, so handleTitle(null) builds a fresh manager; for example, 30 seconds becomes a
     * delay of 30000 ms.
     */
    override fun onAdSequenceConsumed() {
        adSequenceJob =
            launch(Dispatchers.Default) {
                delay(TimeUnit.SECONDS.toMillis(AppConfig.adRefreshDelaySeconds))
                withContext(Dispatchers.Main) {
                    adManager?.onDestroy()
                    adManager = null
                    adRequested = false
                    handleTitle(null)
                }
            }
    }

    /**
     * The teardown runs first so that refreshHeader finds adRequested false and can start a new
     * request.
     */
    fun resetAds() {
        adSequenceJob?.cancel()
        adManager?.onDestroy()
        adManager = null
        adRequested = false

        refreshHeader()
    }

    fun setScrollEnabled(enable: Boolean) {
        tabView?.setScrollEnabled(enable)
    }

    fun currentCategory(): PostCategory {
        return tabView?.currentType ?: PostCategory.ALL
    }

    fun selectCategory(type: PostCategory) {
        tabView?.select(type)
    }

    fun pauseAds() {
        adManager?.onPause()
    }

    fun resumeAds() {
        adManager?.onResume()
    }

    /**
     * The update is scoped to the view lifecycle, and after rapid tab switches only the last
     * category's title is shown.
     */
    fun setTitle(category: PostCategory) {
        titleJob?.cancel()
        titleJob =
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                showTitle(category)
            }
    }

    /**
     * When the header is shown and list ads are off, the whole ad area is hidden and nothing is
     * requested. When the header is hidden, only its space and title are hidden, and ads are still
     * requested.
     */
    private fun refreshHeader() {
        if (!ToastUtils.isAdHeaderHidden()) {
            if (!AppConfig.isListAdEnabled) {
                view?.findViewById<ViewGroup?>(R.id.post_list_ad)?.visibility = View.GONE
                return
            }
        } else {
            view?.findViewById<View?>(R.id.adview_space)?.visibility = View.GONE
            view?.findViewById<View?>(R.id.adview_title)?.visibility = View.GONE
        }

        if (adRequested) {
            return
        }

        // Nothing is requested until a gallery has loaded.
        val info = galleryInfo ?: return
        // An empty script for this gallery falls back to the banner ad sequence
        titleSubscription =
            fetchTitle(info.galleryId, info.galleryNo)
                .onErrorReturn { "" }
                .subscribe(::handleTitle)
    }

    /**
     * A null or empty title starts banner ads, but only if no manager exists, none was requested
     * and the fragment is attached. For example, "" with adRequested false builds an AdManager,
     * while a non-empty title only hides the ad space and title views.
     */
    private fun handleTitle(title: String?) {
        if (!adRequested && adManager == null && isAdded && title.isNullOrEmpty()) {
            if (!ToastUtils.isAdHeaderHidden()) {
                view?.findViewById<View?>(R.id.adview_space)?.visibility = View.VISIBLE
                view?.findViewById<View?>(R.id.adview_title)?.visibility = View.VISIBLE
            }

            adRequested = true
            // Any pending refresh is cancelled so that it cannot destroy the manager created next.
            adSequenceJob?.cancel()
            adManager?.onDestroy()
            adManager = AdManager(createAdItems(), this)
        } else if (!title.isNullOrEmpty()) {
            view?.findViewById<View?>(R.id.adview_space)?.visibility = View.GONE
            view?.findViewById<View?>(R.id.adview_title)?.visibility = View.GONE
        }
    }

    /**
     * The script list is fetched only when the configured sequence has a DC entry. Otherwise "" is
     * emitted right away, which sends handleTitle to banner ads.
     */
    private fun fetchTitle(
        id: String?,
        type: Int,
    ): Observable<String> {
        val dc = AdItem.parse(AppConfig.listAdSequence).firstOrNull { it.type === AdType.DC }
        return dc
            ?.run {
                GalleryApi.adList()
                    .map { response -> response.scripts }
                    .map { scripts -> AdScriptItem.findAdText(scripts, id, type) }
            }
            ?: Observable.just("")
    }

    /**
     * Builds one AdSequence per parsed config item, in config order, and skips types not matched
     * below (such as DC) through continue. It returns an empty list if the ad container view is
     * missing.
     */
    private fun createAdItems(): List<AdSequence> {
        val container = view?.findViewById<ViewGroup?>(R.id.ad_container) ?: return emptyList()

        val result = mutableListOf<AdSequence>()
        for (item in AdItem.parse(AppConfig.listAdSequence)) {
            result +=
                when (item.type) {
                    AdType.ADPIE_BANNER -> AdPieBanner(container, item.unitId)

                    AdType.CAULY_BANNER -> CaulyBanner(container, item.unitId)

                    AdType.ADFIT -> AdFitBanner(container, item.unitId)

                    AdType.ADMOB -> AdMobBanner(container, item.unitId, paginator)

                    AdType.ADMIXER -> AdSequentialNativeAdMixer(container, item.unitId)

                    AdType.NAVER,
                    AdType.NAVER_FALLBACK,
                    -> {
                        // NAVER and NAVER_FALLBACK both become a NaverAd, and the item type passed
                        // as fallback tells them apart. A missing gallery number becomes an empty
                        // id.
                        val adType = item.type
                        val request =
                            NaverAdRequest(
                                type = "list",
                                id = galleryInfo?.galleryNo?.toString().orEmpty(),
                                gid = galleryInfo?.galleryId.orEmpty(),
                                fallback = adType,
                            )

                        NaverAd(this, container, request)
                    }

                    else -> null
                } ?: continue
        }

        return result
    }
}
