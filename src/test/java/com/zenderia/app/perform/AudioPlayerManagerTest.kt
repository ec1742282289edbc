/*
 * Plays a temp .mp3 through AudioPlayerManager for a plain AppCompatActivity. ShadowMediaPlayer's
 * media info provider gives the clip its length. The provider runs when the player loads a source,
 * so it also shows which thread did the loading. The second test checks that the bound listener
 * still gets playing reports after the screen is paused and resumed.
 */
package com.zenderia.app.perform

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.waitFor
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/** Playing a local clip through the manager of a bare screen (the player stand-in is told its length). */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerManagerTest {
    /**
     * Created empty. The clip's length comes from the media info provider.
     */
    private val clip = File.createTempFile("voice", ".mp3").path

    @Test
    fun playLoadsTheClipOffTheMainThread() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val loadThread = AtomicReference<Thread>()
        // Records the calling thread. 3,000 ms is the clip length handed back.
        ShadowMediaPlayer.setMediaInfoProvider { loadThread.set(Thread.currentThread()); ShadowMediaPlayer.MediaInfo(3_000, 0) }

        AudioPlayerManager.getInstance(activity).getPlayer(clip)!!.play()
        waitFor { loadThread.get() != null }
        // Fails if the load ran on the main looper's thread.
        assertNotSame(Looper.getMainLooper().thread, loadThread.get())
    }

    @Test
    fun progressGoesOnAfterPauseAndResume() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val reports = AtomicInteger()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        AudioPlayerManager.getInstance(screen.get())
            .bindPlayer(clip) { _, playing, _, _ -> if (playing) reports.incrementAndGet() }!!.play()
        waitFor { reports.get() > 0 }

        screen.pause()
        // A real 500 ms pause while the screen is paused, then one idle to run posted work, before
        // resuming.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        screen.resume()
        // Reset after resume, so only reports sent after resuming satisfy the wait.
        reports.set(0)
        waitFor { reports.get() > 0 }
    }
}
