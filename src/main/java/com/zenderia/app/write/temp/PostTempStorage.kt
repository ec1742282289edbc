package com.zenderia.app.write.temp

import android.content.Context
import com.zenderia.app.internal.executeTransactionIfNeeded
import com.zenderia.app.realm.PostTemp
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.GalleryApi
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import rx.Observable
import java.io.File

/**
 * The drafts of posts (PostTemp): a draft keeps its own copies of the picked files, so it still
 * has them after the album's working copies are cleaned away.
 */
object PostTempStorage {

    /**
     * Detached copies of the items, each picked file copied into [imagePath] and the copy's item
     * pointing at it. A file that is gone keeps its item as it was.
     */
    @JvmStatic
    fun copyToTemp(context: Context, imagePath: String, items: List<PostWrite>, postNo: Number): Observable<List<PostWrite>> =
        Observable.fromCallable {
            val stamp = System.currentTimeMillis()
            items.mapIndexed { index, item ->
                val copy = GalleryApi.gson.fromJson(GalleryApi.gson.toJson(item), PostWrite::class.java)
                val source = item.filePath?.let(::File)
                if (PostWrite.isLocal(item) && source != null && source.isFile) {
                    val target = File(imagePath, "temp_${postNo.toLong()}_${stamp}_${index}_${source.name}")
                    if (source.absoluteFile != target.absoluteFile) source.copyTo(target, true)
                    copy.filePath = target.path
                }
                copy
            }
        }

    /** Keeps a draft of the gallery's post; the oldest drafts go past the most kept. */
    @JvmStatic
    fun save(realm: Realm, galleryId: String?, title: String?, items: List<PostWrite>): PostTemp =
        realm.executeTransactionIfNeeded {
            val temp = copyToRealm(PostTemp().apply {
                time = System.currentTimeMillis()
                boardID = galleryId
                this.title = title
                isTempSaved = true
                this.items = RealmList<PostWrite>().apply { addAll(items) }
            })
            val over = where(PostTemp::class.java).count() - AppConfig.maxTempCount()
            if (over > 0) {
                PostTemp.delete(this, where(PostTemp::class.java).sort("time", Sort.ASCENDING).findAll().take(over.toInt()))
            }
            temp
        }

    /** The gallery's newest draft. */
    @JvmStatic
    fun latest(realm: Realm, galleryId: String?): PostTemp? =
        realm.where(PostTemp::class.java).equalTo("boardID", galleryId).sort("time", Sort.DESCENDING).findFirst()

    @JvmStatic
    fun delete(realm: Realm, time: Long) {
        realm.where(PostTemp::class.java).equalTo("time", time).findAll().toList().takeIf { it.isNotEmpty() }
            ?.let { PostTemp.delete(realm, it) }
    }
}
