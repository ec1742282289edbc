/*
 * Drives the image editor under Robolectric with native graphics, so bitmaps are really decoded,
 * filtered and encoded. Each test writes a source file into the app's cache, starts
 * ImageEditActivity on it through its own intent factory, and runs the main looper until
 * background work shows on screen. openInGrey waits for the first filtered bitmap, selects preset
 * 8, and waits for a second, different bitmap, so later steps start from a settled grey image.
 * Each test reads the outcome from the finishing activity's result code and from the file path in
 * its result intent.
 */
package com.zenderia.app.image.edit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.image.edit.filter.FilterAdapter
import com.zenderia.app.image.edit.filter.ImageEditFilterFragment
import com.zenderia.app.image.edit.menu.ImageEditMenuItem
import com.zenderia.app.image.edit.text.ImageEditTextFragment
import com.zenderia.app.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditActivityTest {

    /**
     * Polls at most 500 times, about 5 s of sleep plus idle time. Before each check it runs every
     * queued main-looper task so posted UI updates land. It throws only when done never returns
     * true.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Waits until the fragment holds a newly filtered image and its progress is hidden again. */
    private fun waitForFilter(fragment: ImageEditFilterFragment, progress: View, previous: Any?): Any? {
        // Reads the private field bitmap by reflection. If that field is renamed in the fragment,
        // getDeclaredField throws NoSuchFieldException here.
        val field = ImageEditFilterFragment::class.java.getDeclaredField("bitmap").apply { isAccessible = true }
        // The comparison uses identity (!==), not equals, so only a new bitmap object counts. With
        // previous null, the first non-null bitmap is enough. The GONE check keeps the wait going
        // until the fragment has also hidden its progress.
        waitUntil { field.get(fragment).let { it != null && it !== previous } && progress.visibility == View.GONE }
        return field.get(fragment)
    }

    /** Opens the editor on a plain blue photo and applies the ninth preset (index 8), "grayday": no colour left. */
    private fun openInGrey(): ImageEditActivity {
        val context = RuntimeEnvironment.getApplication()
        val source = File(context.cacheDir, "photo.png")
        source.outputStream().use {
            // A solid 200x100 fill of rgb(40, 120, 200). Its channels differ by 80 and 160, so
            // near-equal red, green and blue in the saved image can only come from the filter.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 120, 200)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // setup() runs create, start, resume and visible, so the fragment is attached when the
        // next lines look for it.
        val activity = Robolectric.buildActivity(ImageEditActivity::class.java, ImageEditActivity.createIntent(context, source.path))
            .setup().get()
        val progress = activity.findViewById<View>(R.id.loadingIndicator)
        // single() fails the test unless the editor holds exactly one fragment.
        val fragment = activity.supportFragmentManager.fragments.single() as ImageEditFilterFragment
        val plain = waitForFilter(fragment, progress, null)
        (activity.findViewById<RecyclerView>(R.id.thumbnails).adapter as FilterAdapter).selectFilter(8)
        // Passing the unfiltered bitmap makes the wait continue until the preset's result replaces
        // it.
        waitForFilter(fragment, progress, plain)
        return activity
    }

    @Test
    fun aFileThatDoesNotDecodeOpensAndItsDoneSavesNothing() {
        val context = RuntimeEnvironment.getApplication()
        // Plain text bytes under a .png name, so decoding the source fails.
        val source = File(context.cacheDir, "broken.png").apply { writeText("not an image") }
        val activity = Robolectric.buildActivity(ImageEditActivity::class.java, ImageEditActivity.createIntent(context, source.path))
            .setup().get()
        waitUntil { activity.findViewById<View>(R.id.loadingIndicator).visibility == View.GONE }

        // No wait follows DONE here, so the activity must already be finishing with
        // RESULT_CANCELED when the asserts run.
        activity.onItemSelected(ImageEditMenuItem.DONE.ordinal)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun theChosenFilterChangesThePixelsOfTheImageSavedToTheCache() {
        val context = RuntimeEnvironment.getApplication()
        val activity = openInGrey()
        activity.onItemSelected(ImageEditMenuItem.DONE.ordinal)
        // Unlike the broken-file case, the save finishes later, so the test waits for the activity
        // to finish.
        waitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The path extra must be present (!! fails otherwise), and the file must lie under the
        // cache directory.
        val saved = File(shadowOf(activity).resultIntent.getStringExtra(ImageEditActivity.EXTRA_PATH)!!)
        assertTrue(saved.path.startsWith(context.cacheDir.path))
        // Pixel (20, 15) lies inside the 200x100 image. Channel gaps under 8 mean grey, whereas
        // the source's gaps were 80 and 160.
        val pixel = BitmapFactory.decodeFile(saved.path).getPixel(20, 15)
        assertTrue(Math.abs(Color.red(pixel) - Color.blue(pixel)) < 8)
        assertTrue(Math.abs(Color.green(pixel) - Color.blue(pixel)) < 8)
    }

    @Test
    fun theTextToolWritesOnTheImageAsTheFilterLeftIt() {
        val activity = openInGrey()
        activity.onItemSelected(ImageEditMenuItem.TEXT.ordinal)
        // Waits until the text tool's fragment has replaced the filter fragment as the only
        // fragment.
        waitFor { activity.supportFragmentManager.fragments.singleOrNull() is ImageEditTextFragment }
        activity.findViewById<EditText>(R.id.image_edit_text_input).setText("HELLO")
        activity.findViewById<View>(R.id.image_edit_text_add).performClick()
        // Nothing waits after DONE, so the result intent must already carry the path when the next
        // line reads it.
        activity.onItemSelected(ImageEditMenuItem.DONE.ordinal)

        // Decodes the saved file. A missing path extra fails through !!.
        val saved = BitmapFactory.decodeFile(shadowOf(activity).resultIntent.getStringExtra(ImageEditActivity.EXTRA_PATH)!!)
        val corner = saved.getPixel(2, 2) // the filter's grey stays
        assertTrue(Math.abs(Color.red(corner) - Color.blue(corner)) < 8)
        assertTrue((0 until 200).any { saved.getPixel(it, 45) == Color.WHITE }) // the text, above its baseline at 50
    }
}
