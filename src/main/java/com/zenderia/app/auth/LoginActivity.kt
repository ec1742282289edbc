package com.zenderia.app.auth

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.GalleryApi
import rx.Subscription

/**
 * The login screen: the id and password go to the server, and the account it returns becomes the
 * current one, with a system account holding the password for later re-logins. It answers
 * RESULT_OK (and the authenticator's response when AccountManager opened it) once logged in.
 */
class LoginActivity : BaseActivity() {

    companion object {
        private const val EXTRA_SIMPLE = "EXTRA_SIMPLE"
        private const val EXTRA_PACKAGE_IDX = "EXTRA_PACKAGE_IDX"

        /** [simple] keeps the account as a simple-login profile beside the others. */
        @JvmStatic
        fun createIntent(context: Context, simple: Boolean): Intent =
            Intent(context, LoginActivity::class.java).putExtra(EXTRA_SIMPLE, simple)

        /** Opens the login for a dccon purchase; the package index comes back with the result. */
        @JvmStatic
        fun start(context: Context?, packageIdx: String, launcher: ActivityResultLauncher<Intent>) {
            context ?: return
            launcher.launch(createIntent(context, false).putExtra(EXTRA_PACKAGE_IDX, packageIdx))
        }
    }

    private var loginSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val id = ActivityCompat.requireViewById<EditText>(this, R.id.login_id)
        val password = ActivityCompat.requireViewById<EditText>(this, R.id.login_password)
        ActivityCompat.requireViewById<Button>(this, R.id.login_button).setOnClickListener {
            login(id.text.toString().trim(), password.text.toString())
        }
    }

    private fun login(id: String, password: String) {
        if (loginSubscription?.isUnsubscribed == false) return
        loginSubscription = GalleryApi.login(id, password, null, null, null, null, null)
            .subscribe({ account ->
                AccountManager.get(this).run {
                    val systemAccount = Account(id, packageName)
                    if (!addAccountExplicitly(systemAccount, password, null)) setPassword(systemAccount, password)
                }
                LoginAccount.save(account, true, intent.getBooleanExtra(EXTRA_SIMPLE, false))
                authenticatorResponse()?.onResult(Bundle().apply {
                    putString(AccountManager.KEY_ACCOUNT_NAME, id)
                    putString(AccountManager.KEY_ACCOUNT_TYPE, packageName)
                })
                setResult(RESULT_OK, Intent().putExtra(EXTRA_PACKAGE_IDX, intent.getStringExtra(EXTRA_PACKAGE_IDX)))
                finish()
            }) { error ->
                Toast.makeText(this, error.message ?: getString(R.string.msg_authc_failure_unknown), Toast.LENGTH_LONG).show()
            }
    }

    private fun authenticatorResponse(): AccountAuthenticatorResponse? = IntentCompat.getParcelableExtra(
        intent, AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, AccountAuthenticatorResponse::class.java
    )

    override fun onDestroy() {
        loginSubscription?.unsubscribe()
        super.onDestroy()
    }
}
