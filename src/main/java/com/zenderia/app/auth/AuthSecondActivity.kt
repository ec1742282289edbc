/*
 * Asks for the one-time code of a login the server has left open. start launches the screen with
 * the id and password as extras, and the confirm button sends them with the trimmed code. A
 * successful login puts the returned account, as JSON, into the result with RESULT_OK and closes
 * the screen. A failure shows the error in a toast and leaves the screen open for another try.
 */
package com.zenderia.app.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.util.Api
import rx.Subscription

/**
 * The second step of a login that the server asks an OTP code for: the id and password come in the
 * Intent, the code is typed here, and the account the server returns goes back as JSON in
 * [EXTRA_OTP_LOGIN] with RESULT_OK.
 */
class AuthSecondActivity : BaseActivity() {

    companion object {
        const val EXTRA_OTP_LOGIN = "com.zenderia.app.auth.AuthSecondActivity.EXTRA_OTP_LOGIN"
        private const val EXTRA_ID = "com.zenderia.app.auth.AuthSecondActivity.EXTRA_ID"
        private const val EXTRA_PW = "com.zenderia.app.auth.AuthSecondActivity.EXTRA_PW"

        @JvmStatic
        fun start(activity: Activity, launcher: ActivityResultLauncher<Intent>, id: String, pw: String) {
            launcher.launch(Intent(activity, AuthSecondActivity::class.java).putExtra(EXTRA_ID, id).putExtra(EXTRA_PW, pw))
        }
    }

    private var loginSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_second)
        val code = ActivityCompat.requireViewById<EditText>(this, R.id.auth_code)
        ActivityCompat.requireViewById<Button>(this, R.id.auth_confirm).setOnClickListener {
            login(code.text.toString().trim())
        }
    }

    private fun login(code: String) {
        // An empty code is ignored, and so is a tap while an earlier request is still running.
        if (code.isEmpty() || loginSubscription?.isUnsubscribed == false) return
        loginSubscription = Api.login(intent.getStringExtra(EXTRA_ID), intent.getStringExtra(EXTRA_PW), code, null, null, null, null)
            .subscribe({ account ->
                setResult(RESULT_OK, Intent().putExtra(EXTRA_OTP_LOGIN, Api.json.toJson(account)))
                finish()
            }) { error ->
                Toast.makeText(this, error.message ?: getString(R.string.msg_authc_failure_unknown), Toast.LENGTH_LONG).show()
            }
    }

    override fun onDestroy() {
        // Unsubscribing drops a late answer, so it cannot call setResult or finish on a destroyed
        // screen.
        loginSubscription?.unsubscribe()
        super.onDestroy()
    }
}
