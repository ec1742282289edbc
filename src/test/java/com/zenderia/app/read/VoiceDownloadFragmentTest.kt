package com.zenderia.app.read

import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.zenderia.app.model.PostInfo
import com.zenderia.app.post.fragments.VoiceDownloadFragment
import com.zenderia.app.read.ReplyRequest.NoteDraft
import com.zenderia.app.R
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.GalleryApi
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rx.Observable
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers
import java.io.File
import java.lang.ref.WeakReference

/** Saving a voice comment of the stubs/ server as an MP3 file. */
@RunWith(RobolectricTestRunner::class)
class VoiceDownloadFragmentTest {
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

    /** Answers arrive on the main looper, so it is run while waiting. */
    private fun <T : Any> await(call: Observable<T>): T {
        var value: T? = null
        call.subscribe { value = it }
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value!!
    }

    @Test
    fun savesVoiceCommentAsMp3() {
        val voice = ByteArray(64) { it.toByte() }
        val record = File.createTempFile("voice", ".mp3").apply { writeBytes(voice) }
        val post = PostInfo(galleryId = "programming", postNumber = 4)
        await(GalleryApi.sendVoiceReply(NoteDraft().postInfo(post).name("Guest").password("pw").record(record), false))
        val url = await(FolderRepository.loadReplies(WeakReference(null), "programming", 4, 1, null, null, null, null))
            .commentList!!.last().voiceUrl!!

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = VoiceDownloadFragment()
        fragment.arguments = bundleOf(VoiceDownloadFragment.SUBJECT_KEY to "hello voice",
            VoiceDownloadFragment.LINK_KEY to server.baseUrl().trimEnd('/') + url)
        fragment.show(activity.supportFragmentManager, "voice")
        shadowOf(Looper.getMainLooper()).idle()
        fragment.requireView().findViewById<android.view.View>(R.id.voice_download_confirm).performClick()

        val end = System.currentTimeMillis() + 20_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(activity.getString(R.string.msg_complete_download), ShadowToast.getTextOfLatestToast())
        val saved = shadowOf(activity.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("hello voice.mp3", saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }
}
