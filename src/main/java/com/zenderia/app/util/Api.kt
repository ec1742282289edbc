package com.zenderia.app.util

import com.zenderia.app.model.AppVersionInfo
import com.zenderia.app.model.BaseResponse
import com.zenderia.app.model.PostInfo
import com.zenderia.app.read.ReplyRequest.NoteDraft
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.response.CommentModifyResponse
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import rx.Observable

/** The calls the intro makes before the home screen: app info, update notice, notice and login. */
object Api {
    @JvmField
    val json: Gson = GalleryApi.gson

    @JvmField
    val gson: Gson = GalleryApi.gson

    class Message : BaseResponse() {
        @SerializedName("message") var message: String? = null
    }

    @JvmStatic
    fun loadAppInfo(): Observable<AppVersionInfo> =
        GalleryApi.get(GalleryApi.APP_VERSION_URL).execute { AppVersionInfo.parseInfo(it).toObservable() }

    @JvmStatic
    fun loadUpdateNotice(): Observable<Message> =
        GalleryApi.get("update_notice").execute(GalleryApi.parse(Message::class.java))

    @JvmStatic
    fun loadNotice(): Observable<String> =
        GalleryApi.get("notice").execute(GalleryApi.parse(Message::class.java)).map { it.message.orEmpty() }

    /** The comment calls, handed on once the client is ready. */
    @JvmStatic
    fun service(): Observable<Api> = Observable.just(this)

    /** The writer's comment [commentNo] as it may be changed, while the time to change it lasts. */
    fun getModifyComment(galleryId: String, postNo: String, page: Int, commentNo: String): Observable<CommentModifyResponse> =
        GalleryApi.get("comment_modify_info", "id" to galleryId, "no" to postNo, "page" to page, "comment_no" to commentNo)
            .execute(GalleryApi.parse(CommentModifyResponse::class.java))

    /** Replaces the text of the draft's comment ([NoteDraft.commentNo]) with its content. */
    @JvmStatic
    fun modifyComment(draft: NoteDraft): Observable<BaseResponse> {
        val post = draft.getPostInfo()
        return GalleryApi.post("comment_modify", "id" to post?.galleryId, "no" to post?.postNumberValue,
            "comment_no" to draft.commentNo, "comment_memo" to draft.content)
            .execute(GalleryApi.parse(BaseResponse::class.java))
    }

    /** Deletes the writer's comment [commentNo] of [post]. */
    @JvmStatic
    fun deleteComment(post: PostInfo, commentNo: Int): Observable<BaseResponse> =
        GalleryApi.post("comment_delete", "id" to post.galleryId, "no" to post.postNumberValue, "comment_no" to commentNo)
            .execute(GalleryApi.parse(BaseResponse::class.java))

    @JvmStatic
    fun login(
        id: String?,
        password: String?,
        code: String?,
        captchaKey: String?,
        captchaCode: String?,
        otpToken: String?,
        realId: String?,
    ): Observable<LoginAccount> = GalleryApi.login(id, password, code, captchaKey, captchaCode, otpToken, realId)
}
