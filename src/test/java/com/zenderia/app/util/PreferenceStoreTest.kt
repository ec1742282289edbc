/*
 * Checks that settings, saved search state and app config first read their defaults, then read
 * back what their setters and RemoteConfig.update wrote.
 */
package com.zenderia.app.util

import com.google.gson.JsonParser
import com.zenderia.app.type.BoardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {

    @Test
    fun settingsReadTheirDefaultsUntilWritten() {
        assertTrue(AppSettings.isTrustedLinkCheck())
        assertEquals(3, AppSettings.instance.prevPostLimit)
        assertNull(Save.searchType())

        AppSettings.prevPostLimit = 0
        AppSettings.isReadNextEnabled = true
        Save.setSearchType(BoardType.MEMO)

        // 0 differs from both the default of 3 and the fallback of -1, so this raw read shows the
        // write reached the prefs.
        assertEquals(0, AppSettings.prefs.getInt("prev_post_limit", -1))
        assertTrue(AppSettings.isReadNextEnabled)
        assertEquals(BoardType.MEMO, Save.searchType())
    }

    @Test
    fun appConfigTakesTheServerValuesOverItsDefaults() {
        assertEquals(400, AppConfig.maxReplyLength())

        // The banner flag arrives as the string "true", not a JSON boolean, yet is expected to
        // read as enabled.
        RemoteConfig.update(
            JsonParser.parseString(
                """{"max_reply_length": 200, "reply_banner_enabled": "true"}"""
            ).asJsonObject
        )

        assertEquals(200, AppConfig.maxReplyLength())
        assertTrue(AppConfig.isReplyBannerEnabled)
    }
}
