/*
 * Checks the gallery avoid history screen against a local server with two logins. Tester blocks a
 * writer in gallery cats through the API, the screen then lists that block with its nickname and
 * reason, and after switching to writer the same screen shows a refusal toast. setUp resets the
 * RxAndroid plugins and schedulers, starts a server on a free port, points GalleryApi at it and
 * clears saved accounts, so each test starts logged out.
 */
package com.zenderia.app.gallery.history

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.Api
import com.zenderia.app.util.GalleryApi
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
import org.robolectric.shadows.ShadowToast
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers

/** A gallery's avoid history: a manager's block is listed, a user who manages nothing is refused. */
@RunWith(RobolectricTestRunner::class)
class ManageHistoryActivityTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        LoginAccount.clearAllUsers()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun loginAs(user: String, password: String) {
        var account: LoginAccount? = null
        // The extra login arguments are all null. The subscriber stores the account, and waitFor
        // blocks until it arrives before it is saved.
        Api.login(user, password, null, null, null, null, null).subscribe { account = it }
        waitFor { account != null }
        LoginAccount.save(account!!, true, false)
    }

    private fun open(galleryId: String) = Robolectric.buildActivity(ManageHistoryActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ManageHistoryActivity::class.java).putExtra("com.zenderia.app.extra.GALLERY_ID", galleryId)).setup().get()

    @Test
    fun aManagersBlockIsListedAndOthersAreRefused() {
        loginAs("tester", "pass1234")
        var blocked = false
        // The block is made with reason spam, and the test waits for the reply before opening the
        // screen.
        GalleryApi.blockWriter("cats", 2, "spam").subscribe { blocked = true }
        waitFor { blocked }
        val screen = open("cats")
        val list = screen.findViewById<RecyclerView>(R.id.manage_history_list)
        // Two adapter rows are expected, and row 0 must be the new block.
        waitFor { list.adapter!!.itemCount == 2 }
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.history_nickname_content).text.contains("Writer"))
        assertEquals("spam", list.getChildAt(0).findViewById<TextView>(R.id.history_reason_content).text.toString())

        loginAs("writer", "write5678")
        // The second screen is not kept; only its toast is checked.
        open("cats")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Only the gallery's managers can do this.", ShadowToast.getTextOfLatestToast())
    }
}
