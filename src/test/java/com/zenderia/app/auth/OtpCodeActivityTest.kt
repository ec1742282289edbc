/*
 * Adds time-based code accounts through the OtpEnterActivity form and reads them back from
 * OtpAccountDb. A valid key saves one account and starts OtpCodeActivity. An invalid key shows a
 * toast and starts nothing.
 */
package com.zenderia.app.auth

import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.util.otp.OtpAccountDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OtpCodeActivityTest {

    /**
     * Fills in the name and key and taps add; the results are checked right after the click with
     * no waiting.
     */
    private fun enter(name: String, key: String): OtpEnterActivity {
        val screen = Robolectric.buildActivity(OtpEnterActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.otp_enter_name).setText(name)
        screen.findViewById<EditText>(R.id.otp_enter_key).setText(key)
        screen.findViewById<Button>(R.id.otp_enter_add).performClick()
        return screen
    }

    @Test
    fun accountAddedByKeyIsListedWithItsTimeCode() {
        // RFC 6238's SHA-1 key "12345678901234567890" in Base32, typed in groups.
        val screen = enter("me", "gezd gnbv gy3t qojq gezd gnbv gy3t qojq")

        // Adding opens the code list, and building that screen from the started intent must show
        // the one saved account.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(OtpCodeActivity::class.java.name, next.component!!.className)
        val account = OtpAccountDb(screen).loadAccounts().single()
        assertEquals("me", account.name)
        // The account gives its code for a time in milliseconds, and at 59,000 ms it must be
        // 287082.
        assertEquals("287082", account.code(59_000L))
        val list = Robolectric.buildActivity(OtpCodeActivity::class.java, next).setup().get()
            .findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun keyThatIsNotBase32IsRefused() {
        val screen = enter("me", "not a key!")

        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.otp_invalid_key), ShadowToast.getTextOfLatestToast())
        assertEquals(0, OtpAccountDb(screen).loadAccounts().size)
    }
}
