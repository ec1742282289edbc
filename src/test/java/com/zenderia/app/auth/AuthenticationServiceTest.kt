/*
 * Binds AuthenticationService with the authenticator intent and calls addAccount through its
 * binder as the system would. It then completes the login screen it asks for, against a local
 * CommunityServer started on a free port. The response stub collects every bundle the
 * authenticator sends: the first carries the login intent, the last the new account's name and
 * type. Setup resets the RxAndroid scheduler hooks and the saved users, so hooks and users left by
 * other tests do not carry over.
 */
package com.zenderia.app.auth

import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import com.zenderia.app.R
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.GalleryApi
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers

/** The system's "add account" through the app's authenticator service, against the stubs/ server. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationServiceTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        // Drops any main-thread scheduler hook left registered, so replies come through the real
        // main looper, which this test runs by hand.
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
    fun addAccountOpensTheLoginWhoseSuccessAddsTheSystemAccountAndAnswersTheSystem() {
        val app = RuntimeEnvironment.getApplication()
        // Grants the account manager permission that the account calls below need.
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        val binder = Robolectric.buildService(AuthenticationService::class.java).create().get()
            .onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        val answers = mutableListOf<Bundle>()
        val response = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) {
                answers += value
            }
            override fun onRequestContinued() = Unit
            override fun onError(errorCode: Int, errorMessage: String?) = Unit
        }
        // Uses this package as the account type, with no features or options; answers.single()
        // just after shows that the reply has already arrived.
        IAccountAuthenticator.Stub.asInterface(binder).addAccount(response, app.packageName, null, null, Bundle())

        val intent = answers.single().getParcelable(AccountManager.KEY_INTENT, Intent::class.java)!!
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.login_id).setText("tester")
        login.findViewById<EditText>(R.id.login_password).setText("pass1234")
        login.findViewById<android.view.View>(R.id.login_button).performClick()
        // Runs the main looper for up to ten seconds, because the login reply is delivered there;
        // the loop ends early once the screen finishes.
        val end = System.currentTimeMillis() + 10_000
        while (!login.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The system account is stored under the package name as its type.
        assertEquals(listOf("tester"), AccountManager.get(app).getAccountsByType(app.packageName).map { it.name })
        assertEquals("tester", answers.last().getString(AccountManager.KEY_ACCOUNT_NAME))
        assertEquals(app.packageName, answers.last().getString(AccountManager.KEY_ACCOUNT_TYPE))
    }
}
