/*
 * Sends a guest voice comment to programming/3 through GalleryApi before the read screen opens, so
 * the screen's first load already lists it. The test then finds the comment's play button and its
 * VoiceHolder. It registers a 3-second length for the holder's URL with ShadowMediaPlayer and taps
 * play and then stop, checking the time label and the button's word. setUp resets the Rx Android
 * schedulers and starts a new server; tearDown stops it.
 */
package com.zenderia.app.read

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.model.PostInfo
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.post.fragments.PostReadFragment
import com.zenderia.app.read.ReplyRequest.NoteDraft
import com.zenderia.app.read.holder.VoiceHolder
import com.zenderia.app.util.GalleryApi
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers
import java.io.File
import com.zenderia.app.waitFor

/** Playing a voice comment of the stubs/ server from its row on the read screen. */
@RunWith(RobolectricTestRunner::class)
class ReadVoiceCommentTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Returns the view and all of its descendants, depth first, parent before children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun voiceCommentPlaysFromItsRow() {
        // A 64-byte file holding the bytes 0 to 63, sent as the voice.
        val record = File.createTempFile("voice", ".mp3").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        var sent = false
        GalleryApi.sendVoiceReply(NoteDraft().postInfo(PostInfo(galleryId = "programming", postNumber = 3))
            .name("Guest").password("pw").record(record), false).subscribe { sent = true }
        // The upload must finish before the screen is built, so the post is loaded with the
        // comment already on it.
        waitFor { sent }

        val activity = Robolectric.buildActivity(PostContainerFullActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PostContainerFullActivity::class.java)
                .putExtra(ExtraKeys.GALLERY_ID, "programming").putExtra(ExtraKeys.POST_NUMBER, 3)).setup().get()
        // Both lookups run again on every call, because the fragment and its rows only appear
        // after loading.
        fun list() = activity.supportFragmentManager.fragments.filterIsInstance<PostReadFragment>().lastOrNull()?.view
        fun playButton() = list()?.let { views(it) }.orEmpty().firstOrNull { it.id == R.id.read_comment_voice_play }
        waitFor { playButton() != null }
        val play = playButton()!!
        // findContainingViewHolder maps the button back to the holder of its row.
        val holder = views(list()!!).filterIsInstance<RecyclerView>().first()
            .findContainingViewHolder(play) as VoiceHolder
        // the row plays the file the server keeps under the comment's link (the player stand-in is told its length)
        val url = holder.voiceUrl!!
        assertTrue(url, url.startsWith(server.baseUrl()))
        // The media info is registered for the data source the player is given, built from the
        // same URL: 3,000 ms long, with a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
            ShadowMediaPlayer.MediaInfo(3_000, 0))

        play.performClick()
        val time = holder.itemView.findViewById<TextView>(R.id.read_comment_voice_time)
        // The label ends with the total length: 3,000 ms shows as "/ 0:03".
        waitFor { time.text.endsWith("/ 0:03") }
        // While it plays, the button reads "Stop".
        assertEquals("Stop", holder.playButton.text.toString())
        assertTrue(time.text.toString(), time.text.endsWith("/ 0:03"))
        // A second tap stops playback, and the button goes back to "Play".
        play.performClick()
        waitFor { holder.playButton.text.toString() == "Play" }
        assertEquals("Play", holder.playButton.text.toString())
    }
}
