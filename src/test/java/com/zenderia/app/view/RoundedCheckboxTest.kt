/*
 * Builds a RoundedCheckbox from an attribute set that carries only uncheckedImageRes, here a color
 * resource, and expects its check_image view to be visible on the new, unchecked box.
 */
package com.zenderia.app.view

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoundedCheckboxTest {
    @Test
    fun uncheckedImageFromTheLayoutShowsOnAnUncheckedBox() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.uncheckedImageRes, "@color/fontColorDark").build()

        val box = RoundedCheckbox(activity, attrs)
        assertEquals(View.VISIBLE, box.findViewById<ImageView>(R.id.check_image).visibility)
    }
}
