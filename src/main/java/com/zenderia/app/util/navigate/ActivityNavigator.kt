/*
 * Starts app screens from navigation options, gallery links or plain URLs. An instance resolves
 * the options against the unwrapped activity and drops launches that repeat too quickly.
 * Same-window navigation inside PostContainerFullActivity is handed to that activity; other
 * intents start through the result launcher when one was registered, or directly through the
 * context. The companion parses links into a LinkTarget and opens them in the app, or falls back
 * to an ACTION_VIEW intent. It also offers shortcuts for galleries, search, web builders and
 * restarting the home screen.
 */
package com.zenderia.app.util.navigate

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.zenderia.app.R
import com.zenderia.app.browser.WebPageType
import com.zenderia.app.main.HomeActivity
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.totalsearch.TotalSearchActivity
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.AnalyticsManager
import com.zenderia.app.util.EmbedParser
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.Tool
import com.zenderia.app.util.navigate.NavigationTarget.NavigationOptions
import com.zenderia.app.wv.WebBuilder
import kotlin.math.abs

class ActivityNavigator private constructor(
    valueCaller: ActivityResultCaller? = null,
    private val resultListener: ResultListener? = null
) {
    /**
     * Registered only when a result listener exists. Registration runs in the constructor, so
     * create() must be called while the caller can still register for results, before it reaches
     * STARTED.
     */
    private val launcher = resultListener?.let { registerLauncher(valueCaller) }
    /**
     * Zero means nothing has launched yet, so the first call's elapsed time is the whole clock
     * value, far above either window. The debounce only covers calls made on this same instance.
     */
    private var lastLaunchTime = 0L

    private fun registerLauncher(caller: ActivityResultCaller?): ActivityResultLauncher<Intent>? {
        // Without a caller or a listener there is no launcher, and navigate falls back to
        // startActivity.
        caller ?: return null
        val listener = resultListener ?: return null
        return caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            listener.onResult(it.resultCode, it.data)
        }
    }

    // Returns true when a launch happens again within the debounce window; otherwise records the time
    private fun isRapidRepeat(longWindow: Boolean): Boolean {
        val now = System.currentTimeMillis()
        // abs keeps a backwards clock change from giving a negative elapsed time, which would
        // always count as a repeat.
        val elapsed = abs(now - lastLaunchTime)
        // For example, a second tap 500 ms later is dropped for a new-window target (under 1000)
        // but accepted otherwise (over 200).
        val windowMs = if (longWindow) 1000L else 200L
        val detected = elapsed < windowMs
        // Only accepted launches reset the time, so a burst of taps stays measured from the launch
        // that was accepted.
        if (!detected) lastLaunchTime = now
        return detected
    }

    fun navigate(context: Context, options: NavigationOptions) {
        val ctx = Tool.unwrapContext(context)
        // If the unwrapped context is not an Activity, the call is silently ignored.
        if (ctx !is Activity) return
        val target = options.resolve(ctx)
        // The debounce comes after resolve because the window length depends on target.newWindow.
        if (isRapidRepeat(target.newWindow)) return

        val intent = target.createIntent(ctx)
        if (!target.newWindow && !target.transActivity) {
            // A plain in-place navigation inside the post container is delivered to it as a new
            // intent instead of stacking another activity. No animation or result launcher applies
            // in that case.
            if (ctx is PostContainerFullActivity) {
                ctx.submitNewIntent(intent)
                return
            }
        }

        // Build ActivityOptions for transition
        val activityOptions: ActivityOptionsCompat? = if (options.animated) {
            ActivityOptionsCompat.makeCustomAnimation(
                context, R.anim.slide_left,
                R.anim.slide_out_left
            )
        } else {
            null
        }

        // With a launcher, the result reaches resultListener. Otherwise the options go to
        // startActivity as a Bundle, or as null when not animated.
        if (launcher != null) {
            launcher.launch(intent, activityOptions)
        } else {
            context.startActivity(intent, activityOptions?.toBundle())
        }
    }

    fun navigate(fragment: Fragment, options: NavigationOptions) {
        // Does nothing when the fragment is not attached to an activity.
        val context = fragment.activity ?: return
        navigate(context, options)
    }

    /** What a link names in the app; [error] is set when it names nothing the app opens. */
    data class LinkTarget(val galleryId: String?, val postNumber: String, val type: GalleryType, val error: Throwable? = null)

    companion object {
        /**
         * Has no launcher, so results from screens it starts are never delivered.
         */
        fun createDefault(): ActivityNavigator = ActivityNavigator()

        /** Reads the gallery, post and gallery type out of a link that [EmbedParser.uriMatcher] matched as [match]. */
        @JvmStatic
        fun resolve(uri: Uri, match: Int): LinkTarget {
            val segments = uri.pathSegments
            // The checks run in order, so a path holding both "person" and "m" is PERSON. A path
            // with none of the markers is MAJOR.
            val type = when {
                "person" in segments -> GalleryType.PERSON
                "mini" in segments -> GalleryType.MINI
                "m" in segments || "mgallery" in segments -> GalleryType.MINOR
                else -> GalleryType.MAJOR
            }
            return when (match) {
                // The id query parameter wins over the fourth path segment, and a missing no gives
                // an empty post number. For example, ?id=abc&no=12 gives galleryId abc and
                // postNumber 12.
                EmbedParser.matchView -> LinkTarget(uri.getQueryParameter("id") ?: segments.getOrNull(3), uri.getQueryParameter("no").orEmpty(), type)
                EmbedParser.matchBoard -> LinkTarget(segments.getOrNull(1), segments.getOrNull(2).orEmpty(), type)
                EmbedParser.matchGallery -> LinkTarget(segments.getOrNull(0), segments.getOrNull(1).orEmpty(), type)
                else -> LinkTarget(null, "", type, IllegalArgumentException("not a gallery link: $uri"))
            }
        }

        /** Opens a gallery or post link in the app, and any other link in the browser. */
        @JvmStatic
        fun openUrl(context: Context?, url: String?) {
            context ?: return
            val uri = url?.let { Uri.parse(it) } ?: return
            val link = resolve(uri, EmbedParser.uriMatcher.match(uri))
            val galleryId = link.galleryId
            // The link opens in the app only when resolve reported no error and found a gallery
            // id. An empty or non-numeric post number becomes 0.
            if (link.error == null && !galleryId.isNullOrEmpty()) {
                val options = NavigationOptions(link.type.toGalleryId(galleryId), postNumber = link.postNumber.toIntOrNull() ?: 0)
                createDefault().navigate(context, options)
                return
            }
            try {
                // ActivityNotFoundException means no app handles ACTION_VIEW, so a toast is shown
                // instead of a crash.
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showToast(context, R.string.main_cannot_find_browser)
            }
        }

        /** Opens a web page of the given kind in the browser and records it as that page. */
        @JvmStatic
        fun openPage(context: Context?, url: String?, type: WebPageType) {
            context ?: return
            // The page view is recorded before openUrl's checks, so it is counted even when url is
            // null.
            AnalyticsManager.trackPageView(context, type.toWebPage())
            openUrl(context, url)
        }

        /** The in-app web page [activity] opens, set up step by step; null while [activity] is closing. */
        @JvmStatic
        fun createWebBuilder(activity: Activity): WebBuilder? = if (activity.isFinishing) null else WebBuilder(activity)

        /** Opens the gallery [galleryId] in the app. */
        @JvmStatic
        fun openProfile(context: Context?, galleryId: String) {
            context ?: return
            createDefault().navigate(context, NavigationOptions.forGallery(galleryId))
        }

        /** Opens the search of all galleries for [keyword]. */
        @JvmStatic
        fun openSearch(context: Context?, keyword: String?) {
            context ?: return
            TotalSearchActivity.start(context, keyword, false)
        }
        /**
         * Registers the result launcher immediately; see the launcher field for when this may be
         * called.
         */
        fun create(caller: ActivityResultCaller, listener: ResultListener) = ActivityNavigator(caller, listener)

        fun startHome(
            context: Context?,
            galleryId: String? = null,
            settingChange: Boolean? = false,
        ) {
            context ?: return

            val intent = Intent(context, HomeActivity::class.java).apply {
                putExtra("com.zenderia.app.extra.SETTING_CHANGE", settingChange)
                // SINGLE_TOP with CLEAR_TOP removes the activities above an existing HomeActivity
                // and delivers this intent to it rather than creating a new one.
                flags =
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
                // The action and gallery extra are set only when galleryId is given. The
                // setting-change extra is always put, even when it is null.
                if (galleryId != null) {
                    action = "com.zenderia.app.action.ACTION_OPEN_GALLERY_WHEN_RESTART"
                    putExtra("com.zenderia.app.extra.GALLERY_ID", galleryId)
                }
            }
            context.startActivity(intent)
        }
    }
}
