package com.zenderia.app.util

import android.content.Context
import com.zenderia.app.http.ApiException
import com.zenderia.app.realm.PostArchive
import com.zenderia.app.response.CommentListResponse
import com.zenderia.app.response.ScrapFolderResponse
import com.zenderia.app.response.ScrapResponse
import com.zenderia.app.scrap.edit.MoveDirection
import com.zenderia.app.type.PostSortType
import java.lang.ref.WeakReference
import rx.Observable
import rx.Single
import com.zenderia.app.model.ApiResponse
import com.zenderia.app.model.BaseResponse
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.model.TabListResponse
import com.zenderia.app.read.FolderApi
import com.google.gson.annotations.SerializedName

/**
 * Server-side folders (scrap folders and the posts scrapped into them) and the comment pages of a
 * post. Replies whose result is false come back as an ApiException with the server's cause.
 */
object FolderRepository {
    @JvmStatic
    val instance: FolderRepository get() = this

    @JvmStatic
    fun loadReplies(
        context: WeakReference<Context>,
        galleryId: String,
        postNo: Any,
        page: Int,
        keyword: String?,
        selectedId: Any?,
        sortMode: Any?,
        readFlag: Any?,
    ): Observable<CommentListResponse> =
        GalleryApi.get("comments", "id" to galleryId, "no" to postNo, "page" to page, "keyword" to keyword,
            "selected" to selectedId, "sort" to (sortMode as? PostSortType)?.label, "flag" to readFlag)
            .execute { body ->
                val response = GalleryApi.gson.fromJson(body, CommentListResponse::class.java)
                if ("true" == response.result) Observable.just(response) else Observable.error(ApiException(response.cause))
            }

    /** Where a link leads, as the server resolves it. */
    @JvmStatic
    fun requestRedirect(url: String): Single<String> =
        GalleryApi.get("redirect", "url" to url).execute(GalleryApi.parse(RedirectResponse::class.java)).map { it.url ?: url }.toSingle()

    private class RedirectResponse : BaseResponse() {
        @SerializedName("url") val url: String? = null
    }

    // --- favourite dccon folders

    /** Saves the user's favourite folders as [foldersJson] lists them (name, shown as hide 1), in order. */
    @JvmStatic
    fun saveFolders(foldersJson: String): Observable<ApiResponse> = dcconCall("dccon_folders_save", "folders" to foldersJson)

    /** Adds the icons of [iconsJson] marked fav 1 to the first folder, and takes those marked 0 out of every folder. */
    @JvmStatic
    fun saveFavorites(iconsJson: String): Observable<ApiResponse> = dcconCall("dccon_favorites_save", "icons" to iconsJson)

    /** The icons of the favourite folder [folderName]. */
    @JvmStatic
    fun loadFolderDccons(folderName: String): Observable<List<DcConIcon>> =
        GalleryApi.get("dccon_folder", "name" to folderName).execute { body ->
            val response = GalleryApi.gson.fromJson(body, TabListResponse::class.java)
            if ("true" == response.result) Observable.just(response.lists?.firstOrNull().orEmpty()) else Observable.error(ApiException(response.cause))
        }

    /** Renames the folder [folderName] to [newName] and sets its icons to those of [iconsJson]. */
    @JvmStatic
    fun updateFavoriteFolder(folderName: String, newName: String, iconsJson: String): Observable<ApiResponse> =
        dcconCall("dccon_folder_update", "name" to folderName, "new_name" to newName, "icons" to iconsJson)

    @JvmStatic
    fun deleteFavoriteFolder(folderName: String): Observable<ApiResponse> = dcconCall("dccon_folder_delete", "name" to folderName)

    private fun dcconCall(path: String, vararg parts: Pair<String, Any?>): Observable<ApiResponse> =
        GalleryApi.post(path, *parts).execute(GalleryApi.parse(ApiResponse::class.java))
            .doOnNext { FolderApi.invalidateFolders() }

    @JvmStatic
    fun scrapFolders(): Observable<ScrapFolderResponse> =
        GalleryApi.get("scrap_folders").execute { Observable.just(GalleryApi.gson.fromJson(it, ScrapFolderResponse::class.java)) }

    @JvmStatic
    fun loadScrapFolders(): Observable<ScrapFolderResponse> = scrapFolders()

    @JvmStatic
    fun createScrapFolder(name: String): Observable<ScrapResponse> = scrapCall("scrap_folder_create", "name" to name)

    @JvmStatic
    fun modifyScrapFolder(name: String, id: Int): Observable<ScrapResponse> =
        scrapCall("scrap_folder_modify", "name" to name, "folder_id" to id)

    /** The deleted folder's scraps move to [moveFolderId] when it is given. */
    @JvmStatic
    fun deleteScrapFolder(folderId: Int, moveFolderId: Int?): Observable<ScrapResponse> =
        scrapCall("scrap_folder_delete", "folder_id" to folderId, "move_folder_id" to moveFolderId)

    /** Swaps the order of two neighbouring folders; [direction] is the way the first one moved. */
    @JvmStatic
    fun moveFolder(folderA: Int, folderB: Int, direction: MoveDirection): Observable<ScrapResponse> =
        scrapCall("scrap_folder_move", "folder_a" to folderA, "folder_b" to folderB, "direction" to direction.name)

    /** Scraps the archived posts into the server folder [folderId]. */
    @JvmStatic
    fun deleteArchives(folderId: Int, items: List<PostArchive>): Observable<ScrapResponse> =
        scrapCall("scrap_save", "folder_id" to folderId, "keys" to items.joinToString(",") { it.readArchiveKey().orEmpty() })

    private fun scrapCall(path: String, vararg parts: Pair<String, Any?>): Observable<ScrapResponse> =
        GalleryApi.post(path, *parts).execute { body ->
            val response = GalleryApi.gson.fromJson(body, ScrapResponse::class.java)
            if (response.result == true) Observable.just(response) else Observable.error(ApiException(response.cause))
        }
}
