/*
 * Starts the server for the seed account writer and opens the buy dialog for package 102 on a bare
 * activity. It waits for the package title, then taps confirm and expects the server's refusal as
 * a toast while the dialog stays open.
 */
package com.zenderia.app.view.dccon.purchase

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.zenderia.app.R
import com.zenderia.app.startServerAs
import com.zenderia.app.waitFor
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The buy layer of a dccon package against the stubs/ server, whose accounts are all unpaid; seed account writer owns none. */
@RunWith(RobolectricTestRunner::class)
class DcconPurchaseDialogFragmentTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        server = startServerAs("writer", "write5678")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun showsThePackageAndTheServerRefusesAnUnpaidPurchase() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The package index goes in as the string "102" under KEY_PACKAGE_IDX.
        val dialog = DcconPurchaseDialogFragment().apply { arguments = bundleOf(DcconPurchaseDialogFragment.KEY_PACKAGE_IDX to "102") }
        dialog.show(activity.supportFragmentManager, "buy")
        // The title arrives later, so the test waits until the page_number text is non-empty
        // before comparing it.
        waitFor { dialog.view?.findViewById<TextView>(R.id.page_number)?.text?.isNotEmpty() == true }
        assertEquals("Busy dogs", dialog.requireView().findViewById<TextView>(R.id.page_number).text.toString())

        dialog.requireView().findViewById<TextView>(R.id.dccon_buy_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not enough points to buy this dccon.", ShadowToast.getTextOfLatestToast())
        // isRemoving is false, so the refusal leaves the dialog in place.
        assertFalse(dialog.isRemoving)
    }
}
