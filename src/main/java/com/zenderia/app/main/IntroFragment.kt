/*
 * Runs the app's startup sequence behind a progress view and hands control to HomeActivity when it
 * ends. Each step starts the next one from its Rx callback: remote config fetch, security provider
 * and Play services check, push token, cookie reset and app info load, update prompt, notice
 * dialog, blocked-version prompt, then automatic login. The login ends in finishWithMessage or
 * hands off to AuthSecondActivity. Most steps keep their Subscription, Job or dialog in a field,
 * so onDestroyView can cancel them and startIntroSequence can refuse to start a second run while
 * one is pending. The hasInterruptedIntro flag marks that the sequence finished or handed control
 * to another screen, after which onStart no longer restarts it.
 */
package com.zenderia.app.main

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zenderia.app.BuildConfig
import com.zenderia.app.R
import com.zenderia.app.album.AlbumFileCleaner
import com.zenderia.app.auth.AuthSecondActivity
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.http.ApiException
import com.zenderia.app.http.LoginRequiredException
import com.zenderia.app.internal.isAlive
import com.zenderia.app.model.AppVersionInfo
import com.zenderia.app.msg.MessagingService
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.read.FolderApi
import com.zenderia.app.realm.MatchOtp
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.rx.bus.ContextBus
import com.zenderia.app.rx.bus.GooglePlayErrorEvent
import com.zenderia.app.util.Api
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.AppUtils
import com.zenderia.app.util.CrashReporter
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.ErrorMessageUtils
import com.zenderia.app.util.PerfTracker
import com.zenderia.app.util.PermissionHelper
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.Save
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.wv.HtmlRenderer
import com.zenderia.app.wv.VideoEnabledWebView
import com.zenderia.app.wv.WebViewController
import com.zenderia.app.wv.WebViewControllerFactory
import com.zenderia.app.wv.WebViews
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import app.binding.ProgressBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import text.HtmlText
import timber.log.Timber
import java.util.concurrent.TimeUnit

class IntroFragment : Fragment(), PermissionListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding asserts it is non-null, so code
     * that reaches it after the view is destroyed throws.
     */
    private var binding: ProgressBinding? = null

    /**
     * Each Rx step has one field. onDestroyView unsubscribes each of them, and startIntroSequence
     * checks that none is still running before it starts.
     */
    private var configSubscription: Subscription? = null
    private var updateSubscription: Subscription? = null
    private var noticeSubscription: Subscription? = null
    private var loginSubscription: Subscription? = null
    private var tokenSubscription: Subscription? = null
    private var introSubscription: Subscription? = null
    private var googleSubscription: Subscription? = null
    /**
     * The delayed job that shows the notice dialog. It runs in the view lifecycle scope and is
     * also cancelled explicitly when it is replaced or when the view is destroyed.
     */
    private var noticeJob: Job? = null
    private var errorDialog: AlertDialog? = null
    private var updateNoticeDialog: AlertDialog? = null
    private var noticeDialog: AlertDialog? = null
    private var webViewController: WebViewController? = null
    /**
     * Set once the sequence finishes or hands control elsewhere: the second login screen, Play
     * services resolution or the update notice. After that, onStart skips startIntroSequence and
     * isIntroSettled reports true.
     */
    private var hasInterruptedIntro = false
    /**
     * Taken when the fragment instance is created, not when its view is. isIntroSettled measures
     * its timeout from here.
     */
    private val startTime = System.currentTimeMillis()
    private val perfTracker: PerfTracker = PerfTracker()

    /**
     * Registered as a field initializer because the AndroidX result API requires registration
     * before the fragment is created. Results from AuthSecondActivity arrive in handleAuthResult.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleAuthResult(result)
        }

    /**
     * True while a dialog is showing, once the intro was interrupted or finished,
     * or after [INTRO_SLA_MS] have passed since the fragment was created.
     */
    fun isIntroSettled(): Boolean {
        return when {
            errorDialog?.isShowing == true -> true
            updateNoticeDialog?.isShowing == true -> true
            noticeDialog?.isShowing == true -> true
            hasInterruptedIntro -> true
            else -> {
                // abs keeps the difference positive if the clock moved back. With startTime at
                // 1,000 and now at 6,000, elapsed is 5,000, so the intro counts as settled.
                val elapsed = Math.abs(System.currentTimeMillis() - startTime)
                elapsed >= INTRO_SLA_MS
            }
        }
    }

    /**
     * Re-enters the sequence at the push token step, which then continues through the remaining
     * steps as usual.
     */
    fun restartTokenRequest() {
        requestFcmToken()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProgressBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    private fun getBinding(): ProgressBinding = binding!!

    /**
     * Cancels every pending step before the binding is cleared. Otherwise Rx callbacks and the
     * delayed notice job could reach getBinding or show dialogs for a view that no longer exists.
     */
    override fun onDestroyView() {
        try {
            // The cancel is wrapped so that a failure here cannot stop the rest of the teardown.
            noticeJob?.cancel()
        } catch (e: Exception) {
        }
        noticeJob = null

        errorDialog?.dismiss()
        errorDialog = null

        updateNoticeDialog?.dismiss()
        updateNoticeDialog = null

        noticeDialog?.dismiss()
        noticeDialog = null

        webViewController?.onDestroy()
        webViewController = null

        perfTracker.release()

        // Each step's subscription is released and its field reset, so a recreated view starts
        // with empty fields.
        SubscriptionUtils.unsubscribeAll(
            googleSubscription, introSubscription, tokenSubscription, configSubscription,
            updateSubscription, noticeSubscription, loginSubscription
        )
        googleSubscription = null
        introSubscription = null
        tokenSubscription = null
        configSubscription = null
        updateSubscription = null
        noticeSubscription = null
        loginSubscription = null
        super.onDestroyView()
        // Cleared only after super.onDestroyView, mirroring its creation in onCreateView.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Once the intro has finished or handed control elsewhere, returning to the started state
        // must not run the sequence a second time.
        if (hasInterruptedIntro) {
            // A finish that came while the activity's state was saved is handed on now.
            if (binding?.progress?.visibility == View.GONE) (activity as HomeActivity).onIntroFinished()
            return
        }
        // Runs on every start until hasInterruptedIntro is set. The guards in startIntroSequence
        // keep a second start from overlapping a pending run.
        startIntroSequence()
    }

    /**
     * Entry step. It fetches remote config and then goes on to startGoogleServices whether or not
     * the fetch worked, as long as a network is available. Only onStart and the retry button of
     * the error dialog call it.
     */
    private fun startIntroSequence() {
        val activity = activity ?: return
        if (!activity.isAlive()) return
        // These guards make the method do nothing while any step is pending: a delayed notice, an
        // open dialog, or a subscription that SubscriptionUtils does not report as disposed.
        if (noticeJob?.isActive == true) return
        if (errorDialog?.isShowing == true || updateNoticeDialog?.isShowing == true || noticeDialog?.isShowing == true) return
        if (!SubscriptionUtils.allDisposed(googleSubscription, introSubscription, tokenSubscription, configSubscription, updateSubscription, noticeSubscription, loginSubscription)) return
        // The "intro" trace is stopped in finishWithMessage, while "intro_config" brackets only
        // the config fetch.
        perfTracker.start("intro")
        perfTracker.start("intro_config")
        // A fetch that takes longer than 10 seconds fails with a timeout and is handled like a
        // failed fetch. observeOn moves both outcomes to the main thread.
        introSubscription = Observable.create<Boolean> { subscriber ->
            subscriber.onStart()
            AppConfig.fetch { successful, e ->
                if (successful) {
                    subscriber.onNext(true)
                } else {
                    Timber.e(e)
                    subscriber.onError(RuntimeException(activity.getString(R.string.intro_err_firebase)))
                }
                subscriber.onCompleted()
            }
        }
        .timeout(10, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ _ ->
            perfTracker.stop("intro_config")

            // Continues the chain. The two calls after it start independent work and do not hold
            // up the sequence.
            startGoogleServices()

            FolderApi.reload()

            // Returns from the lambda only, so when the fragment is already detached just the
            // cleaner is skipped.
            val context = context ?: return@subscribe
            AlbumFileCleaner.clean(context)

        }) { throwable ->
            perfTracker.stop("intro_config")
            // A config failure is fatal only without a network. With one, the sequence goes on
            // with whatever config values are present.
            if (AppUtils.isNetworkAvailable(activity)) {
                startGoogleServices()
            } else {
                showErrorDialog(throwable)
            }
        }
    }

    /**
     * Last check before login, done at most once a day. If the installed version appears in the
     * comma-separated blocked list from remote config, a non-cancelable dialog offers the store
     * listing. Without the dialog, performAutoLogin is called directly, and both dialog buttons
     * call it as well.
     */
    private fun showUpdateNoticeDialog() {
        val activity = activity as? AppCompatActivity?
        val s = AppSettings
        val n = s.versionCheckTime
        val t1 = System.currentTimeMillis()
        // versionCheckTime is written here only when a button is pressed, so until then the check
        // repeats on every start. Because of abs, a clock moved back by more than a day also
        // triggers it.
        if (activity != null && Math.abs(t1 - n) >= TimeUnit.DAYS.toMillis(1)) {

            val versions = try {
                // For "1.4.0, 1.4.1" the list becomes [1.4.0, 1.4.1]. A missing setting leaves
                // versions null and skips the dialog.
                AppConfig.blockedVersions?.split(",")?.mapTo(ArrayList()) {
                    it.trim()
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

            // A failure reading package info yields two nulls, which also skips the dialog.
            val (versionName, packageName) = try {
                val info = AppUtils.loadPackageInfo()
                info?.versionName?.trim() to info?.packageName?.trim()
            } catch (e: Exception) {
                Timber.e(e)
                null to null
            }

            if (!packageName.isNullOrEmpty()
                    && !versionName.isNullOrEmpty()
                    && versions != null
                    && versions.contains(versionName)) {

                // Each blocked version goes on its own line with a leading space, for example "
                // 1.4.0\n 1.4.1\n", and the result fills the message's format argument.
                val sb = StringBuilder()
                versions.forEach {
                    sb.append(' ')
                        .append(it)
                        .append('\n')
                }

                // The message resource is chosen by whether the device runs Android N or later.
                val messageId =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) R.string.intro_update_alert_msg_old
                    else R.string.intro_update_alert_msg
                val message = getString(messageId, sb.toString())
                updateNoticeDialog?.dismiss()
                // Both buttons store t1, which keeps the dialog away for a day, and both continue
                // to performAutoLogin. The positive button first passes packageName to
                // ToastUtils.openStoreListing.
                updateNoticeDialog = AlertDialog.Builder(activity)
                        .setTitle(R.string.intro_update_alert_title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.intro_update_alert_ok) { _, _ ->
                            s.versionCheckTime = t1
                            ToastUtils.openStoreListing(packageName)
                            performAutoLogin()
                        }
                        .setNegativeButton(R.string.intro_update_alert_no) { _, _ ->
                            s.versionCheckTime = t1
                            performAutoLogin()
                        }
                        .show()
                return
            }
            performAutoLogin()
            return
        }
        performAutoLogin()
    }

    /**
     * Chooses how to sign in the stored account. No stored account ends the intro silently, and a
     * missing user id or password refreshes the session. A due login calls Api.login; otherwise
     * the intro ends without any login.
     */
    private fun performAutoLogin() {
        val activity = activity as BaseActivity2
        var failed = false
        // The run block ends the intro when there is no current account, and failed then stops the
        // method before account is used.
        val account = LoginAccount.findCurrent(activity.realm) ?: run {
            failed = true
            finishWithMessage(0)
            null
        }
        if (failed) return
        account ?: return

        val id = account.userId ?: ""
        // The stored password is looked up in AccountManager under the user id, with the package
        // name as the account type.
        val a = Account(id, activity.packageName)

        val am = AccountManager.get(activity)
        val pw = am.getPassword(a)
        // Without a user id or stored password a full login is impossible, so the session is
        // refreshed instead and its outcome picks the toast.
        if (id.isEmpty() || pw == null || pw.isEmpty()) {
            LoginAccount.refreshSession(activity, account) { applied ->
                finishWithMessage(if (applied) R.string.intro_login_success else R.string.intro_login_failed)
            }
        } else if (isLoginDue()) {
            val trace: Trace? = try {
                FirebasePerformance.getInstance().newTrace("intro_login")
            } catch (e: Exception) {
                null
            }
            trace?.start()

            // Any previous login attempt is dropped, so only one result can reach
            // applyLoginResult.
            loginSubscription?.unsubscribe()

            // The saved OTP token and realId are sent along with the credentials.
            val authToken = account.otpToken
            val authKey = account.realId
            loginSubscription = Api.login(id, pw, null, null, null, authToken, authKey)
                .subscribe({
                    applyLoginResult(it, true)
                    trace?.stop()
                }) {
                    // For LoginRequiredException the intro is marked interrupted, so onStart does
                    // not restart it when the user comes back. The local login is then cleared and
                    // AuthSecondActivity is started with the credentials; its result reaches
                    // handleAuthResult.
                    if (it is LoginRequiredException) {
                        hasInterruptedIntro = true
                        LoginAccount.logout()
                        AuthSecondActivity.start(activity, loginLauncher, id, pw)
                    } else {
                        // Every other failure is classified in handleLoginError.
                        handleLoginError(it)
                    }
                    trace?.stop()
                }
        } else {
            // A login within the configured interval skips the network call and ends the intro
            // silently.
            finishWithMessage(0)
        }
    }

    private fun isLoginDue(): Boolean {
        // With an interval of 3,600,000 ms, a lastLoginTime exactly 3,600,000 ms ago is already
        // due, while one 3,599,999 ms ago is not.
        val t1 = System.currentTimeMillis()
        val s = AppSettings
        val t2 = s.lastLoginTime
        // A stored login time in the future, for example after the clock moved back, counts as due.
        return t2 > t1 || (t1 - s.lastLoginTime) >= AppConfig.loginIntervalMillis
    }

    /**
     * The comparison is strict. With noticeIntervalSeconds at 600, a notice shown 600,000 ms ago
     * is not yet due, but one shown 600,001 ms ago is. abs treats a shown time in the future as
     * elapsed time.
     */
    private fun isNoticeDue(): Boolean {
        val shownAt = AppSettings.noticeShownTime
        return Math.abs(System.currentTimeMillis() - shownAt) > TimeUnit.SECONDS.toMillis(AppConfig.noticeIntervalSeconds)
    }

    /**
     * Only a RESULT_OK result that carries data counts as completed second authentication. Its
     * extra holds the account as JSON, which is applied without OTP token merging. Anything else,
     * including the user backing out, becomes a LoginRequiredException and goes through the
     * session refresh branch of handleLoginError.
     */
    private fun handleAuthResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val json = data.getStringExtra("com.zenderia.app.auth.AuthSecondActivity.EXTRA_OTP_LOGIN")
            val otp = Api.json.fromJson(json, LoginAccount::class.java)
            // otp!! throws if the extra is missing or parses to null.
            applyLoginResult(otp!!, false)
        } else {
            handleLoginError(LoginRequiredException())
        }
    }

    /**
     * Saves the account returned by the server in place of the stored one. It carries over the
     * stored loginSaved and flagSimple settings and, for a fresh password login, the previous OTP
     * token when the server sent none.
     */
    private fun applyLoginResult(otp: LoginAccount, requireOtp: Boolean) {
        val activity = activity as BaseActivity2
        val db = LoginAccount
        val account = db.findCurrent(activity.realm)
        // These values are read before db.save replaces the stored account. With no stored
        // account, both flags default to false and there is no previous token.
        val otpEnabled = account?.loginSaved ?: false
        val reloginEnabled = account?.flagSimple ?: false
        val previousToken = account?.otpToken

        var msg = 0
        // Only "1", or text that toBoolean accepts ("true" in any case), counts. The flag is
        // cleared before saving and selects the success toast.
        val resetFlag = otp.dormancy?.takeIf { it == "1" || it.toBoolean() }
        if (resetFlag != null) {
            otp.dormancy = null
            msg = R.string.intro_alert_login_succeeded
        }

        val otpToken = otp.otpToken
        val str = otpToken?.isNotEmpty() == true
        // When OTP is on or a token came back, a fresh login (requireOtp true) keeps the new token
        // or falls back to previousToken. A result from AuthSecondActivity keeps whatever token it
        // carries. Otherwise the matching MatchOtp record is deleted and the token cleared.
        if (otp.otp == "1" || otp.otp.toBoolean() || str) {
            if (requireOtp) {
                if (str) otp.otpToken = otpToken else otp.otpToken = previousToken
            }
        } else {
            MatchOtp.deleteById(activity.realm, otp.userId)
            otp.otpToken = null
        }

        db.save(otp, otpEnabled, reloginEnabled)

        // onLoginStatus runs only when pwCampaign converts to 1. A null name skips the empty-name
        // hook, while an empty name triggers it.
        otp.pwCampaign.let {
            if (it.toInt() == 1) {
                AppUtils.onLoginStatus(activity)
            }
        }

        otp.name?.let { ids ->
            if (ids.isEmpty()) {
                AppUtils.onEmptyDisplayName(activity)
            }
        }

        // msg stays 0 unless the reset flag was set, and 0 means no toast.
        finishWithMessage(msg)
    }

    /**
     * The end point of the intro. It stops the overall trace, hides the progress view, marks the
     * intro interrupted, shows the optional toast and tells HomeActivity. It then requests
     * permissions with this fragment as listener. The view must still exist, because getBinding
     * asserts the binding.
     */
    private fun finishWithMessage(@StringRes resId: Int, vararg formatArgs: Any?) {
        perfTracker.stop("intro")

        getBinding().progress.visibility = View.GONE
        // Set before onIntroFinished, so isIntroSettled and a later onStart see the intro as done.
        // onStart then calls onIntroFinished again once the progress view is gone.
        hasInterruptedIntro = true

        // resId 0 means no toast, and format arguments are applied only when some are given.
        if (resId != 0) {
            val message = if (formatArgs.isEmpty()) getString(resId) else getString(resId, *formatArgs)
            ToastUtils.showToast(activity, message)
        }

        (activity as HomeActivity).onIntroFinished()

        (activity as? AppCompatActivity)?.let {
            PermissionHelper.request(it, this)
        }
    }

    /**
     * Installs the security provider and passes a result code to checkGooglePlayServices. The code
     * 0 asks it to query Play services; any other value is the provider's own error code.
     */
    private fun startGoogleServices() {
        val activity = activity?.takeIf { it.isAlive() } ?: run {
            showErrorDialog(IllegalStateException("ctx not found."))
            return
        }

        val trace: Trace? = try {
            FirebasePerformance.getInstance().newTrace("intro_google")
        } catch (e: Exception) {
            null
        }
        trace?.start()

        googleSubscription = Observable.create<Int> { subscriber ->
            subscriber.onStart()

            when {
                // On Android N and later, a previous successful install recorded in settings skips
                // the install. Older versions call the installer on every start.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && AppSettings.isProviderInstalled -> {
                    subscriber.onNext(0)
                    subscriber.onCompleted()
                }

                else -> {
                    try {
                        // The listener may answer later, and the 10 second timeout below turns a
                        // missing answer into an error.
                        ProviderInstaller.installIfNeededAsync(activity, object : ProviderInstaller.ProviderInstallListener {
                            override fun onProviderInstalled() {
                                AppSettings.isProviderInstalled = true
                                subscriber.onNext(0)
                                subscriber.onCompleted()
                            }

                            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                                // The failure code is forwarded as a value, not as an error, so
                                // checkGooglePlayServices can decide whether the user can resolve
                                // it.
                                subscriber.onNext(errorCode)
                                subscriber.onCompleted()
                            }
                        })
                    } catch (t: Exception) {
                        // Exceptions thrown by the installer call itself go to the error branch
                        // below.
                        subscriber.onError(t)
                        subscriber.onCompleted()
                    }
                }
            }
        }
        .timeout(10, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            trace?.stop()
            checkGooglePlayServices(it)
        }) {
            trace?.stop()

            when {
                // With a network, a failed or timed-out install is ignored and Play services are
                // queried directly. Without one, the error dialog offers a retry.
                AppUtils.isNetworkAvailable(activity) -> {
                    checkGooglePlayServices(0)
                }
                else -> {
                    showErrorDialog(it)
                }
            }
        }
    }

    /**
     * Re-runs the provider step and every step after it.
     */
    fun restartGoogleServices() {
        startGoogleServices()
    }

    /**
     * The permission callbacks are empty, so the permission request in finishWithMessage has no
     * effect on the intro.
     */
    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {

    }

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {

    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {

    }

    /**
     * Decides whether the token step can run. For errorCode 0 the availability is queried;
     * otherwise the given code is judged. SUCCESS continues. A user-resolvable error stops the
     * intro and posts GooglePlayErrorEvent, and any other error shows a long toast and continues
     * anyway.
     */
    private fun checkGooglePlayServices(errorCode: Int) {
        val activity = activity?.takeIf { it.isAlive() } ?: run {
            showErrorDialog(IllegalStateException("ctx not found."))
            return
        }

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val errorCodeResult = when (errorCode) {
            0 -> googleApiAvailability.isGooglePlayServicesAvailable(activity)
            else -> errorCode
        }

        when (errorCodeResult) {
            ConnectionResult.SUCCESS -> requestFcmToken()
            else -> {
                when {
                    googleApiAvailability.isUserResolvableError(errorCodeResult) -> {
                        // The sequence stops here and can be resumed through restartGoogleServices
                        // or restartTokenRequest.
                        hasInterruptedIntro = true

                        context?.let {
                            ContextBus.post(it, GooglePlayErrorEvent(errorCodeResult))
                        }
                    }

                    else -> {
                        ToastUtils.showToast(activity, R.string.error_didnt_connect_to_google_inner, Toast.LENGTH_LONG)
                        requestFcmToken()
                    }
                }
            }
        }
    }

    /**
     * Obtains the push token, hands it to MessagingService and continues with checkSessionExpiry.
     */
    private fun requestFcmToken() {
        val activity = activity?.takeIf { it.isAlive() } ?: run {
            showErrorDialog(IllegalStateException("ctx not found."))
            return
        }

        val trace: Trace? = try {
            FirebasePerformance.getInstance().newTrace("intro_token")
        } catch (e: Exception) {
            null
        }
        trace?.start()

        tokenSubscription = tokenObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ token ->
                trace?.stop()
                MessagingService.updateToken(token)
                checkSessionExpiry()
            }) {
                trace?.stop()
                Timber.e(it)

                // A token failure is fatal only without a network. With one, the sequence
                // continues without an updated token.
                if (AppUtils.isNetworkAvailable(activity)) {
                    checkSessionExpiry()
                } else {
                    showErrorDialog(ApiException(R.string.auth_err_code_008))
                }
            }
    }

    // Falls back to the stored token when Firebase does not answer within 10 seconds.
    private fun tokenObservable(): Observable<String> {
        // Emits at once when Firebase already has the token; otherwise it emits from the
        // completion listener.
        val firebaseToken = Observable.create<String> { subscriber ->
            subscriber.onStart()
            val task: Task<String> = FirebaseMessaging.getInstance().token
            if (task.isComplete) {
                emitToken(task, subscriber)
            } else {
                task.addOnCompleteListener { result ->
                    emitToken(result, subscriber)
                }
            }
        }
        // The fallback reads the saved push token. An empty value fails with a
        // NullPointerException, which requestFcmToken treats like any other token failure.
        val storedToken = Observable.create<String> { subscriber ->
            subscriber.onStart()
            val token = AppSettings.pushToken
            if (TextUtils.isEmpty(token)) {
                subscriber.onError(NullPointerException("store token not found."))
            } else {
                subscriber.onNext(token)
            }
            subscriber.onCompleted()
        }
        // The timeout switches to storedToken only when Firebase stays silent for 10 seconds. An
        // error from the Firebase task is passed on without the fallback.
        return firebaseToken.timeout(10, TimeUnit.SECONDS, storedToken)
    }

    /**
     * Completes on success with a non-empty token. An empty token or a failed task becomes onError
     * without onCompleted.
     */
    private fun emitToken(task: Task<String>, subscriber: Subscriber<in String>) {
        if (task.isSuccessful) {
            val result = task.result
            if (TextUtils.isEmpty(result)) {
                subscriber.onError(NullPointerException("responsed token is empty."))
            } else {
                subscriber.onNext(result)
                subscriber.onCompleted()
            }
        } else {
            subscriber.onError(task.exception)
        }
    }

    /**
     * Clears web cookies when they are older than the configured age, applies the performance
     * collection setting, loads the app info and passes it to checkAppUpdate.
     */
    private fun checkSessionExpiry() {
        if (activity?.takeIf { it.isAlive() } == null) {
            showErrorDialog(IllegalStateException("ctx not found."))
            return
        }

        val trace: Trace? = try {
            FirebasePerformance.getInstance().newTrace("intro_access")
        } catch (e: Exception) {
            null
        }
        trace?.start()

        // The emitted cookie time is not used; doOnNext reads it again.
        configSubscription = Observable.just(Save.getCookieTime())
            .doOnNext { _ ->
                val maxSec = AppConfig.cookieResetSeconds
                // With cookieResetSeconds at 86,400, cookies stamped more than 86,400,000 ms ago
                // are removed and the stamp reset to now. A value of 0 or less disables the reset.
                if (maxSec > 0) {
                    val t1 = Save.getCookieTime()
                    val t2 = System.currentTimeMillis()
                    if (Math.abs(t2 - t1) > TimeUnit.SECONDS.toMillis(maxSec)) {
                        Save.setCookieTime(t2)
                        with (CookieManager.getInstance()) {
                            // flush writes the cleared cookie store to persistent storage.
                            removeAllCookies(null)
                            flush()
                        }
                    }
                }
            }
            .doOnNext {
                val e = FirebasePerformance.getInstance()
                e.setPerformanceCollectionEnabled(AppConfig.isPerformanceEnabled)
            }
            .flatMap {
                // No observeOn is applied here; checkAppUpdate switches to the main thread itself
                // before it shows a dialog.
                Api.loadAppInfo()
            }
            .subscribe({
                trace?.stop()
                checkAppUpdate(it)
            }) {
                trace?.stop()
                showErrorDialog(it)
            }
    }

    /**
     * Decides between the update prompt and the notice. If updates are enabled and
     * isUpdateAvailable agrees, the update message is loaded and shown in a dialog whose Boolean
     * answer goes to handleNoticeResult. Otherwise false goes there directly.
     */
    private fun checkAppUpdate(info: AppVersionInfo) {
        val trace: Trace? = try {
            FirebasePerformance.getInstance().newTrace("intro_update")
        } catch (e: Exception) {
            null
        }
        trace?.start()

        val s = AppSettings
        // Stored before any check, so it is saved even when no prompt follows.
        s.latestVersion = info.version

        updateSubscription = Observable.just(info)
            .map { a ->
                a.isUpdateEnabled && try {
                    // A version string that does not parse makes isUpdateAvailable throw, which
                    // counts as no update.
                    isUpdateAvailable(a.version)
                } catch (e: Exception) { false }
            }
            .flatMap { check ->
                if (check) {
                    // An empty message from the server also counts as no update in the next step.
                    Api.loadUpdateNotice().map { it.message }
                } else {
                    Observable.just("")
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { version ->
                if (!version.isNullOrEmpty()) {
                    // Recording the time and version makes isUpdateAvailable hold back the prompt
                    // for this version for the configured interval. The intro is marked
                    // interrupted because the dialog takes over.
                    s.updateNoticeTime = System.currentTimeMillis()
                    s.updateNoticeVersion = info.version
                    hasInterruptedIntro = true
                    showNoticeDialog(version)
                } else {
                    Observable.just(false)
                }
            }
            .observeOn(Schedulers.io())
            .subscribe({
                // handleNoticeResult runs on an IO thread because of the observeOn above. The
                // notice request it starts switches back to the main thread before showing
                // anything.
                trace?.stop()
                handleNoticeResult(it, info)
            }) {
                trace?.stop()
                showErrorDialog(it)
            }
    }

    /**
     * True when [version] is newer than the installed version and the update prompt
     * for it was not shown within the configured interval.
     */
    private fun isUpdateAvailable(version: String?): Boolean {
        // A null or blank version means no update.
        val latest = version?.trim()?.takeIf { it.isNotEmpty() } ?: return false
        // Only the first three dot-separated parts are used, weighted 10,000, 100 and 1. So
        // "2.10.3" becomes 21003 and "2.9.15" becomes 20915, and the latter counts as older. Fewer
        // parts or non-numeric parts throw, which checkAppUpdate turns into false.
        val target = Regex("\\.").split(latest).map { it.toInt() }.let { it[0] * 10_000 + it[1] * 100 + it[2] }
        val current = Regex("\\.").split(BuildConfig.VERSION_NAME).map { it.toInt() }.let { it[0] * 10_000 + it[1] * 100 + it[2] }
        // An installed version that is equal or newer never prompts.
        if (current >= target) {
            return false
        }
        val ts = AppSettings
        val saved = ts.updateNoticeVersion
        // The last prompt time counts only when it was for this same version. A new version uses
        // 0, so its prompt is due at once.
        val timestamp =
            if (saved?.trim() == latest) ts.updateNoticeTime else 0L
        // With updatePromptIntervalSeconds at 86,400, the same version is prompted again only
        // after more than a day.
        return Math.abs(System.currentTimeMillis() - timestamp) > TimeUnit.SECONDS.toMillis(AppConfig.updatePromptIntervalSeconds)
    }

    /**
     * A true answer from the update dialog sends the user to update and closes the activity; false
     * runs the notice step.
     */
    private fun handleNoticeResult(
        result: Boolean,
        info: AppVersionInfo
    ) {
        if (result) {
            ToastUtils.updateApp()
            activity?.finish()
            return
        }

        val trace: Trace? = try {
            FirebasePerformance.getInstance().newTrace("intro_notice")
        } catch (e: Exception) {
            null
        }
        trace?.start()

        // defer evaluates the notice settings at subscription time. Only exceptions thrown while
        // deciding become an empty notice; errors from Api.loadNotice still reach the error
        // dialog.
        noticeSubscription = Observable.defer<String> {
            // Any failure while deciding falls back to an empty notice.
            try {
                if (info.isNoticeEnabled && isNoticeDue()) {
                    Api.loadNotice()
                } else {
                    Observable.just("")
                }
            } catch (e: Exception) {
                Observable.just("")
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                trace?.stop()
                // An empty string here sends showNoticeWebView straight on to
                // showUpdateNoticeDialog.
                showNoticeWebView(it)
            }, {
                trace?.stop()
                showErrorDialog(it)
            })
    }

    /**
     * The message has its whitespace collapsed, and each <br/> or <br /> tag becomes the platform
     * line separator; a plain <br> stays as it is. The Observable<Boolean> returned here is what
     * checkAppUpdate forwards to handleNoticeResult.
     */
    private fun showNoticeDialog(s: String): Observable<Boolean> {
        return DialogFactory.create(activity as AppCompatActivity)
                    .content { builder ->
                        val separator = System.lineSeparator() ?: "\n"
                        val message = ToastUtils.collapseWhitespace(s).replace(Regex("(<br\\s?/>)"), separator)

                        builder.title(R.string.intro_dialog_announcements_title)
                        builder.message(message)
                        builder.cancelable(false)
                    }
                    .positive(R.string.intro_dialog_announcements_okay)
                    .negative(R.string.intro_dialog_announcements_cancel)
                    .show()
    }

    /**
     * Shows the notice as rendered HTML inside a dialog. It continues to showUpdateNoticeDialog
     * when the dialog is confirmed, or at once when there is nothing to show.
     */
    private fun showNoticeWebView(v: String) {
        val activity = activity?.takeIf { it.isAlive() } ?: run {
            showErrorDialog(IllegalStateException("ctx not found."))
            return
        }

        val s = ToastUtils.collapseWhitespace(v)
        if (HtmlText.isBlank(s)) {
            showUpdateNoticeDialog()
            return
        }

        this.noticeDialog?.dismiss()
        // Recorded before the dialog appears, so isNoticeDue counts from the moment the notice is
        // prepared.
        AppSettings.noticeShownTime = System.currentTimeMillis()

        val d = Jsoup.parse(s)
        // The notice HTML is parsed and rendered again with thumbnails, video and a 16.5 text size
        // before it is loaded into the web view.
        val html = HtmlRenderer.render(activity, d, includeThumbnails = true, isEnableVideo = true, textSize = 16.5f).outerHtml()

        val webView = VideoEnabledWebView(activity)
        // The web view gets a fixed height of 150 dp inside a scrolling layout, padded by 15 dp on
        // every side except the bottom.
        val tiltHeight = ViewUtils.dpToPx(150)

        webView.id = R.id.web_view
        webView.setBackgroundColor(ThemeUtils.getColor(activity, R.attr.common_bg_default_color))
            val scrollView = ScrollView(activity)
            val linearLayout = LinearLayout(activity)
            val margin = ViewUtils.dpToPx(15)

        scrollView.addView(linearLayout, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
            linearLayout.setPadding(margin, margin, margin, 0)
            linearLayout.addView(webView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, tiltHeight))
            // The previous controller is destroyed before a new one takes over the new web view.
            webViewController?.onDestroy()
            webViewController = WebViewControllerFactory.create(webView)
            WebViews.loadHtml(webView, html.toString())

        try {
            // A previously scheduled show is cancelled, so only one delayed notice dialog is
            // pending at a time.
            noticeJob?.cancel()
        } catch (e: Exception) {
        }

        // Declared locally so it captures scrollView and activity. An earlier notice dialog is
        // dismissed before the new one is built.
        fun showDialog() {
            this.noticeDialog?.dismiss()
            this.noticeDialog = AlertDialog.Builder(activity as AppCompatActivity)
                .setTitle(2132082866)
                .setView(scrollView)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> showUpdateNoticeDialog() }
                .create()
            // When the dialog shows, its positive button text grows by 2 dp worth of pixels.
            this.noticeDialog?.setOnShowListener {
                (it as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.let { button ->
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.textSize + ViewUtils.dpToPx(2))
                }
            }
            this.noticeDialog?.show()
        }

        // On Android N and later the dialog appears after 1,500 ms. The job runs in the view
        // lifecycle scope and onDestroyView also cancels it, so destroying the view cancels the
        // pending show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            noticeJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                delay(1500)
                withContext(Dispatchers.Main) {
                    showDialog()
                }
            }
        } else {
            showDialog()
        }
    }

    /**
     * Maps a login failure to a recovery path. Without a stored account the intro ends with a
     * toast. LoginRequiredException, a token error and a session error each try refreshSession and
     * pick their own success toast. A failed refresh, and any other error, goes to
     * retryLoginOrFail.
     */
    private fun handleLoginError(t: Throwable) {
        val activity = activity as BaseActivity2
        val account = LoginAccount.findCurrent(activity.realm)

        when {
            account == null -> finishWithMessage(R.string.intro_no_account)
            t is LoginRequiredException -> LoginAccount.refreshSession(activity, account) {
                when (it) {
                    true -> finishWithMessage(R.string.intro_alert_relogin_succeeded)
                    else -> retryLoginOrFail(account, R.string.intro_alert_relogin_failed)
                }
            }
            ErrorMessageUtils.isTokenError(t.message) -> LoginAccount.refreshSession(activity, account) {
                when (it) {
                    true -> finishWithMessage(R.string.intro_login_applied)
                    else -> retryLoginOrFail(account, R.string.intro_alert_relogin_failed)
                }
            }
            ErrorMessageUtils.isSessionError(t.message) -> LoginAccount.refreshSession(activity, account) {
                when (it) {
                    true -> finishWithMessage(R.string.intro_login_refreshed)
                    else -> retryLoginOrFail(account, R.string.intro_alert_relogin_failed)
                }
            }
            else -> retryLoginOrFail(account, R.string.intro_alert_login_failed)
        }
    }

    /**
     * Counts failures in settings. With loginFailCount at 0, 1 or 2 it is incremented and the
     * intro ends silently. At 3 or more, the stored account is deleted and msg is shown.
     */
    private fun retryLoginOrFail(account: LoginAccount, @StringRes msg: Int) {
        val s = AppSettings
        val t = s.loginFailCount
        if (t < 3) {
            s.loginFailCount = t + 1L
            finishWithMessage(0)
        } else {
            val db = account.realm
            // When a transaction is already open, the delete joins it; otherwise a transaction is
            // opened here.
            if (db.isInTransaction) {
                account.deleteFromRealm()
            } else {
                db.beginTransaction()
                try {
                    account.deleteFromRealm()
                    db.commitTransaction()
                } finally {
                    // Cancels the transaction only if deleteFromRealm or the commit threw before
                    // the transaction ended.
                    if (db.isInTransaction) {
                        db.cancelTransaction()
                    }
                }
            }
            finishWithMessage(msg)
        }
    }

    /**
     * Shows a non-cancelable error dialog with retry and exit buttons, and does nothing when the
     * activity is gone. The dialog is built on the main thread in the view lifecycle scope, so
     * callers on any thread can use this method.
     */
    private fun showErrorDialog(t: Throwable?) {
        val activity = activity?.takeIf { it.isAlive() } ?: return

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            t?.let {
                Timber.e(it, "error: ")
            }
            // A throwable without a message, or no throwable at all, falls back to the default
            // intro error text.
            val message = t?.message ?: getString(R.string.intro_error_msg)
            try {
                errorDialog = AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(R.string.intro_error_retry) { _, _ ->
                        onErrorDialogButton(true)
                    }
                    .setNegativeButton(R.string.common_btn_exit) { _, _ ->
                        onErrorDialogButton(false)
                    }
                    .show()
            } catch (ex: Exception) {
                // If the dialog cannot be shown, the activity is closed.
                onErrorDialogFailed(ex)
            }
        }
    }

    /**
     * Retry clears errorDialog first, because startIntroSequence returns early while an error
     * dialog is showing. Exit closes the activity.
     */
    private fun onErrorDialogButton(isRetry: Boolean) {
        when (isRetry) {
            true -> {
                errorDialog?.dismiss()
                errorDialog = null
                startIntroSequence()
            }
            else -> activity?.finish()
        }
    }

    /**
     * Logs, reports and closes the activity, since the intro cannot continue without the error
     * dialog.
     */
    private fun onErrorDialogFailed(ex: Throwable) {
        Timber.e(ex)
        CrashReporter.recordException(ex)
        activity?.finish()
    }

    companion object {
        /**
         * Used by isIntroSettled: 5,000 ms after creation the intro counts as settled, even if it
         * is still running.
         */
        private const val INTRO_SLA_MS = 5000L
    }
}
