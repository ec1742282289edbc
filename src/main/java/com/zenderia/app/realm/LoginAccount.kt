/*
 * Stores a logged-in account as a Realm object and tracks which stored account is current. At most
 * one record is meant to carry flagChoose, and every lookup of the current user goes through
 * findChosen on that flag; the no-argument lookups open and close the default Realm themselves.
 * Saving a login result (save, saveUserAsync, reLogin) unselects every record, deletes those not
 * flagged simple, and then writes the new one as chosen. Logging out either only unselects a
 * simple-login record or deletes it, and the Activity variant also removes the system
 * AccountManager entry first. The remaining helpers turn a dialog type or a thrown error into a
 * DialogSpec that DialogFactory shows.
 */
package com.zenderia.app.realm

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zenderia.app.Application
import com.zenderia.app.R
import com.zenderia.app.auth.LoginActivity
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.http.HttpStatusException
import com.zenderia.app.main.login.ImageNoteBinder
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.read.FolderApi
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.TextUtils2
import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.Sort
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import rx.Subscription
import rx.functions.Action1
import app.text.StringUtils
import java.util.concurrent.TimeUnit

open class LoginAccount : RealmObject() {
    /**
     * Set to the current time on each save in saveUserInRealm.
     */
    var timestamp: Long = 0

    /**
     * Carried over from a stored simple-login record with the same userNumber when a new login is
     * saved. It is handed to ImageNoteBinder.unbind whenever its record is deleted.
     */
    var sessionToken: String? = null

    /**
     * Slot number for simple-login accounts, chosen by nextProfileIndex or reused from an existing
     * record with the same userNumber.
     */
    var profileIndex: Int = 0

    /**
     * Realm primary key and also the AccountManager account name (with the package name as type)
     * used by getPassword and removeAccount.
     */
    @PrimaryKey
    var primaryKey: String? = null

    @Index
    var loginSaved: Boolean = false

    /**
     * Records with this flag survive saveUserInRealm's cleanup and are only unselected on logout,
     * never deleted.
     */
    @Index
    var flagSimple: Boolean = false

    /**
     * Marks the current account, which findChosen returns.
     */
    @Index
    var flagChoose: Boolean = false

    @SerializedName("user_no")
    var userNumber: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("stype")
    var stype: String? = null

    @SerializedName("is_adult")
    var adult: Int = 0

    @SerializedName("is_dormancy")
    var dormancy: String? = null

    @SerializedName("is_otp")
    var otp: String? = null

    @SerializedName("otp_token")
    var otpToken: String? = null

    @SerializedName("is_bot")
    var bot: Boolean = false

    @Ignore
    @SerializedName("result")
    var result: Boolean = false

    @Ignore
    @SerializedName("cause")
    var cause: String? = null

    @Ignore
    @SerializedName("is_email")
    var email: String? = null

    @SerializedName("pw_campaign")
    var pwCampaign: Int = 0

    @SerializedName("mail_send")
    var mailSend: String? = null

    /**
     * Matched by findByRealId and sent to GalleryApi.login on reLogin.
     */
    var realId: String? = null

    @SerializedName("is_gonick")
    var goNick: Int = 0

    @SerializedName("best_galler")
    var bestGallery: String? = null

    @SerializedName("best_date")
    var bestDate: String? = null

    @Ignore
    @SerializedName("is_security_code")
    var securityCode: String? = null

    @Ignore
    @SerializedName("auth_change")
    var authChange: Int? = 0

    /**
     * Message text, positive-button string resource, and the handler that receives the dialog's
     * Boolean result.
     */
    class DialogSpec(
        val message: String?,
        val buttonRes: Int,
        val action: Action1<Boolean>
    )

    companion object {
        @JvmStatic
        fun isCategoryOne(categoryValue: Int): Boolean {
            return categoryValue == 1
        }

        @JvmStatic
        fun isBestType(galleryType: String?): Boolean {
            return galleryType == "best_t"
        }

        /**
         * Opens the default Realm only for this lookup and closes it before returning, so only the
         * plain String leaves the block.
         */
        fun getUserNumber(): String? {
            return Realm.getDefaultInstance().use { realm ->
                LoginAccount.getUserNumberOf(realm)
            }
        }

        @JvmStatic
        fun currentUserId(): String? {
            return Realm.getDefaultInstance().use { realm ->
                LoginAccount.getUserIdOf(realm)
            }
        }

        /**
         * Primary key of the chosen account, read through a short-lived default Realm on each
         * access.
         */
        @JvmStatic
        val currentKey: String?
            get() {
                return Realm.getDefaultInstance().use { realm ->
                    LoginAccount.getPrimaryKeyOf(realm)
                }
            }

        @JvmStatic
        fun getPrimaryKeyOf(realm: Realm): String? {
            return findCurrent(realm)?.primaryKey
        }

        @JvmStatic
        fun getUserNumberOf(realm: Realm): String? {
            return findCurrent(realm)?.userNumber
        }

        /**
         * Same result as findCurrent(realm)?.userId: null when no account is chosen or the chosen
         * one has no userId.
         */
        @JvmStatic
        fun getUserIdOf(realm: Realm): String? {
            val account: LoginAccount? = findCurrent(realm)
            return if (account != null) account.userId else null
        }

        /**
         * Null account reports false. A simple-login account is only unselected, with
         * FolderApi.reset and a true result, and any exception there reports false instead. Any
         * other account goes through the AccountManager logout path.
         */
        @JvmStatic
        fun refreshSession(
            activity: BaseActivity2,
            account: LoginAccount?,
            callback: (Boolean) -> Unit
        ) {
            if (account == null) {
                callback.invoke(false)
            } else if (account.flagSimple) {
                try {
                    val realm: Realm = account.realm
                    // Realm rejects a nested beginTransaction on the same thread, so the flag is
                    // written directly when the caller already holds a write transaction.
                    if (realm.isInTransaction) {
                        account.flagChoose = false
                    } else {
                        realm.beginTransaction()
                        try {
                            account.flagChoose = false
                            realm.commitTransaction()
                        } catch (e: Throwable) {
                            // Cancelling keeps the Realm from being left in an open write
                            // transaction before the error is rethrown to the outer catch.
                            if (realm.isInTransaction) {
                                realm.cancelTransaction()
                            }
                            throw e
                        }
                    }
                    FolderApi.reset()
                    callback.invoke(true)
                } catch (e: Exception) {
                    callback.invoke(false)
                }
            } else {
                logout(activity, account, callback)
            }
        }

        /**
         * Starts asynchronous AccountManager removal and resets FolderApi at once, before the
         * removal callback runs. The Realm record is deleted only when removal reports success.
         */
        @JvmStatic
        fun logout(
            activity: Activity,
            login: LoginAccount,
            callback: (Boolean) -> Unit
        ) {
            removeAccount(activity, login.primaryKey) { b -> logoutInTransaction(login, callback, b) }
            FolderApi.reset()
        }

        /**
         * Runs as the removal callback with b holding the AccountManager result. It reports true
         * only when removal succeeded and the account object is still valid, which is the case
         * where it deletes the record after unbinding its session token.
         */
        private fun logoutInTransaction(
            currentAccount: LoginAccount,
            result: (Boolean) -> Unit,
            b: Boolean
        ) {
            if (b) {
                // The object may already have been deleted or its Realm closed by the time the
                // callback arrives; isValid is false then and nothing is touched.
                if (currentAccount.isValid) {
                    val token = currentAccount.sessionToken
                    if (token != null) {
                        ImageNoteBinder.unbind(token)
                    }
                    var realm: Realm = currentAccount.realm
                    if (realm.isInTransaction) {
                        currentAccount.deleteFromRealm()
                    } else {
                        realm.beginTransaction()
                        try {
                            currentAccount.deleteFromRealm()
                            realm.commitTransaction()
                        } catch (e: Throwable) {
                            if (realm.isInTransaction) {
                                realm.cancelTransaction()
                            }
                            throw e
                        }
                    }

                    result.invoke(true)
                } else {
                    result.invoke(false)
                }
            } else {
                result.invoke(false)
            }
        }

        /**
         * Logs out the chosen account inside a write transaction on the default Realm without
         * touching AccountManager. It does nothing when no account is chosen.
         */
        fun logout() {
            Realm.getDefaultInstance().use { realm ->
                if (realm.isInTransaction) {
                    logoutCurrentInRealm(realm)
                } else {
                    realm.beginTransaction()
                    try {
                        logoutCurrentInRealm(realm)
                        realm.commitTransaction()
                    } catch (e: Throwable) {
                        if (realm.isInTransaction) {
                            realm.cancelTransaction()
                        }
                        throw e
                    }
                }
            }
        }

        private fun logoutCurrentInRealm(realm: Realm) {
            val current: LoginAccount = findCurrent(realm) ?: return
            if (current.flagSimple) {
                // A simple-login account is only unselected, not removed.
                try {
                    // The account's Realm is the one the caller opened a transaction on, so the
                    // already-in-transaction branch is the one normally taken from logout().
                    val accountRealm: Realm = current.realm
                    if (accountRealm.isInTransaction) {
                        current.flagChoose = false
                    } else {
                        accountRealm.beginTransaction()
                        try {
                            current.flagChoose = false
                            accountRealm.commitTransaction()
                        } catch (e: Throwable) {
                            if (accountRealm.isInTransaction) {
                                accountRealm.cancelTransaction()
                            }
                            throw e
                        }
                    }
                } catch (ignored: Exception) {
                }
            } else {
                // Non-simple accounts are deleted outright, and their session token is unbound
                // first while the object is still readable.
                val token = current.sessionToken
                if (token != null) {
                    ImageNoteBinder.unbind(token)
                }
                val accountRealm: Realm = current.realm
                if (accountRealm.isInTransaction) {
                    current.deleteFromRealm()
                } else {
                    accountRealm.beginTransaction()
                    try {
                        current.deleteFromRealm()
                        accountRealm.commitTransaction()
                    } catch (e: Throwable) {
                        if (accountRealm.isInTransaction) {
                            accountRealm.cancelTransaction()
                        }
                        throw e
                    }
                }
            }
            FolderApi.reset()
        }

        /**
         * The block runs while the Realm is open and receives a managed object, so its result must
         * not be a managed object used after return. Returns null without calling the block when
         * no account is chosen.
         */
        fun <T> withCurrentUser(onParams: (LoginAccount) -> T): T? {
            return Realm.getDefaultInstance().use { realm ->
                val account = findCurrent(realm) ?: return@use null
                onParams.invoke(account)
            }
        }

        /**
         * A detached copy of the current account, readable after the Realm is closed; null when
         * no account is selected.
         */
        @JvmStatic
        fun current(): LoginAccount? = withCurrentUser { it.realm.copyFromRealm(it) }

        /**
         * stype of the chosen account, or null when none is chosen.
         */
        @JvmStatic
        fun loginType(): String? = withCurrentUser { it.stype }

        /**
         * Deletes every stored account, so that none is current afterwards.
         */
        @JvmStatic
        fun clearAllUsers() {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { it.where(LoginAccount::class.java).findAll().deleteAllFromRealm() }
            }
        }

        /**
         * Returns realId itself when a record with that realId exists and null otherwise; for
         * example, a stored "abc" gives "abc" and an unknown id gives null.
         */
        @JvmStatic
        fun getRealIdOf(realm: Realm?, realId: String?): String? {
            return findByRealId(realm, realId)?.realId
        }

        @JvmStatic
        fun getOtpTokenOf(realm: Realm?, realId: String?): String? {
            return findByRealId(realm, realId)?.otpToken
        }

        /**
         * True when now is less than one day past the parsed time. If parsing yields null, the
         * base is 0, so the result is false for any current clock; a time two hours ago gives
         * true.
         */
        @JvmStatic
        fun isWithinOneDay(time: String?): Boolean {
            val date = TextUtils2.parseDate(time)
            return System.currentTimeMillis() < (date?.time ?: 0L) + TimeUnit.DAYS.toMillis(
                1L
            )
        }

        /**
         * A null Realm gives null. When several records share the realId, findFirst picks the
         * first in query order.
         */
        @JvmStatic
        fun findByRealId(realm: Realm?, realId: String?): LoginAccount? {
            return realm?.where(LoginAccount::class.java)
                ?.equalTo("realId", realId)
                ?.findFirst()
        }

        /**
         * Null Realm gives null; otherwise the chosen record from an unfiltered query.
         */
        @JvmStatic
        fun findCurrent(realm: Realm?): LoginAccount? {
            return if (realm != null) findChosen(realm.where(LoginAccount::class.java)) else null
        }

        /**
         * Logs in again with the chosen account's key, the password stored in AccountManager, its
         * OTP token and realId. On success it saves the response with the old loginSaved and
         * flagSimple values; on failure it shows a generic toast and ignores the error details.
         */
        @JvmStatic
        fun reLogin(realm: Realm?, context: Context): Subscription {
            // With no usable Realm, the default instance is opened just long enough to read the
            // account and start the request. Every value the callbacks need is copied into locals
            // first, because the Realm is closed when use returns.
            if (realm == null || realm.isClosed) {
                return Realm.getDefaultInstance().use { defaultRealm ->
                    val account: LoginAccount? = findCurrent(defaultRealm)
                    val loginSaved: Boolean = account?.loginSaved ?: false
                    val isTemporary: Boolean = account?.flagSimple ?: false
                    val password: String? = getPassword(account?.primaryKey)
                    GalleryApi.login(
                        account?.primaryKey,
                        password,
                        null,
                        null,
                        null,
                        account?.otpToken,
                        account?.realId
                    ).subscribe(
                        { loginAccount: LoginAccount? ->
                            saveAfterRefresh(loginSaved, isTemporary, loginAccount)
                        }, { err ->
                            showLoginError(context, err)
                        }
                    )
                }
            }
            // Both branches build the same request; this one reads from the caller's open Realm,
            // which stays the caller's to close.
            val account: LoginAccount? = findCurrent(realm)
            val loginSaved = account?.loginSaved ?: false
            val isTemporary = account?.flagSimple ?: false
            val password = getPassword(account?.primaryKey)
            return GalleryApi.login(
                account?.primaryKey,
                password,
                null,
                null,
                null,
                account?.otpToken,
                account?.realId
            ).subscribe(
                { loginAccount: LoginAccount? ->
                    saveAfterRefresh(
                        loginSaved,
                        isTemporary,
                        loginAccount
                    )
                }, { err ->
                    showLoginError(context, err)
                }
            )
        }

        /**
         * Returns null when the fragment is detached or its host is not an AppCompatActivity;
         * otherwise it returns the subscription of the shown error dialog.
         */
        fun showErrorDialog(
            fragment: Fragment,
            error: Throwable
        ): Subscription? {
            return (fragment.activity as? AppCompatActivity)?.let {
                DialogFactory.create(it)
                    .showError(error)
            }
        }

        fun createDialog(
            fragment: Fragment,
            defaultType: Int,
            galleryId: String,
            cause: Int = 0
        ): Subscription? {
            return (fragment.activity as? AppCompatActivity)?.let {
                createActionDialog(
                    it,
                    defaultType,
                    galleryId,
                    cause
                )
            }
        }

        /**
         * Null under the same host conditions as showErrorDialog; otherwise it delegates to the
         * Activity overload.
         */
        fun createErrorDialog(
            fragment: Fragment,
            error: Throwable,
            galleryId: String,
            dialogUserNo: Int = 0
        ): Subscription? {
            (fragment.activity as? AppCompatActivity)?.let {
                return createErrorDialog(
                    it,
                    error,
                    galleryId,
                    dialogUserNo
                )
            }
            return null
        }

        /**
         * Adapts the login callback's argument order to save(account, loginSaved, isTemporary).
         */
        private fun saveAfterRefresh(
            loginSaved: Boolean,
            isTemporary: Boolean,
            loginAccount: LoginAccount?
        ): Unit {
            return save(loginAccount, loginSaved, isTemporary)
        }

        private fun showLoginError(
            context: Context,
            error: Throwable
        ): Unit {
            Toast.makeText(
                context,
                R.string.msg_authc_failure_unknown,
                Toast.LENGTH_LONG
            ).show()
        }

        /**
         * Picks the message, button and action by defaultType: 1 offers the login screen, 4 and 5
         * open the link held in the msg_userban string, and any other value opens a link built
         * from galleryId and cause. Types 1 and the default finish the activity whichever button
         * is pressed, while 4 and 5 leave it open.
         */
        fun buildDialogSpec(
            activity: AppCompatActivity,
            defaultType: Int,
            galleryId: String,
            cause: Int = 0
        ): DialogSpec {
            val buttonRes: Int
            val action: Action1<Boolean>
            val messageRes: Int
            when (defaultType) {
                1 -> {
                    action = Action1 { b ->
                        if (b) {
                            activity.startActivity(LoginActivity.createIntent(activity, false))
                        }
                        activity.finish()
                    }
                    messageRes = R.string.login_error_message
                    buttonRes = R.string.action_authc
                }
                4 -> {
                    // Links are resolved when the spec is built, not when the button is pressed.
                    val link: String = activity.getString(R.string.msg_userban)
                    action = Action1 { b ->
                        if (b) {
                            openUrl(activity, link)
                        }
                    }
                    messageRes = R.string.login_error_password
                    buttonRes = R.string.title_new_alert
                }
                5 -> {
                    val link: String = activity.getString(R.string.msg_userban)
                    action = Action1 { b ->
                        if (b) {
                            openUrl(activity, link)
                        }
                    }
                    messageRes = R.string.login_error_blocked
                    buttonRes = R.string.title_new_alert
                }
                else -> {
                    // For example, defaultType 0 with the default cause 0 builds the link from
                    // galleryId, 0 and the GalleryType derived from galleryId.
                    val url = GalleryApi.buildLink(
                        galleryId,
                        cause,
                        GalleryType.of(galleryId)
                    )
                    action = Action1 { b ->
                        if (b) {
                            openUrl(activity, url)
                        }
                        activity.finish()
                    }
                    messageRes = R.string.login_error_network
                    buttonRes = R.string.title_new_alert
                }
            }
            return DialogSpec(activity.getString(messageRes), buttonRes, action)
        }

        /**
         * loggedIn is a non-blank current user id, read through a fresh default Realm. The message
         * is always error.message, which may be null. An HttpStatusException opens the
         * login_required string as a link in both login states. Other errors offer the login
         * screen to a logged-in user and the gallery link otherwise, and each action finishes the
         * activity.
         */
        fun buildErrorDialogSpec(
            activity: AppCompatActivity,
            error: Throwable,
            galleryId: String,
            dialogUserNo: Int = 0
        ): DialogSpec {
            val loggedIn = StringUtils.isNotBlank(currentUserId())
            // Only the logged-in non-HTTP case switches the button to action_authc.
            var buttonRes = R.string.title_new_alert
            val message: String?
            val action: Action1<Boolean>
            if (error is HttpStatusException) {
                if (loggedIn) {
                    message = error.message
                    action = Action1 { b ->
                        val text = activity.getString(R.string.login_required)
                        if (b) {
                            openUrl(activity, text)
                        }
                        activity.finish()
                    }
                } else {
                    message = error.message
                    action = Action1 { b ->
                        val text = activity.getString(R.string.login_required)
                        if (b) {
                            openUrl(activity, text)
                        }
                        activity.finish()
                    }
                }
            } else if (loggedIn) {
                message = error.message
                action = Action1 { b ->
                    if (b) {
                        activity.startActivity(LoginActivity.createIntent(activity, false))
                    }
                    activity.finish()
                }
                buttonRes = R.string.action_authc
            } else {
                message = error.message
                val url = GalleryApi.buildLink(
                    galleryId,
                    dialogUserNo,
                    GalleryType.of(galleryId)
                )
                action = Action1 { b ->
                    if (b) {
                        openUrl(activity, url)
                    }
                    activity.finish()
                }
            }
            return DialogSpec(message, buttonRes, action)
        }

        /**
         * Builds the spec and shows it with a cancel button; the dialog's Boolean result goes
         * straight to spec.action.
         */
        private fun createActionDialog(
            activity: AppCompatActivity,
            defaultType: Int,
            galleryId: String,
            cause: Int = 0
        ): Subscription {
            val spec = buildDialogSpec(activity, defaultType, galleryId, cause)
            return DialogFactory.create(activity)
                .content { it.message(spec.message) }
                .positive(spec.buttonRes)
                .negative(android.R.string.cancel)
                .show()
                .subscribe(spec.action)
        }

        private fun createErrorDialog(
            activity: AppCompatActivity,
            error: Throwable,
            galleryId: String,
            dialogUserNo: Int = 0
        ): Subscription {
            val spec = buildErrorDialogSpec(activity, error, galleryId, dialogUserNo)
            return DialogFactory.create(activity)
                .content { it.message(spec.message) }
                .positive(spec.buttonRes)
                .negative(android.R.string.cancel)
                .show()
                .subscribe(spec.action)
        }

        /** Opens [url] in the browser. */
        private fun openUrl(activity: Activity, url: String) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        /**
         * Looks up the stored password for the AccountManager account named by primaryKey,
         * returning null at once when the key is null.
         */
        private fun getPassword(primaryKey: String?): String? {
            val context = Application.context()
            return AccountManager.get(context).getPassword(
                Account(
                    primaryKey ?: return null,
                    context.packageName
                )
            )
        }

        /**
         * Asks AccountManager to remove the account named by the key. The callback gets
         * KEY_BOOLEAN_RESULT from the result bundle, or false when the bundle is null, reading it
         * throws, or the removal call itself throws.
         */
        @JvmStatic
        private fun removeAccount(
            activity: Activity,
            account: String?,
            result: (Boolean) -> Unit
        ) {
            val am: AccountManager = AccountManager.get(activity)
            // With no key there is no account to build, so nothing is removed.
            if (account == null) {
                return
            }
            val accountRef = Account(account, activity.packageName)
            try {
                am.removeAccount(
                    accountRef, activity,
                    { accountManagerFuture ->
                        var bool: Boolean? = null
                        try {
                            val bundle: Bundle? = accountManagerFuture.result
                            if (bundle != null) {
                                bool = bundle.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)
                            }
                        } catch (ignored: Exception) { }
                        result.invoke(bool ?: false)
                    }, null
                )
            } catch (e: Exception) {
                result.invoke(false)
            }
        }

        /**
         * Must run inside a write transaction. It unselects every record and deletes non-simple
         * ones, then looks up a surviving record with the same userNumber to reuse its session
         * token and profile slot. It writes the new account as chosen and updates its
         * AccountState. A null account leaves the Realm with no chosen record.
         */
        private fun saveUserInRealm(
            account: LoginAccount?,
            loginSaved: Boolean,
            isTemporary: Boolean,
            realm: Realm
        ): Unit {
            // Unselect every account and drop those not kept for simple login.
            realm.where(LoginAccount::class.java).findAll()?.forEach {
                it.flagChoose = false
                if (!it.flagSimple) {
                    val token = it.sessionToken
                    if (token != null) {
                        ImageNoteBinder.unbind(token)
                    }
                    it.deleteFromRealm()
                }
            }
            // Only simple-login records can match here, since non-simple ones were just deleted in
            // this transaction; a new non-simple login therefore gets a null sessionToken.
            val existing: LoginAccount? = realm.where(LoginAccount::class.java)
                .equalTo("userNumber", account?.userNumber)
                .findFirst()
            val sessionToken = existing?.sessionToken
            // With no match, a fresh slot is taken, e.g. existing simple slots 0 and 2 give 1.
            val profileIndex = existing?.profileIndex ?: nextProfileIndex(realm)
            if (account != null) {
                account.loginSaved = loginSaved
                account.flagChoose = true
                account.flagSimple = isTemporary
                account.timestamp = System.currentTimeMillis()
                account.sessionToken = sessionToken
                account.profileIndex = profileIndex

                // Inserts or replaces the record by primaryKey.
                realm.copyToRealmOrUpdate(account)
                val previous: AccountState? = AccountState.find(account.primaryKey)
                val state = AccountState()
                // Keeps the earlier name, update time and dismissed flag when an AccountState
                // exists for this key, and otherwise starts from the key and zero or false.
                state.accountName = previous?.accountName ?: account.primaryKey
                state.updatedAt = previous?.updatedAt ?: 0L
                state.dismissed = previous?.dismissed ?: false
                // bestDate is copied only when it is unchanged; otherwise the field stays as a new
                // AccountState has it.
                if (account.bestDate == previous?.bestDate) {
                    state.bestDate = previous?.bestDate
                }
                realm.copyToRealmOrUpdate(state)
                FolderApi.reset()
            }
        }

        // Returns the first unused slot among simple-login accounts, or the next one after the highest.
        private fun nextProfileIndex(realm: Realm): Int {
            // Simple-login slots in ascending order; the first position whose slot differs from
            // its position is a gap. For example, slots 0, 1 and 3 give 2, while 0, 0 and 1 give
            // 1.
            val accounts = realm.where(LoginAccount::class.java)
                .equalTo("flagSimple", true)
                .sort("profileIndex", Sort.ASCENDING)
                .findAll()
            val gap: Int? = accounts.withIndex()
                .firstOrNull { it.value.profileIndex != it.index }
                ?.index
            // With no gap, the answer is the highest slot plus one (0, 1 and 2 give 3), and 0 when
            // no simple-login record exists.
            return gap
                ?: realm.where(LoginAccount::class.java)
                    .equalTo("flagSimple", true)
                    .max("profileIndex")
                    ?.toInt()
                    ?.plus(1)
                ?: 0
        }

        /**
         * Narrows the given query to chosen records and returns the first one, or null.
         */
        @JvmStatic
        fun findChosen(query: RealmQuery<LoginAccount>): LoginAccount? {
            return query.equalTo("flagChoose", true).findFirst()
        }

        /**
         * Runs saveUserInRealm in a transaction on the default Realm, joining one already open on
         * this thread. It then clears loginCheckTime and stamps lastLoginTime, which are reached
         * only if the write did not throw.
         */
        @JvmStatic
        fun save(account: LoginAccount?, loginSaved: Boolean, isTemporary: Boolean): Unit {
            Realm.getDefaultInstance().use { realm ->
                if (realm.isInTransaction) {
                    saveUserInRealm(account, loginSaved, isTemporary, realm)
                } else {
                    realm.beginTransaction()
                    try {
                        saveUserInRealm(account, loginSaved, isTemporary, realm)
                        realm.commitTransaction()
                    } catch (e: Throwable) {
                        if (realm.isInTransaction) {
                            realm.cancelTransaction()
                        }
                        throw e
                    }
                }
            }
            AppSettings.loginCheckTime = 0L
            AppSettings.lastLoginTime = System.currentTimeMillis()
        }

        /**
         * Runs the same save on Realm's background transaction thread. The settings are written
         * inside that block before the commit, and onCompletion receives null on success or the
         * error on failure.
         */
        @JvmStatic
        fun saveUserAsync(
            account: LoginAccount?,
            loginSaved: Boolean,
            isTemporary: Boolean,
            onCompletion: (Throwable?) -> Unit
        ) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransactionAsync(
                    { transactionRealm ->
                        saveUserInRealm(account, loginSaved, isTemporary, transactionRealm)
                        AppSettings.loginCheckTime = 0L
                        AppSettings.lastLoginTime = System.currentTimeMillis()
                    },
                    { onCompletion.invoke(null) },
                    { error -> onCompletion.invoke(error) }
                )
            }
        }
    }
}
