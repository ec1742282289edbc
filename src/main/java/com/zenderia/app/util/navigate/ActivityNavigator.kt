package com.zenderia.app.util.navigate

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.zenderia.app.R
import com.zenderia.app.main.HomeActivity
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.util.Tool
import com.zenderia.app.util.navigate.NavigationTarget.NavigationOptions
import kotlin.math.abs

class ActivityNavigator private constructor(
    valueCaller: ActivityResultCaller? = null,
    private val resultListener: ResultListener? = null
) {
    /**
     * The launcher exists only when a listener is given. AndroidX requires
     * registerForActivityResult before the caller reaches STARTED, so create this navigator during
     * the caller's setup.
     */
    private val launcher = resultListener?.let { registerLauncher(valueCaller) }
    private var lastLaunchTime = 0L

    private fun registerLauncher(caller: ActivityResultCaller?): ActivityResultLauncher<Intent>? {
        caller ?: return null
        val listener = resultListener ?: return null
        return caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            listener.onResult(it.b(), it.a())
        }
    }

    // Returns true when a launch happens again within the debounce window; otherwise records the time
    private fun isRapidRepeat(longWindow: Boolean): Boolean {
        val now = System.currentTimeMillis()
        // With the short window, launches at 1000 and 1150 ms give elapsed 150 < 200, so the
        // second is dropped. abs makes a backward clock jump read as a large gap rather than a
        // negative one.
        val elapsed = abs(now - lastLaunchTime)
        val windowMs = if (longWindow) 1000L else 200L
        val detected = elapsed < windowMs
        // Only accepted launches reset the clock, so repeated taps are measured from the last
        // launch that went through.
        if (!detected) lastLaunchTime = now
        return detected
    }

    fun navigate(context: Context, options: NavigationOptions) {
        val ctx = Tool.unwrapContext(context)
        if (ctx !is Activity) return
        val target = options.resolve(ctx)
        if (isRapidRepeat(target.newWindow)) return

        val intent = target.createIntent(ctx)
        // Same-window targets opened from PostContainerFullActivity are handed to that activity
        // instead of starting a new one. They get no animation and no result callback.
        if (!target.newWindow && !target.isTransActivity) {
            if (ctx is PostContainerFullActivity) {
                ctx.submitNewIntent(intent)
                return
            }
        }

        // Build ActivityOptions for transition
        val activityOptions: ActivityOptionsCompat? = if (options.isAnimatedValue) {
            ActivityOptionsCompat.makeCustomAnimation(
                context, R.anim.slide_left,
                R.anim.slide_out_left
            )
        } else {
            null
        }

        // Only the launcher path reports a result to the listener; startActivity gives none.
        if (launcher != null) {
            launcher.launch(intent, activityOptions)
        } else {
            context.startActivity(intent, activityOptions?.toBundle())
        }
    }

    fun navigate(fragment: Fragment, options: NavigationOptions) {
        // A fragment that is not attached yields no activity, so nothing is launched.
        val context = fragment.activity ?: return
        navigate(context, options)
    }

    companion object {
        fun createDefault(): ActivityNavigator = ActivityNavigator()
        fun create(caller: ActivityResultCaller, listener: ResultListener) = ActivityNavigator(caller, listener)

        fun startHome(
            context: Context?,
            galleryId: String? = null,
            settingChange: Boolean? = false,
        ) {
            context ?: return

            val intent = Intent(context, HomeActivity::class.java).apply {
                putExtra("com.zenderia.app.extra.SETTING_CHANGE", settingChange)
                // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and finishes
                // everything above it.
                flags =
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
                // The action is set only when a gallery id is given.
                if (galleryId != null) {
                    action = "com.zenderia.app.action.ACTION_OPEN_GALLERY_WHEN_RESTART"
                    putExtra("com.zenderia.app.extra.GALLERY_ID", galleryId)
                }
            }
            context.startActivity(intent)
        }
    }
}
