package com.zenderia.app.main

import com.google.gson.annotations.SerializedName
import com.zenderia.app.model.BaseResponse
import com.zenderia.app.realm.Block
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.settings.block.BlockFilter
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.AppState
import com.zenderia.app.util.GalleryApi
import io.realm.Realm
import rx.Observable

/**
 * The home screen's contents from the server: its galleries and its best posts. While blocking is
 * on, posts whose writer or subject matches a rule kept for every gallery ("") or for the best list
 * ("dcbest") are left out; the rules are read once and kept until [invalidate].
 */
object MainContents {
    private const val BEST_GALLERY_ID = "dcbest"

    class Post {
        @SerializedName("gall") var galleryId: String = ""
        @SerializedName("gall_name") var galleryName: String? = null
        @SerializedName("no") var postNo: Int = 0
        @SerializedName("subject") var subject: String? = null
        @SerializedName("name") var name: String? = null
        @SerializedName("user_id") var userId: String? = null
        @SerializedName("ip") var ip: String? = null
    }

    class Response : BaseResponse() {
        @SerializedName("galleries") var galleries: List<GalleryInfo>? = null
        @SerializedName("best") var best: List<Post>? = null
    }

    /** A non-empty [message] from the server is shown instead of the contents. */
    class Data(private val message: String, val galleries: List<GalleryInfo>, val posts: List<Post>) {
        fun message(): String = message

        fun galleriesOf(type: GalleryType): List<GalleryInfo> = galleries.filter { it.type == type }
    }

    @Volatile
    private var blocks: List<BlockFilter>? = null

    @Volatile
    private var generation = 0

    @JvmStatic
    fun load(): Observable<Data> =
        GalleryApi.get("main").execute(GalleryApi.parse(Response::class.java)).map { response ->
            val rules = if (AppState.isBlockEnabled()) blocks ?: cachedBlocks() else emptyList()
            val posts = response.best.orEmpty().filterNot { post ->
                rules.any { it.blocks(post.ip, post.name, post.userId, post.subject) }
            }
            Data(response.msg.orEmpty(), response.galleries.orEmpty(), posts)
        }

    /** The block rules changed: the next load reads them again. */
    @JvmStatic
    fun invalidate() {
        synchronized(this) {
            generation++
            blocks = null
        }
    }

    private fun cachedBlocks(): List<BlockFilter> {
        val gen = generation
        val read = readBlocks()
        synchronized(this) { if (gen == generation) blocks = read }
        return read
    }

    private fun readBlocks(): List<BlockFilter> = Realm.getDefaultInstance().use { realm ->
        listOf("", BEST_GALLERY_ID).map { BlockFilter(realm.where(Block::class.java).equalTo("galleryId", it).findFirst(), it) }
    }
}
