package com.zenderia.app.msg

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.zenderia.app.util.AppSettings

/**
 * The push service. It keeps the latest push token, which the intro falls back on when Firebase
 * does not answer in time.
 */
class MessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        updateToken(token)
    }

    companion object {
        @JvmStatic
        fun updateToken(token: String?) {
            if (!token.isNullOrEmpty()) AppSettings.pushToken = token
        }

        /**
         * The launcher shows the count of the posted notifications; with nothing unread they are
         * cleared.
         */
        @JvmStatic
        fun updateBadgeCount(context: Context, count: Int) {
            if (count <= 0) NotificationManagerCompat.from(context).cancelAll()
        }
    }
}
