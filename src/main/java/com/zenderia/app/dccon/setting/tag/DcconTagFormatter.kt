/*
 * Realm store of per-image dccon tags: one DcconTagFormatter record per package, holding a
 * DcconTag for each tagged image index. formatTag reads a tag, saveTag updates or adds one, and
 * removeTag deletes one. Each call opens the default Realm and closes it through use before
 * returning.
 */
package com.zenderia.app.dccon.setting.tag

import com.zenderia.app.model.DcConIcon
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The tags of one dccon package's images, shown beside the dccon's name.
 */
open class DcconTagFormatter : RealmObject() {
    /**
     * At most one record per package index; saveTag and find rely on finding a package's single
     * record by this field.
     */
    @PrimaryKey
    var packageIdx: Int = 0

    /**
     * Tags of this package's images, matched by DcconTag.index; saveTag updates an existing index
     * instead of adding a second one.
     */
    var dcconTagItems: RealmList<DcconTag> = RealmList()

    companion object {
        /**
         * The dccon's tag, or null when it has none.
         */
        @JvmStatic
        fun formatTag(packageIndex: Int, detailIndex: Int): String? = Realm.getDefaultInstance().use { realm ->
            find(realm, packageIndex, detailIndex)?.tag
        }

        @JvmStatic
        fun saveTag(icon: DcConIcon, tag: String) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    // An existing tag for the image is overwritten in place.
                    val item = find(it, icon.packageIndex, icon.detailIndex)
                    if (item != null) {
                        item.tag = tag
                    } else {
                        // With no record for the package yet, one is created and made managed with
                        // copyToRealm. The new tag then joins the managed list inside the same
                        // transaction.
                        val group = it.where(DcconTagFormatter::class.java).equalTo("packageIdx", icon.packageIndex)
                            .findFirst() ?: it.copyToRealm(DcconTagFormatter().also { g -> g.packageIdx = icon.packageIndex })
                        group.dcconTagItems.add(DcconTag().also { t -> t.index = icon.detailIndex; t.tag = tag })
                    }
                }
            }
        }

        @JvmStatic
        fun removeTag(icon: DcConIcon) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { find(it, icon.packageIndex, icon.detailIndex)?.deleteFromRealm() }
            }
        }

        // The package record is looked up by its primary key, then the first tag whose index
        // equals the image's detail index.
        private fun find(realm: Realm, packageIndex: Int, detailIndex: Int): DcconTag? =
            realm.where(DcconTagFormatter::class.java).equalTo("packageIdx", packageIndex).findFirst()
                ?.dcconTagItems?.firstOrNull { it.index == detailIndex }
    }
}
