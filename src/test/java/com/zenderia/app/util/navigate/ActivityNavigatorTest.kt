/*
 * Each test opens a PostContainerFullActivity for the programming gallery, posts a NavigateRequest
 * from it, drains the main looper and then checks Robolectric's record of started activities. The
 * in-place case expects nothing started and a single PostReadFragment holding the post number; the
 * others check each started intent's class, extras and flags.
 */
package com.zenderia.app.util.navigate

import android.content.Intent
import android.os.Looper
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.post.PostContainerTransActivity
import com.zenderia.app.post.fragments.PostReadFragment
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.type.GalleryMode
import com.zenderia.app.util.GalleryApi
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A NavigateRequest posted to a gallery screen opens the Activity (or the screen's own post view) its target names. */
@RunWith(RobolectricTestRunner::class)
class ActivityNavigatorTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        // GalleryApi is pointed at whatever address the started server reports, so no port is
        // hard-coded.
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Gives a fresh activity taken through create, start and resume, with the programming gallery
     * as its only extra.
     */
    private fun open(): PostContainerFullActivity = Robolectric.buildActivity(PostContainerFullActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PostContainerFullActivity::class.java)
            .putExtra(ExtraKeys.GALLERY_ID, "programming")).setup().get()

    @Test
    fun samePostWindowOpensThePostInPlace() {
        val activity = open()
        activity.postEvent(NavigateRequest(NavigationTarget.NavigationOptions("programming", postNumber = 3)))
        // Idling the main looper lets any work the event queued there run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        val read = activity.supportFragmentManager.fragments.filterIsInstance<PostReadFragment>().single()
        assertEquals(3, read.postNumber())
    }

    @Test
    fun newWindowsAndReadOnlyTargetsStartTheirActivity() {
        val activity = open()
        activity.postEvent(NavigateRequest(NavigationTarget.NavigationOptions("cats", postNumber = 2, newWindow = true)))
        shadowOf(Looper.getMainLooper()).idle()
        val post = shadowOf(activity).nextStartedActivity
        assertEquals(PostContainerTransActivity::class.java.name, post.component?.className)
        assertEquals(2, post.getIntExtra(ExtraKeys.POST_NUMBER, 0))
        // The new post window is expected without FLAG_ACTIVITY_CLEAR_TOP, so masking the flags
        // with it gives 0.
        assertEquals(0, post.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val other = open()
        other.postEvent(NavigateRequest(NavigationTarget.NavigationOptions("cats", newWindow = true)))
        shadowOf(Looper.getMainLooper()).idle()
        val gallery = shadowOf(other).nextStartedActivity
        assertEquals(PostContainerFullActivity::class.java.name, gallery.component?.className)
        assertEquals("cats", gallery.getStringExtra(ExtraKeys.GALLERY_ID))
        // The -1 fallback shows that a plain gallery target leaves the mode extra out.
        assertEquals(-1, gallery.getIntExtra("com.zenderia.app.extra.GALLERY_MODE", -1))

        val third = open()
        // Read-only with clearHistory is expected to open the Trans activity in READ_ONLY mode and
        // finish the screen that sent the request.
        third.postEvent(NavigateRequest(NavigationTarget.NavigationOptions("cats", readOnly = true), clearHistory = true))
        shadowOf(Looper.getMainLooper()).idle()
        val readOnly = shadowOf(third).nextStartedActivity
        assertEquals(PostContainerTransActivity::class.java.name, readOnly.component?.className)
        assertEquals(GalleryMode.READ_ONLY.ordinal, readOnly.getIntExtra("com.zenderia.app.extra.GALLERY_MODE", -1))
        assertTrue(third.isFinishing)
    }
}
