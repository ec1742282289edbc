package com.zenderia.app.util

import android.preference.PreferenceManager
import app.gallery.autoimage.AutoImageInfo
import app.gallery.autoimage.MyAutoImageInfo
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
import com.zenderia.app.model.GalleryInfo3
import com.zenderia.app.model.PostInfo
import com.zenderia.app.model.ProfileInfo
import com.zenderia.app.model.MinorInfo
import com.zenderia.app.model.PostModify
import com.zenderia.app.model.TopicGroup
import com.zenderia.app.R
import com.zenderia.app.gallery.history.AvoidResponse
import com.zenderia.app.gallery.history.HistoryTab
import com.zenderia.app.read.ReplyRequest.NoteDraft
import com.zenderia.app.realm.ReadHistoryGroup
import com.zenderia.app.realm.ReadHistoryItem
import com.zenderia.app.type.UserActionType
import com.zenderia.app.write.session.PostVideoEncoderSessionID
import com.zenderia.app.totalsearch.SearchResult
import com.google.gson.annotations.SerializedName
import io.realm.Realm
import android.net.Uri
import java.io.File
import java.util.concurrent.TimeUnit
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.response.GalleryResponse
import com.zenderia.app.response.ListUsageResponse
import com.zenderia.app.response.PostHead
import com.zenderia.app.response.PostListResponse
import com.zenderia.app.type.BoardType
import com.zenderia.app.type.GalleryType
import com.zenderia.app.type.PostCategory
import com.google.gson.Gson
import com.zenderia.app.model.OgInfoResult
import com.zenderia.app.model.VideoInfoUploadResult
import com.zenderia.app.model.VideoUploadResult
import com.zenderia.app.write.menu.video.VideoInfoData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.BufferedSink
import okio.source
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

    /** Writes the draft as a new post (or, with [isModify], over its post: the number kept as its selected index). */
    @JvmStatic
    fun postWrite(userId: String?, appId: String?, draft: WriteDraft, isModify: Boolean): Observable<BaseResponse> =
        post("post_write", "id" to draft.getGalleryId(), "user_id" to userId, "app_id" to appId,
            "subject" to draft.title, "memo" to draft.body, "name" to draft.author, "password" to draft.password,
            "head" to draft.head?.code, "secret" to draft.isSecret, "modify" to isModify, "no" to draft.selectedIndex,
            "videos" to draft.tags?.filterNotNull()?.joinToString(","), "images" to draft.imagePaths?.joinToString(","),
            "ai_images" to draft.uploads?.takeIf { it.isNotEmpty() }?.let(::toJson))
            .addPartWithBody { add ->
                draft.uploadParts?.filterNotNull()?.forEach { add(it.name, it.file.name, it.file.asRequestBody()) }
            }
            .execute(parse(BaseResponse::class.java))

    /** Uploads an image for a post being written; the reply's cause is the image's address. */
    @JvmStatic
    fun uploadImage(file: File, name: String): Observable<BaseResponse> =
        post("image_upload")
            .addPartWithBody { add -> add("image", name, file.asRequestBody()) }
            .execute(parse(BaseResponse::class.java))

    /** Registers an uploaded video of a new post with its tags and thumbnail; the reply gives its number and token. */
    @JvmStatic
    fun uploadVideoInfo(userId: String?, appId: String?, galleryId: String?, info: VideoInfoData): Observable<VideoInfoUploadResult> =
        videoInfo("video_info", userId, appId, galleryId, info)

    /** Changes the tags and thumbnail of a video that its post already has. */
    @JvmStatic
    fun editVideoInfo(userId: String?, appId: String?, galleryId: String?, info: VideoInfoData): Observable<VideoInfoUploadResult> =
        videoInfo("video_info_edit", userId, appId, galleryId, info)

    private fun videoInfo(path: String, userId: String?, appId: String?, galleryId: String?, info: VideoInfoData) =
        post(path, "id" to galleryId, "user_id" to userId, "app_id" to appId, "file_no" to info.idx,
            "mv_no" to info.mvNo, "mv_token" to info.mvToken, "tags" to info.tags, "thumbnail" to info.thumbUrl,
            "allow_download" to info.allowDownload)
            .execute { Observable.just(gson.fromJson(it, VideoInfoUploadResult::class.java)) }

    /** A gallery's auto images, offered on the default image setting screen. */
    @JvmStatic
    fun autoImages(galleryId: String): Observable<AutoImageInfo> =
        get("auto_images", "id" to galleryId).execute(parse(AutoImageInfo::class.java))

    /** The user's own auto images, offered as the default image of the galleries without their own. */
    @JvmStatic
    fun myAutoImages(): Observable<MyAutoImageInfo> = get("my_auto_images").execute(parse(MyAutoImageInfo::class.java))

    /** The preview (title, text, image, domain) of a link written in a post. */
    @JvmStatic
    fun ogInfo(url: String): Observable<OgInfoResult> =
        get("og_info", "url" to url).execute { Observable.just(gson.fromJson(it, OgInfoResult::class.java)) }


    // --- comments

    /** Sends a comment (text, or the dccons set on the draft) to the draft's post. */
    @JvmStatic
    fun sendReply(draft: NoteDraft): Observable<BaseResponse> = reply(draft, null)

    /** Sends the draft's recorded voice; with [keepLatest] the server keeps it among the user's voices. */
    @JvmStatic
    fun sendVoiceReply(draft: NoteDraft, keepLatest: Boolean): Observable<BaseResponse> = reply(draft, keepLatest)

    private fun reply(draft: NoteDraft, keepVoice: Boolean?): Observable<BaseResponse> {
        val post = draft.getPostInfo()
        return post("comment_write", "id" to post?.galleryId, "no" to post?.postNumberValue,
            "comment_memo" to draft.content, "comment_nick" to draft.name, "comment_pw" to draft.password,
            "fixed_name" to draft.fixedName, "reply_no" to draft.parentNumber(), "captcha_key" to draft.captchaKey,
            "captcha_code" to draft.captchaCode, "dccon" to draft.dcConKeys?.joinToString(","),
            "dccon_detail" to draft.dcConIndexes?.joinToString(","), "dormant" to draft.dormant, "keep_voice" to keepVoice)
            .addPartWithBody { add -> draft.record?.let { add("voice", it.name, it.asRequestBody()) } }
            .execute(parse(BaseResponse::class.java))
    }

    /** The captcha image for [token]; its code is what the writer types back with the comment. */
    @JvmStatic
    fun captchaImageUrl(type: UserActionType?, galleryId: String?, token: String?): String =
        Uri.parse("$baseUrl/captcha").buildUpon()
            .appendQueryParameter("token", token)
            .appendQueryParameter("type", type?.name?.lowercase())
            .appendQueryParameter("id", galleryId)
            .build().toString()

    // --- the writer's own posts and pages

    /** The post's subject, body and head as its writer may change them; a guest post needs its [password]. */
    @JvmStatic
    fun fetchModifyInfo(postInfo: PostInfo, password: String?): Observable<PostModify> =
        get("post_modify_info", "id" to postInfo.galleryId, "no" to postInfo.postNumberValue, "password" to password)
            .execute(parse(PostModify::class.java))

    /** The address of the page that reports the post, named after its gallery. */
    @JvmStatic
    fun fetchGalleryName(galleryId: String, postNo: Int): Observable<String> =
        galleryInfo(galleryId, null, 1, null, null, null).map { response ->
            Uri.parse("$baseUrl/report").buildUpon()
                .appendQueryParameter("id", galleryId)
                .appendQueryParameter("no", postNo.toString())
                .appendQueryParameter("gall_name", response.galleryInfo.name)
                .build().toString()
        }

    /**
     * Sends an encoded video of a post being written; [onProgress] hears the share sent so far
     * (0 to 1). A video the server refuses comes back as an ApiException with its message.
     */
    @JvmStatic
    fun uploadVideo(galleryId: String?, filePath: String, onProgress: (Float) -> Unit): Observable<VideoUploadResult?> {
        val file = File(filePath)
        return post("video_upload", "id" to galleryId)
            .addPartWithBody { add -> add("video", file.name, ProgressBody(file, onProgress)) }
            .execute { body ->
                val result = gson.fromJson(body, VideoUploadResult::class.java)
                if (result.fileNo == null) Observable.error(ApiException(result.msg)) else Observable.just(result)
            }
    }

    private class ProgressBody(private val file: File, private val onProgress: (Float) -> Unit) : RequestBody() {
        override fun contentType() = "video/mp4".toMediaType()

        override fun contentLength() = file.length()

        override fun writeTo(sink: BufferedSink) {
            file.source().use { source ->
                var sent = 0L
                while (true) {
                    val read = source.read(sink.buffer, 8192)
                    if (read < 0) break
                    sent += read
                    sink.flush()
                    onProgress(if (contentLength() > 0) sent.toFloat() / contentLength() else 1f)
                }
            }
        }
    }

    /** The message of a video that could not be encoded or sent. */
    @JvmStatic
    fun encodingFailureMessage(sessionId: PostVideoEncoderSessionID): String =
        Application.context().getString(R.string.write_error_video) + " (" + File(sessionId.path).name + ")"

    /**
     * The app's access id, which the web pages of the account take; fetched from the server and
     * kept for a day, or until the server refuses it.
     */
    @JvmStatic
    fun rxService(): Observable<String> {
        val kept = Save.prefs.getString("app_access_id", null)
        if (!kept.isNullOrEmpty() && System.currentTimeMillis() - Save.prefs.getLong("app_access_id_time", 0L) < TimeUnit.DAYS.toMillis(1)) {
            return Observable.just(kept)
        }
        return get("app_id").execute(parse(AppIdResponse::class.java)).map { response ->
            response.appId.orEmpty().also {
                Save.appAccessIdValue(it)
                Save.appAccessIdTime(System.currentTimeMillis())
            }
        }
    }

    private class AppIdResponse : BaseResponse() {
        @SerializedName("app_id") val appId: String? = null
    }

    // --- push settings

    /** Follows (or stops following) the new comments of a post. */
    @JvmStatic
    fun requestPushSetting(
        enable: Boolean,
        galleryId: String?,
        galleryName: String?,
        postNo: String?,
        writerNick: String?,
        subject: String?,
        date: String?,
    ): Observable<BaseResponse> =
        post("push_article", "enable" to enable, "id" to galleryId, "gall_name" to galleryName, "no" to postNo,
            "name" to writerNick, "subject" to subject, "date" to date).execute(::pushResult)

    /** Follows (or stops following) the new posts of a writer in a gallery. */
    @JvmStatic
    fun requestUserPush(enable: Boolean, galleryId: String?, galleryName: String?, writerNick: String?, writerId: String?): Observable<BaseResponse> =
        post("push_user", "enable" to enable, "id" to galleryId, "gall_name" to galleryName, "name" to writerNick,
            "user_id" to writerId).execute(::pushResult)

    /** Turns the notices of comments on the user's own post on or off. */
    @JvmStatic
    fun requestMyPostPush(galleryId: String?, postNo: String?, enable: Boolean): Observable<BaseResponse> =
        post("push_my_post", "enable" to enable, "id" to galleryId, "no" to postNo).execute(::pushResult)

    /** A refused push setting comes back as the reply with its cause, which the push settings screen shows. */
    private fun pushResult(body: String): Observable<BaseResponse> = Observable.just(gson.fromJson(body, BaseResponse::class.java))

    // --- gallery pages

    /** A person gallery's profile fields, each made ready to show. */
    @JvmStatic
    fun fetchProfiles(galleryId: String?): Observable<ProfileResponse> =
        get("profiles", "id" to galleryId).execute(parse(ProfileResponse::class.java))
            .map { response -> response.apply { getProfiles()?.forEach { it.normalize() } } }

    /** A gallery's info page: name, rank, owner and managers by name, its memo and rules. */
    @JvmStatic
    fun minorInfo(galleryId: String): Observable<MinorInfo?> =
        get("minor_info", "id" to galleryId).execute(parse(MinorInfoResponse::class.java)).map { it.info }

    class MinorInfoResponse : BaseResponse() {
        @SerializedName("info") val info: MinorInfo? = null
    }

    class ProfileResponse : BaseResponse() {
        @SerializedName("profiles") private val profiles: List<ProfileInfo>? = null

        fun getProfiles(): List<ProfileInfo>? = profiles
    }

    /**
     * Whether the user manages the gallery, which blocking a writer ([postNo], [replyNo], by IP
     * with [byIp], for [reason]) and its history need; a refusal comes back with its cause.
     */
    @JvmStatic
    fun checkAvoid(galleryId: String, postNo: String?, replyNo: Int, byIp: Boolean, reason: String?): Observable<ApiResponse> =
        get("avoid_check", "id" to galleryId, "no" to postNo, "reply_no" to replyNo, "ip" to byIp, "reason" to reason)
            .execute { Observable.just(gson.fromJson(it, ApiResponse::class.java)) }

    /** A page of a gallery's avoid history of one [tab]; managers only, a refusal comes back with its cause. */
    @JvmStatic
    fun avoidHistory(galleryId: String, tab: HistoryTab, page: Int): Observable<AvoidResponse> =
        get("avoid_history", "id" to galleryId, "category" to tab.category, "page" to page)
            .execute { Observable.just(gson.fromJson(it, AvoidResponse::class.java)) }

    /** Asks for a person gallery to be handed to the user. */
    @JvmStatic
    fun submitTransfer(galleryId: String): Observable<BaseResponse> =
        post("gallery_transfer", "id" to galleryId).execute(parse(BaseResponse::class.java))

    /** Hands a major gallery the user owns to the user with id [targetId]. */
    @JvmStatic
    fun entrust(galleryId: String, targetId: String): Observable<BaseResponse> =
        post("gallery_entrust", "id" to galleryId, "target_id" to targetId).execute(parse(BaseResponse::class.java))

    /** Replaces the stored category groups with the server's; gives their count. */
    @JvmStatic
    fun refreshCategories(): Observable<Int> = get("categories").execute(parse(CategoryResponse::class.java)).map { response ->
        val groups = response.categories.orEmpty()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.where(ReadHistoryGroup::class.java).findAll().deleteAllFromRealm()
                groups.forEach { group ->
                    it.copyToRealm(ReadHistoryGroup().apply {
                        recordId = group.index.toLong()
                        title = group.name
                        updatedAt = System.currentTimeMillis()
                        group.galleries?.forEach { g -> items.add(ReadHistoryItem().apply { galleryId = g.id; name = g.name }) }
                    })
                }
            }
        }
        groups.size
    }

    private class CategoryResponse : BaseResponse() {
        @SerializedName("category") val categories: List<TopicGroup>? = null
    }

    /** The galleries of one grade, most read first. */
    @JvmStatic
    fun fetchGalleries(type: GalleryType): Observable<List<GalleryInfo3>> =
        get("gallery_rank", "type" to type.code).execute(parse(GalleryListResponse::class.java)).map { it.galleries.orEmpty() }

    /**
     * Searches all galleries: those whose name holds [keyword] (of the gall_type [type] when given,
     * in the order [sort]) and page [page] of the posts that hold it.
     */
    @JvmStatic
    fun totalSearch(keyword: String, type: String?, sort: String?, page: Int): Observable<SearchResult> =
        get("total_search", "keyword" to keyword, "type" to type, "sort" to sort, "page" to page)
            .execute(parse(SearchResult::class.java))

    private class GalleryListResponse : BaseResponse() {
        @SerializedName("gall_list") val galleries: List<GalleryInfo3>? = null
    }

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
    fun getDcconBuyLayer(packageIdx: String): Observable<DcConBuyLayer> =
        get("dccon_buy_layer", "package_idx" to packageIdx).execute(parse(DcConBuyLayer::class.java))

    /** The server's purchase check decides; an account that can't pay gets its cause as the error. */
    @JvmStatic
    fun buyDcconPackage(packageIdx: String): Observable<PurchaseResponse> =
        post("dccon_buy", "package_idx" to packageIdx).execute(parse(PurchaseResponse::class.java))

    // --- the user's dccon settings

    /** The user's packages in use (in their order) and those set aside. */
    @JvmStatic
    fun fetchListUsage(): Observable<ListUsageResponse> = get("dccon_usage").execute(parse(ListUsageResponse::class.java))

    /** Keeps the packages [packageIds] in use, in this order; the others are set aside. */
    @JvmStatic
    fun dcconSettingSave(vararg packageIds: String): Observable<BaseResponse> =
        post("dccon_setting_save", "package_idx" to packageIds.joinToString(",")).execute(parse(BaseResponse::class.java))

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
