/*
 * Drives PushNoticeListActivity as the logged-in "tester" against a CommunityServer. It deletes
 * one notice row and then all rows in edit mode, and checks the results by asking the server for
 * counts through GalleryApi.getNotices. setUp logs in and saves the account before any screen is
 * built. confirm() presses the positive button of the latest dialog, which is the step each delete
 * waits on.
 */
package com.zenderia.app.push

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.model.notice.NoticeType
import com.zenderia.app.R
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.Api
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.waitFor
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers

/** The notice lists: a row's delete and "delete all" in edit mode reach the server. */
@RunWith(RobolectricTestRunner::class)
class PushNoticeListActivityTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        LoginAccount.clearAllUsers()
        var account: LoginAccount? = null
        Api.login("tester", "pass1234", null, null, null, null, null).subscribe { account = it }
        waitFor { account != null }
        LoginAccount.save(account!!, true, false)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun serverCount(type: NoticeType): Int {
        // Starting at -1 lets the wait tell "no answer yet" apart from an answer of zero.
        var count = -1
        // Only page 1 is asked for, so the count is the size of that page's list of alarms.
        GalleryApi.getNotices(type, 1).subscribe { count = it!!.alarms!!.size }
        waitFor { count >= 0 }
        return count
    }

    private fun confirm() {
        // The dialog may show up only after queued work runs, so the wait checks that it is
        // showing before its button is pressed.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun myActivityRowsAreDeletedOneByOneAndAll() {
        val screen = Robolectric.buildActivity(PushNoticeListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_list)
        // The list must settle at three rows, and the first one must hold the expected message.
        waitFor { list.childCount == 3 }
        assertEquals("Use a buffered reader.", list.getChildAt(0).findViewById<TextView>(R.id.notice_message).text.toString())

        list.getChildAt(0).findViewById<TextView>(R.id.notice_delete).performClick()
        confirm()
        waitFor { list.adapter!!.itemCount == 2 }
        // After one row is deleted, the server reports one MY_POST notice.
        assertEquals(1, serverCount(NoticeType.MY_POST))

        // Edit mode is entered through the menu, and the list's title view then acts as delete-all
        // once it is confirmed.
        shadowOf(screen).clickMenuItem(R.id.push_notice_edit)
        screen.findViewById<TextView>(R.id.recycler_list_title_view).performClick()
        confirm()
        // Waits until MY_POST is empty. ARTICLE still reports two afterwards, so delete-all
        // touches only the MY_POST kind.
        waitFor { serverCount(NoticeType.MY_POST) == 0 }
        assertEquals(0, serverCount(NoticeType.MY_POST))
        assertEquals(2, serverCount(NoticeType.ARTICLE))
    }
}
