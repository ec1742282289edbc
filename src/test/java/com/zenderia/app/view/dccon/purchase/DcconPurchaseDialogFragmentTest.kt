package com.zenderia.app.view.dccon.purchase

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.zenderia.app.R
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.GalleryApi
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rx.Scheduler
import rx.android.plugins.RxAndroidPlugins
import rx.android.plugins.RxAndroidSchedulersHook
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** The buy layer of a dccon package against the stubs/ server, whose accounts are all unpaid. */
@RunWith(RobolectricTestRunner::class)
class DcconPurchaseDialogFragmentTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        LoginAccount.clearAllUsers()
        // The login answers on the main thread, which a blocking wait here would hold.
        RxAndroidPlugins.getInstance().reset()
        RxAndroidPlugins.getInstance().registerSchedulersHook(object : RxAndroidSchedulersHook() {
            override fun getMainThreadScheduler(): Scheduler = Schedulers.immediate()
        })
        AndroidSchedulers.reset()
        LoginAccount.save(GalleryApi.login("tester", "pass1234", null, null, null, null, null).toBlocking().single(), true, false)
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun showsThePackageAndTheServerRefusesAnUnpaidPurchase() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DcconPurchaseDialogFragment().apply { arguments = bundleOf(DcconPurchaseDialogFragment.KEY_PACKAGE_IDX to "102") }
        dialog.show(activity.supportFragmentManager, "buy")
        waitFor { dialog.view?.findViewById<TextView>(R.id.page_number)?.text?.isNotEmpty() == true }
        assertEquals("Busy dogs", dialog.requireView().findViewById<TextView>(R.id.page_number).text.toString())

        dialog.requireView().findViewById<TextView>(R.id.dccon_buy_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not enough points to buy this dccon.", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isRemoving)
    }
}
