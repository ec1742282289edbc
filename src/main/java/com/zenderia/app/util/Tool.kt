/*
 * Groups stateless Android helpers on one object: web page launchers, window-insets wiring,
 * dp-based screen size checks, launcher alias switching and a number input dialog. Each launcher
 * first fetches an app id through GalleryApi.rxService(). It then builds an https URI carrying
 * that id and the current user id, and hands the URI to ActivityNavigator's web builder. The
 * insets helpers work as a pair: applyInsetsListener stores its InsetAnimationCallback in the root
 * view's tag so that removeInsetsListener can release it later. The size checks convert screen
 * pixels to dp and feed dialog sizing and the large-layout decision.
 */
package com.zenderia.app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.webkit.WebViewCompat
import com.zenderia.app.Application
import com.zenderia.app.R
import com.zenderia.app.browser.WebPageType
import androidx.appcompat.app.AlertDialog
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.rx.bus.LoadedEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.type.DialogSizeMode
import com.zenderia.app.view.NumberInputView
import com.zenderia.app.util.navigate.ActivityNavigator
import com.zenderia.app.view.WindowInsetsHost
import com.zenderia.app.wv.WebHeaders
import java.util.Locale
import java.util.UUID
import timber.log.Timber

object Tool {

    /**
     * Finishes the activity only when a launcher MAIN intent opened it and it is not the root of
     * its task, meaning other activities already sit below it in that task. The return value
     * reports whether finish() was requested.
     */
    @JvmStatic
    fun Activity.finishIfLauncherTask(): Boolean {
        val shouldFinish = (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action)
        if (shouldFinish) {
            finish()
        }
        return shouldFinish
    }

    /**
     * Fetches the app id asynchronously, then opens the change-auth page fullscreen as OTP_CHANGE,
     * loaded with the current key. confirm_id becomes an empty string when no user id is
     * available. Every builder step is a safe call, so a null builder from createWebBuilder opens
     * nothing and shows no toast. Only an error from the app id request shows the generic error
     * toast.
     */
    @JvmStatic
    fun openChangeAuthPage(activity: AppCompatActivity) {
        GalleryApi.rxService()
            .subscribe(
                { appId ->
                    val builder = Uri.Builder()
                        .scheme("https")
                        .authority("msign.zenderia.com")
                        .appendPath("cert")
                        .appendPath("change_auth")
                        .appendQueryParameter("app_id", appId)
                        .appendQueryParameter("confirm_id", LoginAccount.currentUserId() ?: "")
                        .build()
                        .toString()
                    ActivityNavigator.createWebBuilder(activity)
                        ?.fullscreen(true)
                        ?.sendMessageTimes(2)
                        ?.headers(WebHeaders.headersFor(activity))
                        ?.pageType(WebPageType.OTP_CHANGE)
                        ?.load(builder, LoginAccount.currentKey.orEmpty())
                },
                {
                    ToastUtils.showToast(activity, R.string.error_common)
                }
            )
    }

    /**
     * Follows the same fetch-then-open flow as openChangeAuthPage, but also hides the title and
     * calls finishOnLoaded. It passes onShopResult to load so the page's outcome returns through
     * the caller's launcher.
     */
    @JvmStatic
    fun openDcconShop(
        activity: AppCompatActivity,
        onShopResult: ActivityResultLauncher<Intent>
    ) {
        GalleryApi.rxService()
            .subscribe(
                { appId ->
                    val builder = Uri.Builder()
                        .scheme("https")
                        .authority("m.zenderia.com")
                        .appendPath("dcconShop")
                        .appendPath("dcconList")
                        .appendQueryParameter("app_id", appId)
                        .appendQueryParameter("confirm_id", LoginAccount.currentUserId() ?: "")
                        .build()
                        .toString()
                    ActivityNavigator.createWebBuilder(activity)
                        ?.finishOnLoaded(activity)
                        ?.hideTitle(true)
                        ?.fullscreen(true)
                        ?.sendMessageTimes(2)
                        ?.headers(WebHeaders.headersFor(activity))
                        ?.pageType(WebPageType.DCCON_SHOP)
                        ?.load(builder, LoginAccount.currentKey.orEmpty(), onShopResult)
                },
                {
                    ToastUtils.showToast(activity, R.string.error_common)
                }
            )
    }

    /**
     * Follows the same fetch-then-open flow as openChangeAuthPage, with the code/agree path and
     * the CODE_AGREE page type.
     */
    @JvmStatic
    fun openCodeAgreePage(activity: AppCompatActivity) {
        GalleryApi.rxService()
            .subscribe(
                { appId ->
                    val builder = Uri.Builder()
                        .scheme("https")
                        .authority("msign.zenderia.com")
                        .appendPath("code")
                        .appendPath("agree")
                        .appendQueryParameter("app_id", appId)
                        .appendQueryParameter("confirm_id", LoginAccount.currentUserId() ?: "")
                        .build()
                        .toString()
                    ActivityNavigator.createWebBuilder(activity)
                        ?.fullscreen(true)
                        ?.sendMessageTimes(2)
                        ?.headers(WebHeaders.headersFor(activity))
                        ?.pageType(WebPageType.CODE_AGREE)
                        ?.load(builder, LoginAccount.currentKey.orEmpty())
                },
                {
                    ToastUtils.showToast(activity, R.string.error_common)
                }
            )
    }

    /**
     * Undoes applyInsetsListener: it releases the callback stored under tag_window_inset_holder,
     * then clears both the apply listener and the animation callback on root.
     */
    @JvmStatic
    fun removeInsetsListener(root: View) {
        (root.getTag(R.id.tag_window_inset_holder) as? com.zenderia.app.view.InsetAnimationCallback)?.let {
            it.release()
        }
        ViewCompat.setOnApplyWindowInsetsListener(root, null)
        ViewCompat.setWindowInsetsAnimationCallback(root, null)
    }

    /**
     * Installs an animation callback and an apply listener on root, and reports the system-bar
     * insets to onInsets on every dispatch. The keyboard inset is added only while the keyboard is
     * visible. host receives the full insets when the keyboard counts, and a keyboard-free copy
     * otherwise.
     */
    @JvmStatic
    fun applyInsetsListener(root: View, consumeInsets: Boolean = true, host: WindowInsetsHost? = null, onInsets: (Insets) -> Unit) {
        val holder = com.zenderia.app.view.InsetAnimationCallback(root, host, if (consumeInsets) 0 else 1)
        ViewCompat.setWindowInsetsAnimationCallback(root, holder)
        root.setTag(R.id.tag_window_inset_holder, holder)

        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            var mask = androidx.core.view.WindowInsetsCompat.Type.statusBars() or androidx.core.view.WindowInsetsCompat.Type.navigationBars()
            // The keyboard is ignored whenever root carries a tag_keep_system_bars tag. In that
            // case host gets a copy with the ime type marked hidden and sized Insets.NONE, so it
            // never sees the keyboard height.
            if (root.getTag(R.id.tag_keep_system_bars) == null && insets.isVisible(androidx.core.view.WindowInsetsCompat.Type.ime())) {
                mask = mask or androidx.core.view.WindowInsetsCompat.Type.ime()
                host?.onApplyWindowInsets(insets)
            } else {
                val cleared = androidx.core.view.WindowInsetsCompat.Builder(insets)
                    .setVisible(androidx.core.view.WindowInsetsCompat.Type.ime(), false)
                    .setInsets(androidx.core.view.WindowInsetsCompat.Type.ime(), Insets.NONE)
                    .build()

                host?.onApplyWindowInsets(cleared)
            }

            // getInsets with a combined mask yields, per side, the largest inset among the masked
            // types.
            val systemInsets = insets.getInsets(mask)

            // Below API 30, bars hidden through systemUiVisibility flags report zero insets, so
            // adjustInsetsForSystemBars restores their sizes first.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val adjusted = adjustInsetsForSystemBars(root, insets, systemInsets)
                onInsets(adjusted)
            } else {
                onInsets(systemInsets)
            }

            // Returning CONSUMED stops the insets from reaching root's children. Otherwise the
            // unchanged insets pass on.
            if (consumeInsets) androidx.core.view.WindowInsetsCompat.CONSUMED else insets
        }
    }

    /**
     * Throws instead of returning null when the secure setting has no ANDROID_ID value, so callers
     * always get a non-null string or an exception.
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    @Throws(NullPointerException::class)
    fun getAndroidId(ctx: Context): String {
        val aid = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)

        if (aid == null) {
            throw NullPointerException("aid not found.")
        }

        return aid
    }

    /**
     * Walks the baseContext chain until it reaches an Activity or a context that is not a
     * ContextWrapper. For example, a ContextThemeWrapper around an activity yields the activity,
     * while a null input returns null.
     */
    @JvmStatic
    fun unwrapContext(context: Context?): Context? {
        @Suppress("NAME_SHADOWING") var context = context

        while (context is ContextWrapper) {
            if (context is Activity) {
                break
            }
            context = context.baseContext
        }

        return context
    }

    /**
     * Any exception becomes null, and null is also passed through when no WebView package is
     * reported.
     */
    @JvmStatic
    fun getWebViewPackageInfo(): PackageInfo? {
        return try {
            WebViewCompat.getCurrentWebViewPackage(Application.context())
        } catch (ignored: Exception) {
            null
        }
    }

    // Before API 30, merges in the insets of bars hidden through the system UI visibility flags.
    private fun adjustInsetsForSystemBars(view: View, compat: WindowInsetsCompat, insets: Insets): Insets {
        var current = insets

        val activity = unwrapContext(view.context) as? Activity
        val root = if (activity != null) activity.window.decorView else view

        // The flags are read from the activity's decor view when one is found, so visibility set
        // on the window is taken into account.
        val visible = root.systemUiVisibility
        val statusVisible = (visible and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
        val navVisible = (visible and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0

        if (statusVisible && navVisible) {
            return current
        }

        if (!statusVisible) {
            val insetsStatus = compat.getInsetsIgnoringVisibility(androidx.core.view.WindowInsetsCompat.Type.statusBars())
            // Insets.max works per side. For example, current top 0 and a hidden status bar of top
            // 63 give top 63, while the other sides keep their larger values.
            current = Insets.max(current, insetsStatus)
        }

        if (!navVisible) {
            val insetsNav = compat.getInsetsIgnoringVisibility(androidx.core.view.WindowInsetsCompat.Type.navigationBars())
            current = Insets.max(current, insetsNav)
        }

        return current
    }

    /**
     * Requires at least 640x330 dp in the current width and height. When the tablet config flag is
     * set, orientation is not checked; otherwise the device must also be in landscape. For
     * example, an 800x360 dp phone in landscape passes, while the same phone in portrait (360
     * wide) fails.
     */
    private fun isLandscapeTablet(context: Context): Boolean {
        val size = ViewUtils.getScreenSize(context)
        val wDp = ViewUtils.pxToDpInt(size.first)
        val hDp = ViewUtils.pxToDpInt(size.second)
        val isTabletCfg = context.resources.getBoolean(R.bool.config_is_tablet)
        return if (isTabletCfg) {
            wDp >= 640 && hDp >= 330
        } else {
            val config = context.resources.configuration
            val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE

            isLandscape && wDp >= 640 && hDp >= 330
        }
    }

    /**
     * Combines hash and options with the factor-31 scheme, starting from 0 when hash is null.
     * Order matters, and Int overflow wraps silently. For example, a null hash with the single
     * option "a" gives 0*31+97 = 97.
     */
    fun hashOptions(hash: String?, vararg options: String): Int {
        var hash = hash?.hashCode() ?: 0

        options.forEach {
            hash = hash * 31 + it.hashCode()
        }

        return hash
    }

    /**
     * In AUTO mode the thresholds are checked from largest to smallest. For example, 1000x600 dp
     * gives (40, 60), 800x400 gives (45, 55), and 600x800 gives (50, 50). Unlike the
     * isScreenAtLeast checks, the width must be the larger side here. SAME always gives (50, 50).
     */
    fun getDialogSizePercent(ctx: Context): Pair<Float, Float> {
        val settingValue = AppSettings.dialogSizeMode
        val mode = DialogSizeMode.fromValue(settingValue)

        return when (mode) {
            DialogSizeMode.AUTO -> {
                val size = ViewUtils.getScreenSize(ctx)
                val wDp = ViewUtils.pxToDpInt(size.first)
                val hDp = ViewUtils.pxToDpInt(size.second)

                when {
                    wDp >= 900 && hDp >= 500 -> {
                        Pair(40f, 60f)
                    }
                    wDp >= 720 && hDp >= 330 -> {
                        Pair(45f, 55f)
                    }
                    else -> {
                        Pair(50f, 50f)
                    }
                }
            }
            DialogSizeMode.SAME -> {
                Pair(50f, 50f)
            }
        }
    }

    /**
     * Returns null both for a null id and for a string that UUID.fromString rejects.
     */
    fun parseUuid(id: String?): UUID? = runCatching { id?.let { UUID.fromString(it) } }.getOrNull()

    /**
     * Accepts either orientation. For example, 360x800 dp passes because the height is at least
     * 640 and the width at least 330.
     */
    fun isScreenAtLeast640x330(ctx: Context): Boolean {
        val size = ViewUtils.getScreenSize(ctx)
        val wDp = ViewUtils.pxToDpInt(size.first)
        val hDp = ViewUtils.pxToDpInt(size.second)
        return (wDp >= 640 && hDp >= 330) || (hDp >= 640 && wDp >= 330)
    }

    /**
     * smallestScreenWidthDp does not change with rotation, so the result does not depend on
     * orientation. A null context yields false.
     */
    fun isSmallestWidthAtLeast640(context: Context?): Boolean {
        return if (context == null) {
            false
        } else {
            context.resources.configuration.smallestScreenWidthDp >= 640
        }
    }

    /**
     * Same rotation-insensitive check as isScreenAtLeast640x330, with a 720 dp long side.
     */
    fun isScreenAtLeast720x330(ctx: Context): Boolean {
        val size = ViewUtils.getScreenSize(ctx)
        val wDp = ViewUtils.pxToDpInt(size.first)
        val hDp = ViewUtils.pxToDpInt(size.second)
        return (wDp >= 720 && hDp >= 330) || (hDp >= 720 && wDp >= 330)
    }

    // Enables the two given launcher aliases and disables all others.
    fun updateLauncherAliases(ctx: Context, activeAlias: Long, secondAlias: Long) {
        // Checks the 16 indices 0 to 15. A component is written only when its state differs from
        // the target, and DONT_KILL_APP keeps the process running. An alias in the default state
        // counts as not enabled, so it gets set to enabled explicitly. Passing the same index
        // twice leaves exactly that one alias enabled.
        val packageManager = ctx.packageManager

        for (index in 0L until 16L) {
            val name = Tool.getMainActivityName(index)
            val state = packageManager.getComponentEnabledSetting(ComponentName(ctx, name))

            if (index == activeAlias || index == secondAlias) {
                if (state != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    packageManager.setComponentEnabledSetting(ComponentName(ctx, name), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                }
            } else if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                packageManager.setComponentEnabledSetting(ComponentName(ctx, name), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
            }
        }
    }

    /**
     * Returns 0 when no mipmap with that name exists in the app's package.
     */
    fun getMipmapId(ctx: Context, idRes: String): Int {
        return ctx.resources.getIdentifier(idRes, "mipmap", ctx.packageName)
    }

    /**
     * Index 0 maps to the base activity name without a suffix.
     */
    fun getMainActivityName(index: Long): String {
        return if (index == 0L) {
            "com.zenderia.app.MainActivity"
        } else {
            // Index 3 gives "com.zenderia.app.MainActivityEx3"; Locale.ENGLISH keeps the digits
            // ASCII so the name matches the declared component.
            java.lang.String.format(Locale.ENGLISH, "com.zenderia.app.MainActivityEx%d", index)
        }
    }

    /**
     * Builds the dialog but does not show it; the caller must call show(). onInputNumber runs when
     * the user taps OK or presses the keyboard's done action.
     */
    fun createNumberInputDialog(
        activity: AppCompatActivity,
        @StringRes titleRes: Int = R.string.title_input,
        @StringRes messageRes: Int = R.string.message_number_input,
        @StringRes hintRes: Int = R.string.hint_number_input,
        @IntRange number: Int = 0,
        onInputNumber: (Int) -> Unit
    ): AlertDialog {
        return NumberInputDialog(activity, titleRes, messageRes, hintRes, number, onInputNumber)
    }

    /**
     * Holds the resource ids and callback used to build a title, a message and a single
     * NumberInputView with id input_number. submitNumber and both overrides find that view through
     * this id.
     */
    private class NumberInputDialog(
        context: Context,
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
        @StringRes val hintRes: Int,
        @IntRange val number: Int = 0,
        val onInputNumber: (Int) -> Unit
    ) : AlertDialog(context) {

        init {
            setTitle(titleRes)
            setMessage(context.getString(messageRes))
            setButton(DialogInterface.BUTTON_POSITIVE, context.getText(android.R.string.ok)) { _, _ ->
                submitNumber()
                dismiss()
            }

            val view = NumberInputView(context).apply {
                setDesc(hintRes)
                id = R.id.input_number
                setNumber(this@NumberInputDialog.number)
                // Only IME_ACTION_DONE submits and closes the dialog. Other actions return false
                // so default handling continues.
                text.setOnEditorActionListener { _, i, _ ->
                    if (i == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
                        submitNumber()
                        dismiss()
                        true
                    } else {
                        false
                    }
                }
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            setView(view)
        }

        /**
         * The value is read from the view found by id at submit time. If the view is not found,
         * the callback is not called.
         */
        private fun submitNumber() {
            findViewById<NumberInputView>(R.id.input_number)?.let {
                onInputNumber(it.number)
            }
        }

        /**
         * Forces the soft input hidden before closing. It posts LoadedEvent(false) when the
         * dialog's context is an AppCompatActivity. super.dismiss() runs only inside the let,
         * after the input view is found.
         */
        override fun dismiss() {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            findViewById<NumberInputView>(R.id.input_number)?.text?.let {
                KeyboardUtil.hideKeyboard(it)

                (context as? AppCompatActivity)?.postEvent(LoadedEvent(false))
                super.dismiss()
            }
        }

        /**
         * After super.onCreate the content view is installed, so findViewById can locate the input
         * and request the keyboard.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            findViewById<NumberInputView>(R.id.input_number)?.text?.let {
                KeyboardUtil.showKeyboard(it)
            }
        }
    }

    /**
     * True only in landscape when the usable width is under 400 dp.
     */
    fun isNarrowLandscape(context: Context): Boolean {
        return ViewUtils.pxToDpInt(ViewUtils.getUsableWidth(context)) < 400 && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * A missing ConnectivityManager, no active network or missing capabilities all yield false.
     * Any exception is logged and also yields false.
     */
    fun isCellularConnected(context: Context): Boolean {
        return try {
            val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return false
            val caps = cm.getNetworkCapabilities(cm.activeNetwork)

            caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    fun isLargeScreenLayout(context: Context?): Boolean {
        if (null == context) {
            return false
        }

        // Devices whose smallest width is at least 640 dp use the portrait or landscape
        // large-layout setting for the current orientation; all others use the default-layout
        // setting.
        val isWide = Tool.isSmallestWidthAtLeast640(context)
        val largeLayout = when (isWide) {
            true -> {
                when (val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    true -> AppSettings.isPortraitLargeLayout()
                    else -> AppSettings.isLandscapeLargeLayout()
                }
            }

            else -> AppSettings.isDefaultLayout()
        }

        // Both conditions must hold: the device passes isLandscapeTablet and the chosen setting is
        // on. A null context returns false earlier.
        return Tool.isLandscapeTablet(context) && largeLayout
    }
}
