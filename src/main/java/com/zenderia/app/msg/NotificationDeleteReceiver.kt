package com.zenderia.app.msg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.zenderia.app.util.AppSettings

/**
 * Clears the push notice of a post once it was opened from that notice: the gallery screen sends
 * [ACTION_POST_REPLIED] with the notice's extras, the gallery id as the notice's tag and the post
 * number as its id. The badge's unread count drops by that notice.
 */
class NotificationDeleteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_POST_REPLIED) return
        val galleryId = intent.getStringExtra("com.zenderia.app.extra.GALLERY_ID") ?: return
        NotificationManagerCompat.from(context).cancel(galleryId, intent.getIntExtra("com.zenderia.app.extra.POST_NUMBER", 0))
        AppSettings.setMessageCount((AppSettings.messageCount() - 1).coerceAtLeast(0))
    }

    companion object {
        const val ACTION_POST_REPLIED = "com.zenderia.app.action.POST_REPLIED"
    }
}
