package com.zenderia.app.read

import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.post.fragments.PostReadFragment
import com.zenderia.app.post.fragments.VoiceCopyRightDialog
import com.zenderia.app.post.fragments.VoiceDownloadFragment
import com.zenderia.app.startServer
import com.zenderia.app.waitFor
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
import org.robolectric.shadows.ShadowToast

/** Saving a voice comment of the stubs/ server as an MP3 file from its row on the read screen. */
@RunWith(RobolectricTestRunner::class)
class VoiceDownloadFragmentTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun voiceRowSavesTheSeedVoiceAsMp3() {
        val activity = Robolectric.buildActivity(PostContainerFullActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PostContainerFullActivity::class.java)
                .putExtra(ExtraKeys.GALLERY_ID, "programming").putExtra(ExtraKeys.POST_NUMBER, 2)).setup().get()
        fun list() = activity.supportFragmentManager.fragments.filterIsInstance<PostReadFragment>().lastOrNull()?.view
            ?.let { views(it) }.orEmpty().filterIsInstance<RecyclerView>().firstOrNull()
        fun saveButton() = list()?.let { views(it) }.orEmpty().firstOrNull { it.id == R.id.read_comment_voice_save }
        waitFor { (list()?.adapter?.itemCount ?: 0) > 0 }
        list()!!.scrollToPosition(list()!!.adapter!!.itemCount - 1)
        waitFor { saveButton() != null }
        saveButton()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the voice's notice shows its text over the save dialog, and closes on its button
        val fragments = activity.supportFragmentManager
        val notice = fragments.findFragmentByTag(VoiceCopyRightDialog::class.java.name) as VoiceCopyRightDialog
        assertTrue(views(notice.requireView()).any { (it as? TextView)?.text == activity.getText(R.string.voice_copyright_notice) })
        notice.requireView().findViewById<View>(R.id.closeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, fragments.findFragmentByTag(VoiceCopyRightDialog::class.java.name))

        // the dialog is filled from the comment (its post's subject, as it has no text) and saves the server's voice
        val download = fragments.findFragmentByTag(VoiceDownloadFragment::class.java.name) as VoiceDownloadFragment
        assertEquals("Guest", download.requireView().findViewById<TextView>(R.id.nickname).text.toString())
        download.requireView().findViewById<View>(R.id.voice_download_confirm).performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.msg_complete_download), ShadowToast.getTextOfLatestToast())
        val saved = shadowOf(activity.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("How do I read a file?.mp3", saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }
}
