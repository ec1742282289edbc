package com.zenderia.app.auth

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import com.zenderia.app.util.Tool

/**
 * Reminds a gallery's owner whose account has no second sign-in step to set one up; the
 * positive button opens the page that changes the account's authentication.
 */
class AuthDialog(private val activity: Activity) : AlertDialog(activity) {

    /** Names the account [id] in the message. */
    fun setAccountId(id: String?) {
        setMessage(activity.getString(R.string.gallery_auth_recheck, id.orEmpty()))
    }

    init {
        setButton(DialogInterface.BUTTON_POSITIVE, activity.getText(android.R.string.ok)) { _, _ ->
            (activity as? AppCompatActivity)?.let(Tool::openChangeAuthPage)
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, activity.getText(R.string.cancel)) { _, _ -> }
    }
}
