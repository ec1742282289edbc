/*
 * Checks, against the default Realm under Robolectric, that FolderQuery.find creates folders with
 * consecutive keys and returns the same row for a repeated name. It also checks that exists is
 * scoped by archive type, and that queryFolders lists a type's folders in creation order. The
 * Before hook empties Realm so keys and lists start from a clean store.
 */
package com.zenderia.app.realm

import com.zenderia.app.realm.helper.ArchiveHelper.ArchiveType
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FolderQueryTest {
    @Before
    fun clear() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

    @Test
    fun newFoldersTakeTheNextKeyAndBelongToTheirArchiveType() = Realm.getDefaultInstance().use { realm ->
        val post = ArchiveType.POST.code
        val first = FolderQuery.find(realm, post, "songs")
        val second = FolderQuery.find(realm, post, "games")
        // The second new name is expected to get exactly one more than the first key, so keys are
        // handed out in sequence.
        assertEquals(first.key + 1, second.key)
        // A repeated lookup of songs must return the existing row rather than take a third key.
        assertEquals(first.key, FolderQuery.find(realm, post, "songs").key)

        assertTrue(FolderQuery.exists(realm, post, "games"))
        assertFalse(FolderQuery.exists(realm, ArchiveType.VOICE.code, "games"))
        assertEquals(listOf("songs", "games"), FolderQuery.queryFolders(realm, post).findAll().map { it.name })
    }
}
