/*
 * Checks that showing a loading overlay from a string resource adds a child to the given container
 * whose loading_message text equals that resolved string, using Robolectric's application context
 * for the bare FrameLayout.
 */
package com.zenderia.app.util

import android.widget.FrameLayout
import android.widget.TextView
import com.zenderia.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoadingOverlayTest {

    @Test
    fun theOverlayShowsItsMessage() {
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        LoadingOverlay.showOverlayRes(container, R.string.cancel)
        val message = container.getChildAt(0).findViewById<TextView>(R.id.loading_message)
        assertEquals(container.context.getString(R.string.cancel), message.text.toString())
    }
}
