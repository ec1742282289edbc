/*
 * Checks the RealmHelpers history and recent search calls. updateHistory writes flags into a
 * single PostHistory row per gallery and post number, and readHistory returns null until that row
 * exists. saveRecentSearch counts repeats, so RecentSearch.isFrequent turns true on the third
 * search for a keyword.
 */
package com.zenderia.app.realm.helper

import com.zenderia.app.realm.PostHistory
import com.zenderia.app.realm.RecentSearch
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealmHelpersTest {
    @Before
    fun clear() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

    @Test
    fun aPostHasOneHistoryRowThatKeepsEachFlag() {
        assertNull(RealmHelpers.readHistory("cats", 7) { it.readFavorite() })
        RealmHelpers.updateHistory("cats", 7) { it.writeFavorite(true) }
        // The second update must reuse the row and keep favorite, as the combined read and the
        // count of 1 below show.
        RealmHelpers.updateHistory("cats", 7) { it.writeSynced(true) }

        assertEquals(true, RealmHelpers.readHistory("cats", 7) { it.readFavorite() && it.readSynced() })
        Realm.getDefaultInstance().use { assertEquals(1L, it.where(PostHistory::class.java).count()) }
    }

    @Test
    fun aKeywordSearchedThreeTimesIsFrequent() {
        // Two searches are not enough; the third one below makes the keyword frequent.
        repeat(2) { RealmHelpers.saveRecentSearch(RecentSearch.TYPE_KEYWORD, "cat") }
        assertFalse(RecentSearch.isFrequent("cat"))
        RealmHelpers.saveRecentSearch(RecentSearch.TYPE_KEYWORD, "cat")
        assertTrue(RecentSearch.isFrequent("cat"))
    }
}
