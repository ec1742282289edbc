package com.zenderia.app.util

import android.preference.PreferenceManager
import app.model.notice.AlarmResponse
import app.model.notice.NoticeType
import com.zenderia.app.Application
import com.zenderia.app.http.ApiException
import com.zenderia.app.http.LoginRequiredException
import com.zenderia.app.model.AdListResponse
import com.zenderia.app.model.ApiResponse
import com.zenderia.app.model.BaseResponse
import com.zenderia.app.model.PostViewResult
import com.zenderia.app.model.PurchaseResponse
import com.zenderia.app.model.DcConBuyLayer
import com.zenderia.app.model.WriteDraft
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.response.GalleryResponse
import com.zenderia.app.response.PostHead
import com.zenderia.app.response.PostListResponse
import com.zenderia.app.type.BoardType
import com.zenderia.app.type.GalleryType
import com.zenderia.app.type.PostCategory
import com.google.gson.Gson
import okhttp3.RequestBody.Companion.asRequestBody
import rx.Observable

/**
 * The community server's API. Each call is one request built by ApiBase against [baseUrl]; a reply
 * whose result is not a success comes back as an ApiException carrying the server's cause.
 */
object GalleryApi {
    const val APP_VERSION_URL = "app_info"
    private const val KEY_BASE_URL = "api_base_url"
    private const val DEFAULT_BASE_URL = "https://app.portal.example"

    @JvmField
    val gson = Gson()

    /**
     * The server's base URL, a setting kept in the app's default preferences. Tests and the start
     * runner point it at the stubs/ server on 127.0.0.1.
     */
    @JvmStatic
    var baseUrl: String
        get() = prefs().getString(KEY_BASE_URL, null) ?: DEFAULT_BASE_URL
        set(value) = prefs().edit().putString(KEY_BASE_URL, value).apply()

    private fun prefs() = PreferenceManager.getDefaultSharedPreferences(Application.context())

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = json?.let { gson.fromJson(it, type) }

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    internal fun get(path: String, vararg query: Pair<String, Any?>): ApiBase.GetBuilder =
        ApiBase.GetBuilder()
            .setUrlGetter { baseUrl }
            .addPath { it(path) }
            .addQuery { add ->
                query.forEach { (name, value) -> add(name, value?.toString()) }
                add("confirm_id", LoginAccount.currentUserId())
            }

    internal fun post(path: String, vararg parts: Pair<String, Any?>): ApiBase.PostBuilder =
        ApiBase.PostBuilder()
            .setUrlGetter { baseUrl }
            .addPath { it(path) }
            .addQuery { add -> add("confirm_id", LoginAccount.currentUserId()) }
            .addPart { add -> parts.forEach { (name, value) -> add(name, value?.toString()) } }

    /** Parses the body; a reply that is not successful becomes an ApiException with its cause. */
    internal fun <T> parse(type: Class<T>): (String) -> Observable<T> = { body ->
        val value = gson.fromJson(body, type)
        val failed = when (value) {
            is BaseResponse -> !value.isSuccessful
            is ApiResponse -> !value.isSuccess
            else -> false
        }
        if (failed) {
            Observable.error(ApiException((value as? BaseResponse)?.cause ?: (value as? ApiResponse)?.cause))
        } else {
            Observable.just(value)
        }
    }

    // --- account

    @JvmStatic
    fun login(
        id: String?,
        password: String?,
        code: String?,
        captchaKey: String?,
        captchaCode: String?,
        otpToken: String?,
        realId: String?,
    ): Observable<LoginAccount> =
        post("login", "user_id" to id, "user_pw" to password, "code" to code, "captcha_key" to captchaKey,
            "captcha_code" to captchaCode, "otp_token" to otpToken)
            .execute { body ->
                val account = gson.fromJson(body, LoginAccount::class.java)
                when {
                    !account.result -> Observable.error(ApiException(account.cause))
                    "1" == account.otp && account.otpToken.isNullOrEmpty() -> Observable.error(LoginRequiredException())
                    else -> Observable.just(account.apply {
                        primaryKey = id
                        this.realId = realId ?: id
                    })
                }
            }

    // --- galleries and lists

    @JvmStatic
    fun galleryInfo(
        galleryId: String,
        postNo: String?,
        page: Int,
        head: PostHead?,
        keyword: String?,
        searchType: BoardType?,
    ): Observable<GalleryResponse> =
        get("gallery_info", "id" to galleryId, "no" to postNo, "page" to page, "head" to head?.code,
            "keyword" to keyword, "s_type" to searchType?.name?.lowercase())
            .execute(parse(GalleryResponse::class.java))

    /**
     * One page of a gallery's list, filtered by head and tab; with a keyword it is a search inside
     * the gallery.
     */
    @JvmStatic
    fun searchPosts(
        galleryId: String,
        postNo: String?,
        page: Int,
        searchType: BoardType?,
        keyword: String?,
        position: String?,
        head: PostHead?,
        category: PostCategory,
        date: String?,
        listNum: String?,
        userId: String?,
    ): Observable<PostListResponse> =
        get("post_list", "id" to galleryId, "no" to postNo, "page" to page, "s_type" to searchType?.name?.lowercase(),
            "keyword" to keyword, "search_pos" to position, "head" to head?.code, "tab" to category.tab,
            "date" to date, "list_num" to listNum, "user_id" to userId)
            .execute(parse(PostListResponse::class.java))

    private val PostCategory.tab: String
        get() = when (this) {
            PostCategory.RECOMMENDED -> "recommend"
            PostCategory.NOTICE -> "notice"
            else -> "all"
        }

    @JvmStatic
    fun postView(galleryId: String, postNo: Int): Observable<PostViewResult> =
        get("post_view", "id" to galleryId, "no" to postNo).execute(parse(PostViewResult::class.java))

    @JvmStatic
    fun adList(): Observable<AdListResponse> = get("ad_list").execute(parse(AdListResponse::class.java))

    // --- post actions

    @JvmStatic
    fun recommend(galleryId: String, postNo: Int): Observable<BaseResponse> =
        post("recommend", "id" to galleryId, "no" to postNo).execute(parse(BaseResponse::class.java))

    @JvmStatic
    fun reportPost(isMember: Boolean, galleryId: String?, postNo: Int, reason: String?): Observable<ApiResponse> =
        post("report", "id" to galleryId, "no" to postNo, "reason" to reason, "member" to isMember)
            .execute { Observable.just(gson.fromJson(it, ApiResponse::class.java)) }

    @JvmStatic
    fun blockWriter(galleryId: String?, postNo: Int, reason: String?): Observable<BaseResponse> =
        post("block_writer", "id" to galleryId, "no" to postNo, "reason" to reason)
            .execute { Observable.just(gson.fromJson(it, BaseResponse::class.java)) }

    /** Writes the draft as a new post (or, with [isModify], over the post it was opened from). */
    @JvmStatic
    fun postWrite(userId: String?, appId: String?, draft: WriteDraft, isModify: Boolean): Observable<BaseResponse> =
        post("post_write", "id" to draft.getGalleryId(), "user_id" to userId, "app_id" to appId,
            "subject" to draft.title, "memo" to draft.body, "name" to draft.author, "password" to draft.password,
            "head" to draft.head?.code, "secret" to draft.isSecret, "modify" to isModify)
            .addPartWithBody { add ->
                draft.uploadParts?.filterNotNull()?.forEach { add(it.name, it.file.name, it.file.asRequestBody()) }
            }
            .execute(parse(BaseResponse::class.java))

    // --- notices

    @JvmStatic
    fun getNotices(type: NoticeType, page: Int): Observable<AlarmResponse?> =
        get("notices", "type" to type.code, "page" to page)
            .execute { body -> checkResult(body).map { gson.fromJson(body, AlarmResponse::class.java) } }

    @JvmStatic
    fun deleteNotices(vararg ids: String): Observable<BaseResponse> = deleteAlarms(NoticeType.ARTICLE, ids.joinToString(","))

    @JvmStatic
    fun deleteAllNotices(): Observable<BaseResponse> = deleteAlarms(NoticeType.ARTICLE, null)

    @JvmStatic
    fun deleteMyActivity(vararg ids: String): Observable<BaseResponse> = deleteAlarms(NoticeType.MY_POST, ids.joinToString(","))

    @JvmStatic
    fun deleteAllMyActivity(): Observable<BaseResponse> = deleteAlarms(NoticeType.MY_POST, null)

    private fun deleteAlarms(type: NoticeType, ids: String?) =
        post("notices_delete", "type" to type.code, "ids" to ids).execute(parse(BaseResponse::class.java))

    private fun checkResult(body: String): Observable<String> = parse(BaseResponse::class.java)(body).map { body }

    // --- dccon shop

    @JvmStatic
    fun getDcconBuyLayer(packageIdx: Int): Observable<DcConBuyLayer> =
        get("dccon_buy_layer", "package_idx" to packageIdx).execute(parse(DcConBuyLayer::class.java))

    /** The server's purchase check decides; an account that can't pay gets its cause as the error. */
    @JvmStatic
    fun buyDcconPackage(packageIdx: Int): Observable<PurchaseResponse> =
        post("dccon_buy", "package_idx" to packageIdx).execute(parse(PurchaseResponse::class.java))

    // --- links

    @JvmStatic
    fun url(galleryId: String?, postNo: Int, type: GalleryType?): String = buildLink(galleryId, postNo, type)

    /** The web page of a gallery, or of one of its posts when [postNo] is above 0. */
    @JvmStatic
    fun buildLink(galleryId: String?, postNo: Int, type: GalleryType?): String =
        "$baseUrl/board/$galleryId" + (if (postNo > 0) "/$postNo" else "")

    @JvmStatic
    fun buildLink(galleryId: String?, type: GalleryType?): String = buildLink(galleryId, 0, type)

    @JvmStatic
    fun exportUrl(galleryId: String?, type: GalleryType?): String = buildLink(galleryId, type)
}
