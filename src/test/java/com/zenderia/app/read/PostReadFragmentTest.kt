package com.zenderia.app.read

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.fragments.PostReadFragment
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
import org.robolectric.Shadows.shadowOf
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers

/** Reading a post of the stubs/ server on the read screen. */
@RunWith(RobolectricTestRunner::class)
class PostReadFragmentTest {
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

    private fun open(galleryId: String, postNo: Int): PostReadFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PostReadFragment.newInstance(Bundle().apply {
            putString(ExtraKeys.GALLERY_ID, galleryId)
            putInt(ExtraKeys.POST_NUMBER, postNo)
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.postInfo != null && fragment.bindingOf().rvMain.childCount > 0 }
        return fragment
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun readsPostBodyAndComments() {
        val fragment = open("programming", 2)
        val binding = fragment.bindingOf()
        assertEquals("How do I read a file?", binding.titleBar.title)
        val shown = texts(binding.rvMain)
        assertTrue(shown.toString(), "Asking about file reading." in shown)
        assertTrue(shown.toString(), "Writer: Use a buffered reader." in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("<") } && shown.any { it.startsWith(">") })
    }
}
