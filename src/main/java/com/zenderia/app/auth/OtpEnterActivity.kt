package com.zenderia.app.auth

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.core.app.ActivityCompat
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.otp.OtpAccountDb
import com.zenderia.app.util.otp.OtpAccountDb.OtpType

/**
 * Adds an OTP account by its setup key, typed in by hand. A key that isn't Base32 is refused; an
 * added one sends the user back to the account list, which reloads in onNewIntent.
 */
class OtpEnterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp_enter)
        val name = ActivityCompat.requireViewById<EditText>(this, R.id.otp_enter_name)
        val key = ActivityCompat.requireViewById<EditText>(this, R.id.otp_enter_key)
        ActivityCompat.requireViewById<Button>(this, R.id.otp_enter_add).setOnClickListener {
            val db = OtpAccountDb(this)
            try {
                db.add(null, key.text.toString(), OtpType.TOTP, OtpAccountDb.DEFAULT_PERIOD, null, name.text.toString().trim())
            } catch (e: IllegalArgumentException) {
                ToastUtils.showToast(this, R.string.otp_invalid_key)
                return@setOnClickListener
            } finally {
                db.close()
            }
            OtpCodeActivity.start(this)
            finish()
        }
    }
}
