package com.zenderia.app.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zenderia.app.model.AppUpdateInfo
import com.zenderia.app.model.BaseResponse
import com.zenderia.app.model.DialogMessage
import com.zenderia.app.model.PromptInfo
import java.util.concurrent.TimeUnit

/**
 * The app's settings that the server decides, read from the last fetched app config
 * ([RemoteConfig]) with the app's defaults where the server sent none.
 */
object AppConfig {

    /** Names that are blocked in the galleries listed in [ids], with the message shown for them. */
    class BlockedName(val ids: List<String>?, val text: String?)

    private val gson = Gson()

    private class ConfigResponse : BaseResponse() {
        @SerializedName("config") var config: JsonObject? = null
    }

    /**
     * Fetches the app config from the server and keeps it; [onComplete] is told on the main thread
     * whether it came, with the failure when it didn't (the last kept config then holds).
     */
    fun fetch(onComplete: (Boolean, Throwable?) -> Unit) {
        GalleryApi.get("app_config").execute(GalleryApi.parse(ConfigResponse::class.java))
            .subscribe({
                RemoteConfig.update(it.config ?: JsonObject())
                onComplete(true, null)
            }, { onComplete(false, it) })
    }

    private fun <T> parse(key: String, type: TypeToken<T>): T? =
        RemoteConfig.json(key)?.let { runCatching { gson.fromJson<T>(it, type.type) }.getOrNull() }

    private fun int(key: String, default: Int) = RemoteConfig.getLong(key, default.toLong()).toInt()

    // start
    val blockedVersions: String? get() = RemoteConfig.getString("blocked_versions")
    val loginIntervalMillis get() = RemoteConfig.getLong("login_interval_millis", TimeUnit.DAYS.toMillis(1))
    val noticeIntervalSeconds get() = RemoteConfig.getLong("notice_interval_seconds", TimeUnit.DAYS.toSeconds(1))
    val updatePromptIntervalSeconds get() = RemoteConfig.getLong("update_prompt_interval_seconds", TimeUnit.DAYS.toSeconds(1))
    val cookieResetSeconds get() = RemoteConfig.getLong("cookie_reset_seconds", 0L)
    val isPerformanceEnabled get() = RemoteConfig.getBoolean("performance_enabled")
    val promptThreshold get() = int("prompt_threshold", 10)
    fun isTraceEnabled() = RemoteConfig.getBoolean("trace_enabled")

    // ads
    val isListAdEnabled get() = RemoteConfig.getBoolean("list_ad_enabled", true)
    val listAdSequence: String? get() = RemoteConfig.getString("list_ad_sequence")
    val adRefreshDelaySeconds get() = RemoteConfig.getLong("ad_refresh_delay_seconds", 60L)
    fun isAdDisabled() = RemoteConfig.getBoolean("ad_disabled")
    fun naverOddAdConfig() = RemoteConfig.getString("ad_list_naver_odd")
    fun listOddAdConfig() = RemoteConfig.getString("ad_list_odd")
    fun evenAdConfig() = RemoteConfig.getString("ad_list_even")
    fun naverEvenMiddleAdConfig() = RemoteConfig.getString("ad_list_naver_even_middle")
    fun postReadTopAdConfig() = RemoteConfig.getString("ad_read_top")
    fun replyTopAdConfig() = RemoteConfig.getString("ad_reply_top")
    fun commentAdConfig() = RemoteConfig.getString("ad_comment")
    fun replyBannerAdConfig() = RemoteConfig.getString("ad_reply_banner")

    // lists and reading
    fun recheckInterval() = RemoteConfig.getLong("auth_recheck_interval", 1L)
    fun recordCacheSeconds() = RemoteConfig.getLong("record_cache_seconds", 600L)
    fun postHistoryCount() = int("post_history_count", 100)
    val isReplyBannerEnabled get() = RemoteConfig.getBoolean("reply_banner_enabled")
    fun redirectTimeout() = int("redirect_timeout_seconds", 5)
    fun getBlockedNames(): List<BlockedName> =
        parse("blocked_names", object : TypeToken<List<BlockedName>>() {}).orEmpty()

    // writing
    fun maxReplyLength() = int("max_reply_length", 400)
    /** The reply text's maximum, as ReadReplyWriterUI.applyNickFilter limits the comment box by it. */
    fun getNickMaxLength() = maxReplyLength()
    fun maxTempCount() = int("max_temp_count", 30)
    fun maxPromptHistorySize() = int("max_prompt_history", 30)
    fun getCompletedSessionDelay() = RemoteConfig.getLong("completed_session_delay_millis", 3000L)
    val selectionLimit get() = int("album_selection_limit", 50)
    fun autoImageLimit() = int("auto_image_limit", 10)
    fun maxDefaultImageCount() = int("max_default_image_count", 10)
    fun maxDcconCount() = int("max_dccon_count", 30)
    fun getPromptInfos(): List<PromptInfo> =
        parse("prompt_infos", object : TypeToken<List<PromptInfo>>() {}).orEmpty()
    fun getDialogMessage(action: DialogMessage.ReplyAction): DialogMessage? =
        parse("dialog_message_" + action.name.lowercase(), object : TypeToken<DialogMessage>() {})
    fun getAppUpdateInfo(): AppUpdateInfo? = parse("app_update", object : TypeToken<AppUpdateInfo>() {})
}
