package com.zenderia.app.main.login

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.realm.LoginAccount
import java.lang.ref.WeakReference

/**
 * Shows the signed-in account's image note (its profile image, with its name where a label is
 * given) in the views a screen hands in. Views bound for an account with a session token are
 * remembered under that token, and [unbind] hides them when the session ends.
 */
object ImageNoteBinder {
    private val boundViews = mutableMapOf<String, MutableList<WeakReference<View>>>()

    @JvmStatic
    fun bind(circle: View, image: ImageView, account: LoginAccount) {
        circle.visibility = View.VISIBLE
        showImage(image, account)
        remember(account, circle)
    }

    @JvmStatic
    fun bindProfile(name: TextView, icon: ImageView, account: LoginAccount) {
        showName(name, account)
        showImage(icon, account)
    }

    @JvmStatic
    fun unbind(token: String) {
        boundViews.remove(token)?.forEach { it.get()?.visibility = View.GONE }
    }

    private fun showName(label: TextView, account: LoginAccount) {
        label.text = account.name
        label.visibility = View.VISIBLE
        remember(account, label)
    }

    private fun showImage(image: ImageView, account: LoginAccount) {
        image.setImageResource(R.drawable.icon_personal)
        image.visibility = View.VISIBLE
        remember(account, image)
    }

    private fun remember(account: LoginAccount, view: View) {
        val token = account.sessionToken ?: return
        boundViews.getOrPut(token) { mutableListOf() }.add(WeakReference(view))
    }
}
