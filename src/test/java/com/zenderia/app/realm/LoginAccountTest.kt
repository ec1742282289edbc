/*
 * Checks how LoginAccount.save, current, currentUserId and logout treat stored accounts. The last
 * saved account becomes current. An account saved with both flags false is dropped by the next
 * save and by logout, while the one saved with both flags true stays. storedIds reads the primary
 * keys straight from Realm, so the assertions see what was really kept.
 */
package com.zenderia.app.realm

import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginAccountTest {
    @Before
    fun clear() = Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }

    /**
     * One string fills the key, user id and user number, so each stored account is recognised by a
     * single id.
     */
    private fun account(id: String) = LoginAccount().apply { primaryKey = id; userId = id; userNumber = id }

    private fun storedIds() = Realm.getDefaultInstance().use { realm ->
        realm.where(LoginAccount::class.java).findAll().map { it.primaryKey }.toSet()
    }

    @Test
    fun theLastSavedAccountIsCurrentAndOnlySimpleLoginAccountsStayBehind() {
        LoginAccount.save(account("kept"), true, true)
        LoginAccount.save(account("second"), false, false)
        assertEquals("second", LoginAccount.currentUserId())
        assertEquals("second", LoginAccount.current()!!.primaryKey)

        LoginAccount.save(account("third"), false, false)
        // Saving third drops second, which was saved with both flags false, but leaves kept in
        // place.
        assertEquals(setOf("kept", "third"), storedIds())

        LoginAccount.logout()
        assertNull(LoginAccount.currentUserId())
        assertEquals(setOf("kept"), storedIds())
    }
}
