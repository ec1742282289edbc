package com.zenderia.app.util

import com.zenderia.app.model.AppVersionInfo
import com.zenderia.app.model.BaseResponse
import com.zenderia.app.realm.LoginAccount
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
