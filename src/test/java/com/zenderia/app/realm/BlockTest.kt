/*
 * Checks the per-gallery Block record in Realm: findOrCreate hands back the same object for a
 * gallery, a new block is enabled and strict with no rules, and a disabled block reports no rules.
 * It also checks how matchesRule compares a nick (exactly), a domain (by suffix) and an IP (by its
 * leading part).
 */
package com.zenderia.app.realm

import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlockTest {
    @Before
    fun clear() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

    @Test
    fun aGalleryHasOneBlockThatStartsEnabledAndMatchesItsRules() = Realm.getDefaultInstance().use { realm ->
        val block = Block.findOrCreate(realm, "cats")!!
        assertSame(block, Block.findOrCreate(realm, "cats"))
        assertEquals(1L, realm.where(Block::class.java).count())
        assertTrue(block.isEnabled && block.isStrict)
        assertFalse(Block.hasAnyRule(block))

        // The rule lists are changed inside a transaction, as Realm requires for writes.
        realm.executeTransaction {
            block.nicknames.add("troll")
            block.domains.add(".spam.example.com")
            block.ipPrefixes.add("10.2")
        }
        assertTrue(Block.hasAnyRule(block))
        assertTrue(Block.matchesRule(block, null, "troll", null, null))
        assertFalse(Block.matchesRule(block, null, "trol", null, null))
        assertFalse(Block.matchesRule(block, null, null, null, "spam.example.org"))
        assertTrue(Block.matchesRule(block, null, null, null, "www.spam.example.com"))
        assertFalse(Block.matchesRule(block, "110.2.3.4", null, null, null))
        assertTrue(Block.matchesRule(block, "10.2.3.4", null, null, null))

        realm.executeTransaction { block.isEnabled = false }
        // Once disabled, the block reports no rule although its lists still hold all three.
        assertFalse(Block.hasAnyRule(Block.findOrCreate(realm, "cats")))
    }
}
