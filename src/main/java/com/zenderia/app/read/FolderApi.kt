package com.zenderia.app.read

import com.zenderia.app.http.ApiException
import com.zenderia.app.model.BaseResponse
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.model.DcConPackage
import com.zenderia.app.model.TabListResponse
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.GalleryApi
import com.google.gson.annotations.SerializedName
import rx.Observable
import rx.Single

/**
 * The signed-in user's dccons (the packages they own, with their icons) and favourite folders,
 * loaded from the server once and kept until a login change, a purchase or a setting screen
 * invalidates them. A failed load is not kept, so the next call asks again.
 */
object FolderApi {
    private class PackageListData : BaseResponse() {
        @SerializedName("package") val packages: List<DcConPackage>? = null
        @SerializedName("list") val icons: List<List<DcConIcon>>? = null
    }

    private var dccons: Observable<CoreDcconData>? = null
    private var folders: Observable<CoreFavoriteDcconData>? = null

    /** Forgets everything loaded for the previous account. */
    @JvmStatic
    fun reset() {
        invalidateDccons()
        invalidateFolders()
    }

    @JvmStatic
    fun invalidateDccons() {
        dccons = null
    }

    @JvmStatic
    fun invalidateFolders() {
        folders = null
    }

    /** Starts loading the signed-in user's dccons, so the pickers open with them. */
    @JvmStatic
    fun reload() {
        if (LoginAccount.currentUserId() == null) return
        loadDccons().subscribe({}, {})
    }

    /** Loads again after the user's dccons changed on the server (a purchase). */
    @JvmStatic
    fun refresh() {
        reset()
        reload()
    }

    @JvmStatic
    fun loadDccons(): Single<DcconData> =
        Observable.zip(loadPackages(), loadFavoriteFolders(), ::DcconData).toSingle()

    /** The user's dccons with only the favourite folders named [folderNames]. */
    @JvmStatic
    fun loadByFolderNames(folderNames: List<String>): Observable<DcconData> =
        Observable.zip(loadPackages(), loadFavoriteFolders()) { packages, favorites ->
            val folders = favorites.folders.filter { it.info.name in folderNames }
            DcconData(packages, CoreFavoriteDcconData(folders.map { it.info }, folders.map { it.list }))
        }

    @JvmStatic
    fun loadFavoriteFolders(): Observable<CoreFavoriteDcconData> = folders ?: GalleryApi.get("dccon_favorites")
        .execute { body ->
            val response = GalleryApi.gson.fromJson(body, TabListResponse::class.java)
            if ("true" != response.result) {
                Observable.error(ApiException(response.cause))
            } else {
                Observable.just(CoreFavoriteDcconData(response.tabs.orEmpty(), response.lists.orEmpty()))
            }
        }
        .doOnError { folders = null }
        .cache()
        .also { folders = it }

    private fun loadPackages(): Observable<CoreDcconData> = dccons ?: GalleryApi.get("dccon_list")
        .execute(GalleryApi.parse(PackageListData::class.java))
        .map { CoreDcconData(it.packages.orEmpty(), it.icons.orEmpty()) }
        .doOnError { dccons = null }
        .cache()
        .also { dccons = it }
}
