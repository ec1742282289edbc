package com.zenderia.app.msg

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenderia.app.R
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.util.AppSettings

/**
 * The push service. It keeps the latest push token, which the intro falls back on when Firebase
 * does not answer in time, and posts each message as a notice of its post: tagged with the gallery
 * id and numbered by the post, which the gallery screen clears once the notice is touched. The
 * message's data carries an alarm's keys (gallery_id, content_no, title, message).
 */
class MessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        updateToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val galleryId = message.data["gallery_id"] ?: return
        val postNumber = message.data["content_no"]?.toIntOrNull() ?: 0
        val open = Intent(this, PostContainerFullActivity::class.java)
            .putExtra(ExtraKeys.PUSH_ALERT_TOUCHED, true)
            .putExtra(ExtraKeys.GALLERY_ID, galleryId)
            .putExtra(ExtraKeys.POST_NUMBER, postNumber)
        val notices = NotificationManagerCompat.from(this)
        notices.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.app_name)).build()
        )
        val notice = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push_mini)
            .setContentTitle(message.data["title"])
            .setContentText(message.data["message"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, galleryId.hashCode() * 31 + postNumber, open,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        notices.notify(galleryId, postNumber, notice)
        AppSettings.setMessageCount(AppSettings.messageCount() + 1)
    }

    companion object {
        private const val CHANNEL_ID = "push"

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
