/*
 * Shows a VoiceDownloadFragment for the server's voice link with a subject and a nick, then shows
 * VoiceCopyRightDialog over it. It checks the notice's text, closes the notice, and confirms the
 * download. The outcome is read from the completion toast and from the last insert that
 * Robolectric's content resolver recorded.
 */
package com.zenderia.app.read

import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.zenderia.app.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Saving the seed's voice comment of the stubs/ server as an MP3 file, under the voice's notice. */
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
    fun savesTheSeedVoiceAsMp3() {
        // A bare AppCompatActivity is enough to host both dialog fragments.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        VoiceDownloadFragment().apply {
            // trimEnd('/') joins the path with a single slash whether or not the base URL ends
            // with one.
            arguments = bundleOf(VoiceDownloadFragment.SUBJECT_KEY to "How do I read a file?", VoiceDownloadFragment.NICKNAME_KEY to "Guest",
                VoiceDownloadFragment.LINK_KEY to server.baseUrl().trimEnd('/') + "/voice/1.mp3")
        }.show(fragments, "voice")
        // Shown after the save dialog, so the notice sits on top of it.
        VoiceCopyRightDialog().show(fragments, "notice")
        // Runs the pending transactions, so both dialogs are added and have views.
        shadowOf(Looper.getMainLooper()).idle()

        // the voice's notice shows its text over the save dialog, and closes on its button
        val notice = fragments.findFragmentByTag("notice") as VoiceCopyRightDialog
        // Every TextView in the notice is searched for the notice resource's text.
        assertTrue(views(notice.requireView()).any { (it as? TextView)?.text == activity.getText(R.string.voice_copyright_notice) })
        notice.requireView().findViewById<View>(R.id.closeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the close button, the notice is no longer in the fragment manager.
        assertEquals(null, fragments.findFragmentByTag("notice"))

        val download = fragments.findFragmentByTag("voice") as VoiceDownloadFragment
        // The confirm button starts the download of the voice link.
        download.requireView().findViewById<View>(R.id.voice_download_confirm).performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.msg_complete_download), ShadowToast.getTextOfLatestToast())
        // The shadow content resolver records each insert; the last one is the saved file.
        val saved = shadowOf(activity.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.uri)
        // The saved name is the subject with ".mp3" appended.
        assertEquals("How do I read a file?.mp3", saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }
}
