package com.zenderia.app.main.login

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenderia.app.R
import com.zenderia.app.realm.LoginAccount
import io.realm.Realm

/**
 * Picks the account to act as among those kept on this device (the current one and the accounts
 * kept for simple login); the picked one becomes the current account.
 */
class SettingSimpleLoginFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val accounts = Realm.getDefaultInstance().use { realm ->
            realm.where(LoginAccount::class.java).sort("profileIndex").findAll()
                .map { it.primaryKey to (it.name ?: it.primaryKey ?: "") }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.scrap_account_select)
            .setItems(accounts.map { it.second }.toTypedArray()) { _, which -> choose(accounts[which].first) }
            .create()
    }

    private fun choose(primaryKey: String?) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                r.where(LoginAccount::class.java).findAll().forEach { it.flagChoose = it.primaryKey == primaryKey }
            }
        }
    }
}
