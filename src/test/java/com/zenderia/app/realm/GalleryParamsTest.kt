/*
 * Checks that GalleryParams.getAllowedPostIds gives the listed post ids minus the hidden ones, in
 * listed order, and that clearing the hidden ids lets every listed id through again.
 */
package com.zenderia.app.realm

import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryParamsTest {
    @Before
    fun clear() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

    @Test
    fun listedHeadsLeaveOutTheHiddenOnes() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // The lists are filled inside the write transaction, since Realm only lets a
                // managed object's lists change within one.
                val params = GalleryParams.findOrCreate(it, "cats")!!
                params.getListedPostIds().addAll(listOf(1, 2, 3))
                params.getHiddenPostIds().add(2)
            }
        }
        // With 1, 2 and 3 listed and 2 hidden, the expected result is 1 and 3.
        assertEquals(listOf(1, 3), GalleryParams.getAllowedPostIds("cats"))

        GalleryParams.clearHiddenPostIds("cats")
        assertEquals(listOf(1, 2, 3), GalleryParams.getAllowedPostIds("cats"))
    }
}
