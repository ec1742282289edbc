package com.zenderia.app.bookmark

import android.content.Context
import com.zenderia.app.R
import com.zenderia.app.realm.BookmarkEntry
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.ToastUtils
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

/**
 * The galleries kept as favourites, stored on the device as [BookmarkEntry] rows with a gallery id.
 * It reads them from [realm] (null: the default instance, held until [release]) and tells
 * [listener] when it is made and after each change.
 */
class FavoriteBasket(realm: Realm?, private var listener: OnItemsLoadedListener?) : BookmarkView {
    private val ownsRealm = realm == null
    private val realm: Realm = realm ?: Realm.getDefaultInstance()
    private val entries: RealmResults<BookmarkEntry> = this.realm.where(BookmarkEntry::class.java).findAll()
    private val changeListener = RealmChangeListener<RealmResults<BookmarkEntry>> { notifyLoaded() }

    init {
        entries.addChangeListener(changeListener)
        notifyLoaded()
    }

    private fun favorites(): List<BookmarkEntry> = entries.filter { it.galleryId != null }

    private fun notifyLoaded() {
        listener?.onItemsLoaded(this, VIEW_TYPE_FAVORITE, favorites())
    }

    override fun contains(galleryId: String?): Boolean = galleryId != null && favorites().any { it.galleryId == galleryId }

    /** Adds the gallery [galleryId] named [name] to the favourites, or takes it out if it is in. */
    fun toggle(context: Context?, name: String?, galleryId: String?) {
        galleryId ?: return
        val added = !contains(galleryId)
        realm.executeTransaction { r ->
            if (added) {
                r.insert(BookmarkEntry().also {
                    it.galleryId = galleryId
                    it.title = name
                    it.type = GalleryType.of(galleryId).value
                })
            } else {
                r.where(BookmarkEntry::class.java).equalTo("galleryId", galleryId).findAll().deleteAllFromRealm()
            }
        }
        ToastUtils.showToast(context, if (added) R.string.post_favorite_added else R.string.post_favorite_removed)
    }

    fun release() {
        listener = null
        entries.removeChangeListener(changeListener)
        if (ownsRealm) realm.close()
    }

    companion object {
        const val VIEW_TYPE_FAVORITE = 0
    }
}
