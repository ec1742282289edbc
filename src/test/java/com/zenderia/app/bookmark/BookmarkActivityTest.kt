/*
 * Adds three favourite galleries through a FavoriteBasket, opens BookmarkActivity and reads titles
 * off its pages. It then removes one favourite through the same basket, taps a cell, and checks
 * the gallery id in the started intent. The Realm is wiped before the test, so only these
 * favourites are listed.
 */
package com.zenderia.app.bookmark

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.waitFor
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The favourite galleries kept from the info page are listed a page at a time, follow a removal, and a tap opens one. */
@RunWith(RobolectricTestRunner::class)
class BookmarkActivityTest {

    @Before
    fun clear() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

    /**
     * Each list child is a page of cells; cells that are not enabled are left out, and a title is
     * the text of each cell's second child.
     */
    private fun titles(list: RecyclerView): List<String> = (0 until list.childCount).flatMap { column ->
        val cells = list.getChildAt(column) as ViewGroup
        (0 until cells.childCount).map { cells.getChildAt(it) }.filter { it.isEnabled }
            .map { ((it as ViewGroup).getChildAt(1) as TextView).text.toString() }
    }

    @Test
    fun favouritesAreListedAndOpen() {
        val basket = FavoriteBasket(null, null)
        basket.toggle(null, "Programming", "programming")
        basket.toggle(null, "Indie games", "mi\$indie")
        basket.toggle(null, "Cats", "cats")
        val screen = Robolectric.buildActivity(BookmarkActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.bookmark_list)
        // Two cells a page (the column count setting's default): Cats is on the second page.
        waitFor { list.adapter!!.itemCount == 2 && titles(list).size == 2 }
        assertEquals(listOf("Programming", "Indie games"), titles(list))

        // Toggling an existing favourite removes it, so with Cats gone the adapter holds one page.
        basket.toggle(null, "Cats", "cats")
        waitFor { list.adapter!!.itemCount == 1 }
        // The basket is released once no more toggles are needed.
        basket.release()

        val second = (list.getChildAt(0) as ViewGroup).getChildAt(1)
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart make a tap on the second cell of the
        // first page, which is Indie games.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, second.top + 5f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, second.top + 5f, 0))
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        // The gallery id must arrive unchanged, its dollar sign included.
        assertEquals("mi\$indie", shadowOf(screen).nextStartedActivity.getStringExtra("com.zenderia.app.extra.GALLERY_ID"))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.bookmark_empty).visibility)
    }
}
