/*
 * Logs in through LoginActivity against a local CommunityServer on a free port; the server, the
 * saved users and the RxAndroid hooks are reset before each test. submit fills the id and password
 * fields and taps the button. The tests then run the main looper through waitFor until the screen
 * finishes or a toast appears.
 */
package com.zenderia.app.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.widget.EditText
import com.zenderia.app.R
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.waitFor
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers

/** The login screen against the stubs/ server: a seed account gets in, a wrong password doesn't. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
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

    /**
     * Returns right after the click; the login reply arrives later on the main thread, so callers
     * must wait for it.
     */
    private fun submit(id: String, password: String): Activity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.login_id)!!.setText(id)
        activity.findViewById<EditText>(R.id.login_password)!!.setText(password)
        activity.findViewById<android.view.View>(R.id.login_button)!!.performClick()
        return activity
    }

    @Test
    fun seedAccountLogsInAndKeepsItsPasswordForReLogin() {
        val activity = submit("tester", "pass1234")
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("tester", LoginAccount.currentUserId())
        // The password is kept in the system account named by the user id, with the package name
        // as account type.
        assertEquals("pass1234", AccountManager.get(activity).getPassword(Account("tester", activity.packageName)))
    }

    @Test
    fun wrongPasswordIsRefusedAndNoAccountIsSaved() {
        val activity = submit("tester", "wrong")
        // Any toast ends the wait, and its text must then be the wrong-credentials message.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The ID or password is wrong.", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Nothing is saved on a refused login, so there is no current user.
        assertNull(LoginAccount.currentUserId())
    }
}
