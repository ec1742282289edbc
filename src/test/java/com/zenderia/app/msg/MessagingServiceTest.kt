/*
 * Feeds a RemoteMessage straight into MessagingService.onMessageReceived and follows what it
 * produces. That is the notification posted with the gallery id as tag and the post number as id,
 * the unread count, and the post screen its content intent opens. Opening the post must cancel the
 * notice and bring the count back to zero.
 */
package com.zenderia.app.msg

import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.post.fragments.PostReadFragment
import com.zenderia.app.startServer
import com.zenderia.app.util.AppSettings
import com.zenderia.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message as Firebase hands it to the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own server, stopped in tearDown.
     */
    private val server = startServer()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aMessagePostsANoticeCountedForTheBadgeThatOpensItsPost() {
        val notices = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundleOf(
            "gallery_id" to "programming", "content_no" to "2", "title" to "Programming", "message" to "A new comment")))
        // Looked up by tag programming and id 2, taken from gallery_id and content_no. !! fails if
        // nothing was posted.
        val notice = notices.getNotification("programming", 2)!!
        assertEquals("A new comment", shadowOf(notice).contentText)
        assertEquals(1, AppSettings.messageCount())

        // savedIntent is the Intent inside the PendingIntent, so the screen starts exactly as a
        // tap on the notice would start it.
        val screen = Robolectric.buildActivity(PostContainerFullActivity::class.java, shadowOf(notice.contentIntent).savedIntent).setup().get()
        // The subject is the one the server holds for post 2 of programming.
        waitFor { screen.supportFragmentManager.fragments.filterIsInstance<PostReadFragment>().singleOrNull()?.postInfo?.subject == "How do I read a file?" }
        waitFor { notices.getNotification("programming", 2) == null }
        assertEquals(0, AppSettings.messageCount())
    }
}
