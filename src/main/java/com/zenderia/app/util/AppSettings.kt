/*
 * Keeps the app's choices, timestamps, counters and flags as key/value entries in the "settings"
 * preference store. Values are read through the store's prefs and written through put or its typed
 * property delegates. Each getter reads its key again on every call, so a value is visible to the
 * next read after it is written. Some values are derived rather than stored: the theme is wrapped
 * in ThemeSettings, the login state comes from LoginAccount, and the comment header's options
 * reuse the word-filter switches.
 */
package com.zenderia.app.util

import com.zenderia.app.realm.LoginAccount

/**
 * The user's settings and the app's remembered choices, kept in the "settings" preferences.
 */
object AppSettings : PreferenceStore("settings") {

    /**
     * Exposes the object itself as a static field, so Java callers reach this same single store
     * through AppSettings.instance.
     */
    @JvmField
    val instance: AppSettings = this

    /** The app's colour theme: 0 light, 1 night, 2 black. */
    class ThemeSettings(private val theme: Int) {
        /**
         * Only the exact codes 1 and 2 set a flag; 0, or any other stored number such as 5, leaves
         * both flags false.
         */
        val isNightMode: Boolean get() = theme == 1
        val isBlackTheme: Boolean get() = theme == 2
    }

    /**
     * Builds a new ThemeSettings on each read from the "theme" key, which reads 0 when unset, so a
     * changed theme shows on the next access.
     */
    val themeSettings: ThemeSettings get() = ThemeSettings(prefs.getInt("theme", 0))

    // intro, login and notices
    var versionCheckTime by long("version_check_time")
    var latestVersion by string("latest_version")
    var updateNoticeTime by long("update_notice_time")
    var updateNoticeVersion by string("update_notice_version")
    var noticeShownTime by long("notice_shown_time")
    var lastLoginTime by long("last_login_time")
    var loginCheckTime by long("login_check_time")
    var loginFailCount by long("login_fail_count")
    var isProviderInstalled by boolean("provider_installed")
    var pushToken by string("push_token")
    var isTermAccepted by boolean("term_accepted")
    /** Whether an account is logged in: the login is kept as the current LoginAccount. */
    val isLoggedIn: Boolean get() = LoginAccount.currentUserId() != null
    var isPromptEnabled by boolean("prompt_enabled", true)
    fun setPendingSubscribe(pending: Boolean) = put("pending_subscribe", pending)
    fun hasPendingNotice() = prefs.getBoolean("pending_notice", false)
    /**
     * Reads 0 until a count has been written.
     */
    fun messageCount() = prefs.getInt("message_count", 0)
    fun setMessageCount(count: Int) = put("message_count", count)

    // home
    var columnCount by int("column_count", 2)
    fun isPortraitLargeLayout() = prefs.getBoolean("large_layout_portrait", false)
    /**
     * Unlike the portrait switch, the landscape large layout reads true until it is set.
     */
    fun isLandscapeLargeLayout() = prefs.getBoolean("large_layout_landscape", true)
    fun isDefaultLayout() = prefs.getBoolean("default_layout", true)
    var dialogSizeMode by int("dialog_size_mode")

    // post list and search
    fun lastCheck() = prefs.getLong("gallery_check_time", 0L)
    fun saveLastCheck(time: Long) = put("gallery_check_time", time)
    fun lastCategoryRefresh() = prefs.getLong("category_refresh_time", 0L)
    fun saveCategoryRefresh(time: Long) = put("category_refresh_time", time)
    fun keywordPopupShownAt() = prefs.getLong("keyword_popup_shown_at", 0L)
    fun setKeywordPopupShownAt(time: Long) = put("keyword_popup_shown_at", time)
    /**
     * Clamps the stored code into 0..1 before it indexes the two-entry enum. A stored 5 gives
     * FLOATING and -1 gives FIXED, where the raw value would be out of range; an unset key reads
     * 0, which is FIXED.
     */
    fun confirmButton() = ConfirmButton.entries[prefs.getInt("confirm_button", 0).coerceIn(0, 1)]

    /** Where the search screen's confirm button sits: in the bar, or floating over the list. */
    enum class ConfirmButton {
        FIXED, FLOATING;

        fun isFloating() = this == FLOATING
    }
    fun getRefreshPolicy() = prefs.getInt("refresh_policy", 0)
    fun setRefreshPolicy(code: Int) = put("refresh_policy", code)
    /**
     * The key carries the gallery id, so each gallery keeps its own seen notice number, such as
     * "seen_notice_abc"; a gallery with nothing saved reads 0.
     */
    fun seenNotice(galleryId: String) = prefs.getInt("seen_notice_$galleryId", 0)
    fun saveSeenNotice(galleryId: String, notice: Int) = put("seen_notice_$galleryId", notice)
    /** The post list's text size step, 0 (smallest) to 4; 2 is the default size. */
    fun listTextSize(): IndexedValue<Int> = prefs.getInt("list_text_size", 2).let { IndexedValue(it, it) }
    var listMode by int("list_mode")
    fun isHeadAutoSelectDisabled() = prefs.getBoolean("head_auto_select_disabled", false)
    fun getPickerSort() = prefs.getInt("picker_sort", 0)
    fun setPickerSort(sort: Int) = put("picker_sort", sort)

    // reading
    var spoilerCode by int("spoiler_level")
    var prevPostLimit by int("prev_post_limit", 3)
    var nextPostLimit by int("next_post_limit", 3)
    var isReadNextEnabled by boolean("read_next")
    /** The read screen's text size in sp (a ReadTextSize value). */
    var readTextSize by int("read_text_size", 16)
    var replySortIndex by int("reply_sort")
    /**
     * Writes the same reply_sort key that replySortIndex reads.
     */
    fun saveReplySort(index: Int) = put("reply_sort", index)
    var bottomListType by int("bottom_list_type")
    var bottomListCount by int("bottom_list_count", 20)
    var bottomListPage by int("bottom_list_page", 1)
    var isDcconBlockEnabled by boolean("dccon_block")
    var isBlockedDcconHidden by boolean("blocked_dccon_hidden")
    var isDuplicateFilterEnabled by boolean("duplicate_filter")
    var isReplyFilterEnabled by boolean("reply_filter")
    var isMentionFilterEnabled by boolean("mention_filter")
    /**
     * Comment highlighting and the trusted-link check both read true until they are turned off.
     */
    fun isHighlightEnabled() = prefs.getBoolean("highlight_my_comment", true)
    fun isTrustedLinkCheck() = prefs.getBoolean("trusted_link_check", true)
    /** The comment header's filter button's three options: the comment word filter's three switches. */
    fun isOption1() = isHide()
    fun isOption2() = isBasic()
    fun isOption3() = isEdit()
    fun isBottomSpaceShown() = prefs.getBoolean("bottom_space_shown", false)
    fun setBottomSpaceShown(shown: Boolean) = put("bottom_space_shown", shown)
    /**
     * Each guide flag here reads false until its setter writes true.
     */
    fun isGuideShown() = prefs.getBoolean("guide_shown", false)
    fun setGuideShown(shown: Boolean) = put("guide_shown", shown)
    fun isQuickFilterGuideShown() = prefs.getBoolean("quick_filter_guide_shown", false)
    fun setQuickFilterGuideShown(shown: Boolean) = put("quick_filter_guide_shown", shown)
    fun setFilterGuideConfirmed(done: Boolean) = put("filter_guide_confirmed", done)
    fun setFilterGuideApplied(done: Boolean) = put("filter_guide_applied", done)
    fun setFilterGuideFinished(done: Boolean) = put("filter_guide_finished", done)

    // word filter
    fun isHide() = prefs.getBoolean("word_filter_hide", false)
    /**
     * The word-filter switches each read false when unset. Hide, basic and edit also back
     * isOption1 to isOption3, so setting them changes the comment header's options as well.
     */
    fun setHide(on: Boolean) = put("word_filter_hide", on)
    fun isBasic() = prefs.getBoolean("word_filter_basic", false)
    fun setBasic(on: Boolean) = put("word_filter_basic", on)
    fun isEdit() = prefs.getBoolean("word_filter_edit", false)
    fun setEdit(on: Boolean) = put("word_filter_edit", on)
    fun isWide() = prefs.getBoolean("word_filter_wide", false)
    fun setWide(on: Boolean) = put("word_filter_wide", on)
    /**
     * The whole word list is one stored string, null when it was never saved.
     */
    fun wordList(): String? = prefs.getString("word_filter_words", null)
    fun setWordList(words: String?) = put("word_filter_words", words)

    // comments
    var replyProfileType by int("reply_profile_type")
    var isNickClearOnOpen by boolean("nick_clear_on_open")
    fun shouldClearNick() = prefs.getBoolean("clear_nick", false)
    /**
     * Keyed by user id, so each account keeps its own recent tags and dormancy time; dormantUntil
     * reads 0 for an account with none stored.
     */
    fun getRecentTagText(userId: String): String? = prefs.getString("recent_tags_$userId", null)
    fun dormantUntil(userId: String) = prefs.getLong("dormant_until_$userId", 0L)
    /**
     * The dormancy check reads true until it is turned off.
     */
    fun isDormancyCheckEnabled() = prefs.getBoolean("dormancy_check", true)
    fun setPrivateMode(on: Boolean) = put("private_mode", on)
    var userValues by string("user_values")

    // dccon
    var sortMode by int("dccon_sort_mode")
    /**
     * Reads the same dccon_sort_mode entry as sortMode, so writing sortMode changes this code too.
     */
    fun getSpanCountCode() = sortMode

    // writing
    var selectedAiIndex by int("selected_ai_index")
    fun isNickGuideShown() = prefs.getBoolean("nick_guide_shown", false)
    fun setNickGuideShown(shown: Boolean) = put("nick_guide_shown", shown)
    fun isHeadGuideShown() = prefs.getBoolean("head_guide_shown", false)
    fun setHeadGuideShown(shown: Boolean) = put("head_guide_shown", shown)
    /**
     * Unlike the other guide flags, the warning icon reads true until it is turned off.
     */
    fun isWarningIconShown() = prefs.getBoolean("warning_icon_shown", true)
    fun isAllowDownloadByDefault() = prefs.getBoolean("allow_download", false)
    fun videoDurationEnabled() = prefs.getBoolean("video_duration", false)
    fun isNegativeCollapsed() = prefs.getBoolean("ai_negative_collapsed", false)
    fun isLoraCollapsed() = prefs.getBoolean("ai_lora_collapsed", false)
}
