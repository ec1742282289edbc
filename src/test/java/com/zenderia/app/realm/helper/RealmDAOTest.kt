/*
 * Exercises RealmDAO against the default Realm, starting each test from an emptied store. The
 * tests cover host rows (insert, lookup, delete and reading through a closed instance), and
 * archive counts per folder and per gallery with deletion by archive key. They also cover gallery
 * listing by id and the pin order of ArticleRecord rows. Rows are written with copyToRealm inside
 * a transaction before the DAO is called. deleteArchivesByKeys is given the literal keys, such as
 * cats_1, that PostArchive.makeArchiveKey is expected to build.
 */
package com.zenderia.app.realm.helper

import com.zenderia.app.realm.ArchiveFolderChild
import com.zenderia.app.realm.ArticleRecord
import com.zenderia.app.realm.FolderQuery
import com.zenderia.app.realm.PostArchive
import com.zenderia.app.realm.helper.ArchiveHelper.ArchiveType
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RealmDAOTest {
    @Before
    fun clear() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

    @Test
    fun aTrustedHostIsKeptOnceUntilDeleted() {
        RealmDAO.insertHost("a.example")
        // Inserting the same host again must not add a row; findHosts below expects a size of one.
        RealmDAO.insertHost("a.example")
        assertTrue(RealmDAO.hasHost("a.example"))
        assertFalse(RealmDAO.hasHost("b.example"))
        Realm.getDefaultInstance().use { assertEquals(1, RealmDAO.findHosts(it).size) }

        RealmDAO.deleteHost("a.example")
        assertFalse(RealmDAO.hasHost("a.example"))
    }

    @Test
    fun hostsFoundThroughAClosedRealmStayReadable() {
        RealmDAO.insertHost("a.example")
        // On a thread of its own, where no instance that another test left open is shared.
        Executors.newSingleThreadExecutor().submit {
            // The instance is opened and closed at once, so findHosts receives a Realm that can no
            // longer answer queries itself.
            val closed = Realm.getDefaultInstance().apply { close() }
            assertTrue(closed.isClosed)
            val hosts = RealmDAO.findHosts(closed)
            // The results are expected to stay valid, so findHosts must read through a Realm other
            // than the closed one it was given.
            assertTrue(hosts.isValid)
            assertEquals(listOf("a.example"), hosts.map { it.text })
            // The results' own Realm is still open, so it is closed here to leave no instance
            // behind on this thread.
            hosts.realm.close()
        }.get()
    }

    @Test
    fun archivesAreCountedPerFolderAndDeletedByKey() {
        Realm.getDefaultInstance().use { realm ->
            val songs = FolderQuery.find(realm, ArchiveType.POST.code, "songs")
            realm.executeTransaction {
                // Posts 1 and 2 go into folder songs and post 3 into none, so songs counts 2 and
                // the whole type counts 3.
                for (number in 1..3) {
                    it.copyToRealm(PostArchive().apply {
                        writeArchiveKey(PostArchive.makeArchiveKey("cats", number))
                        writeGalleryId("cats")
                        writeName("Cats")
                        writeSize(number)
                        if (number < 3) writeType(songs)
                    })
                }
            }
        }
        assertEquals(2, RealmDAO.countByFolderName(ArchiveType.POST, "songs"))
        // A null folder name counts every archive of the type.
        assertEquals(3, RealmDAO.countByFolderName(ArchiveType.POST, null))
        // All three archives share gallery cats, so listGalleries yields one entry with a count of
        // 3.
        assertEquals(listOf(3), RealmDAO.listGalleries(ArchiveType.POST).map { it.count })

        // Removing the keys of posts 1 and 3 leaves only post 2.
        RealmDAO.deleteArchivesByKeys(listOf("cats_1", "cats_3"))
        assertEquals(1, RealmDAO.countByFolderName(ArchiveType.POST, null))
    }

    @Test
    fun galleriesThatShareANameAreListedApart() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // Two galleries share the name Cats but have different ids; listGalleries must
                // keep them apart, giving two entries.
                listOf("cats", "kittens").forEach { id ->
                    it.copyToRealm(PostArchive().apply { writeArchiveKey(PostArchive.makeArchiveKey(id, 1)); writeGalleryId(id); writeName("Cats") })
                }
            }
        }
        assertEquals(listOf("cats", "kittens"), RealmDAO.listGalleries(ArchiveType.POST).map { it.galleryId })
    }

    @Test
    fun aPinnedGalleryGoesAboveTheOthersAndReorderingRenumbersPins() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // Pins start as a=1, b=2 and c=0, c being the one not pinned.
                listOf("a" to 1, "b" to 2, "c" to 0).forEach { (id, pin) ->
                    it.copyToRealm(ArticleRecord().apply { galleryId = id; this.pin = pin })
                }
            }
        }
        // Pinning c is expected to place it above the highest pin: 2 + 1 = 3.
        RealmDAO.updatePin("c", true)
        assertEquals(3, RealmDAO.getMaxPin())

        // Detached copies sorted by descending pin give c(3), b(2), a(1).
        val order = Realm.getDefaultInstance().use { realm ->
            realm.copyFromRealm(realm.where(ArticleRecord::class.java).findAll()).sortedByDescending { it.pin }
        }
        // The reversed order a, b, c must come back as pins 3, 2, 1, so the first gallery in the
        // list takes the highest pin.
        RealmDAO.reorderGalleries(order.reversed())
        val pins = Realm.getDefaultInstance().use { realm ->
            realm.where(ArticleRecord::class.java).findAll().associate { it.galleryId to it.pin }
        }
        assertEquals(mapOf("a" to 3, "b" to 2, "c" to 1), pins)
    }
}
