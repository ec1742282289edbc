/*
 * Logs in as writer, opens the info activity for major gallery programming and follows its manage
 * link into the entrust form. It then checks that an empty id is refused and that handing the
 * gallery to tester succeeds. The transfer is confirmed by its effect: after the activity
 * finishes, GalleryApi.checkAvoid on the gallery fails for writer.
 */
package com.zenderia.app.gallery.info

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zenderia.app.R
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.type.GalleryType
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers

/** A major gallery's owner hands it to another user from the entrust form its info page opens. */
@RunWith(RobolectricTestRunner::class)
class MajorEntrustFragmentTest {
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

    @Test
    fun anEmptyIdIsRefusedAndTheOwnerHandsTheGalleryOver() {
        var account: LoginAccount? = null
        Api.login("writer", "write5678", null, null, null, null, null).subscribe { account = it }
        waitFor { account != null }
        LoginAccount.save(account!!, true, false)
        val intent = Intent(RuntimeEnvironment.getApplication(), MinorMoreActivity::class.java)
            .putExtra(MinorMoreActivity.EXTRA_GALLERY_TYPE, GalleryType.MAJOR.value)
            .putExtra(MinorMoreActivity.EXTRA_GALLERY_ID, "programming")
        val screen = Robolectric.buildActivity(MinorMoreActivity::class.java, intent).setup().get()
        val manage = screen.findViewById<View>(R.id.minor_hot_container)
        // The test waits until the manage container is shown before tapping its link.
        waitFor { manage.isShown }
        screen.findViewById<View>(R.id.minor_hot_all).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The done item is used with the field still empty, and the no-user-id toast must appear.
        shadowOf(screen).clickMenuItem(R.id.action_done)
        assertEquals(screen.getString(R.string.toast_no_user_id), ShadowToast.getTextOfLatestToast())

        // The id is typed with spaces around it, and the transfer still goes through.
        screen.findViewById<EditText>(R.id.major_entrust_input_value).setText(" tester ")
        shadowOf(screen).clickMenuItem(R.id.action_done)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
        var managed: Boolean? = null
        // checkAvoid serves as a probe of writer's management rights; isSuccess false means writer
        // no longer manages programming.
        GalleryApi.checkAvoid("programming", null, 0, false, null).subscribe { managed = it.isSuccess }
        waitFor { managed != null }
        assertEquals(false, managed)
    }
}
