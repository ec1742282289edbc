/*
 * Exercises PostPushSettingFragment as a dialog over a BaseActivity, with arguments that name a
 * post and its writer, against a CommunityServer. Tapping a row toggles a follow. tap() waits for
 * the progress view to become GONE, and only then does the test read the switches, the server's
 * follow records and ArticleRealm. The first test logs in through Api and saves the account before
 * opening the dialog. The second opens with no account and expects the switch to turn back off,
 * with the server's message shown as a toast.
 */
package com.zenderia.app.post.fragments

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.realm.ArticleRealm
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.Api
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.waitFor
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers

/** Push settings of a post and its writer, saved on the stubs/ server and on the device. */
@RunWith(RobolectricTestRunner::class)
class PostPushSettingFragmentTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        // Rx Android hooks and schedulers are reset before each test, so settings left by another
        // test class do not carry over.
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        // Accounts are cleared so that the test without login starts logged out, whatever ran
        // before it.
        LoginAccount.clearAllUsers()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Each call builds a new host. The arguments are set before show(), so they are already
     * present when the fragment is created.
     */
    private fun open(): PostPushSettingFragment {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        return PostPushSettingFragment().apply {
            arguments = bundleOf(
                PostPushSettingFragment.KEY_GALLERY_ID to "programming", PostPushSettingFragment.KEY_GALLERY_NAME to "Programming",
                PostPushSettingFragment.KEY_POST_NUMBER to "2", PostPushSettingFragment.KEY_POST_SUBJECT to "How do I read a file?",
                PostPushSettingFragment.KEY_WRITER_USER_ID to "writer", PostPushSettingFragment.KEY_WRITER_USER_NICKNAME to "Writer",
            )
            show(host.supportFragmentManager, "push")
            // Idling lets the dialog transaction complete, so requireView() works for the caller.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun PostPushSettingFragment.tap(id: Int) {
        requireView().findViewById<View>(id).performClick()
        // The progress view going back to GONE is taken as the end of the request that the tap
        // started.
        waitFor { requireView().findViewById<View>(R.id.post_push_setting_progress).visibility == View.GONE }
    }

    private fun PostPushSettingFragment.isOn(id: Int) = requireView().findViewById<SwitchCompat>(id).isChecked

    @Test
    fun followingAPostAndItsWriterIsSavedOnTheServer() {
        var account: LoginAccount? = null
        // Login is done through the real Api against the server, and the wait ends once the
        // subscriber has stored the account.
        Api.login("tester", "pass1234", null, null, null, null, null).subscribe { account = it }
        waitFor { account != null }
        LoginAccount.save(account!!, true, false)
        val dialog = open()
        // The own-post row stays hidden because the logged-in user "tester" is not the post's
        // writer "writer".
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.post_push_setting_my_post).visibility)

        dialog.tap(R.id.post_push_setting_article)
        assertTrue(dialog.isOn(R.id.post_push_setting_article_enable))
        // The server keys the post follow as gallery id and post number joined by a colon.
        assertTrue(server.follows("tester", "article", "programming:2"))
        // The followed post is also recorded on the device through ArticleRealm.
        assertEquals("2", ArticleRealm.current()!!.postNumber)

        dialog.tap(R.id.post_push_setting_user)
        assertTrue(server.follows("tester", "user", "programming:writer"))
        // A second tap on the post row removes the follow on the server and clears the local
        // record as well.
        dialog.tap(R.id.post_push_setting_article)
        assertFalse(server.follows("tester", "article", "programming:2"))
        assertNull(ArticleRealm.current())
    }

    @Test
    fun withoutLoginTheSwitchGoesBackAndTheCauseIsShown() {
        val dialog = open()
        // Without a login the request fails, so the switch must end up off and the cause must be
        // shown as a toast.
        dialog.tap(R.id.post_push_setting_user)
        assertFalse(dialog.isOn(R.id.post_push_setting_user_enable))
        assertEquals("login required", ShadowToast.getTextOfLatestToast())
    }
}
