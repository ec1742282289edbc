/*
 * Keeps a bounded, de-duplicated history of prompt entries in Realm. addEntry copies fields from a
 * WriteFormData into a new entry stamped with the current time. Inside one write transaction,
 * saveEntry deletes any stored entry with the same positive and negative values, stores the new
 * one and calls trimHistory. trimHistory sorts entries by time and deletes the oldest until at
 * most AppConfig.maxPromptHistorySize() remain.
 */
package com.zenderia.app.realm

import com.zenderia.app.model.WriteFormData
import com.zenderia.app.util.AppConfig
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort
import io.realm.annotations.PrimaryKey

open class AiPromptHistory : RealmObject() {
    @PrimaryKey
    open var time: Long = 0
    open var positive: String? = ""
    open var positiveItems: RealmList<String> = RealmList<String>()
    open var negative: String? = ""
    open var negativeItems: RealmList<String> = RealmList<String>()
    open var prompt: String = ""
    open var author: String? = ""
    open var remark: String? = ""
    open var flagged: Boolean = false

    companion object {
        fun addEntry(realm: Realm?, args: WriteFormData) {
            if (realm == null) return

            val entry: AiPromptHistory = AiPromptHistory()
            entry.time = System.currentTimeMillis()
            entry.positive = args.author
            entry.negative = args.getContent()?.takeIf { it.isNotEmpty() }
            entry.author = args.tag
            entry.flagged = args.isEnabled
            entry.prompt = args.getLink() ?: ""
            // The lookup, delete, insert and trim all run in this one transaction, so they commit
            // or fail together.
            realm.executeTransaction(Realm.Transaction { rm: Realm? ->
                saveEntry(
                    realm,
                    entry,
                    rm
                )
            })
        }

        private fun saveEntry(dbRealm: Realm, entry: AiPromptHistory?, rm: Realm?) {
            val existing: AiPromptHistory? = findExisting(dbRealm, entry)
            // Removing the match first means a repeated positive/negative pair keeps only its
            // newest entry instead of adding a second row.
            existing?.deleteFromRealm()

            rm!!.copyToRealmOrUpdate<AiPromptHistory?>(entry)
            trimHistory(rm)
        }

        private fun findExisting(realm: Realm, entry: AiPromptHistory?): AiPromptHistory? {
            return realm.where(AiPromptHistory::class.java)
                .equalTo("positive", entry!!.positive)
                .equalTo("negative", entry.negative)
                .findFirst()
        }

        // Keeps only the newest entries up to the configured limit
        private fun trimHistory(realm: Realm) {
            val history: RealmResults<AiPromptHistory?> = realm.where(
                AiPromptHistory::class.java
            ).sort("time", Sort.ASCENDING).findAll()

            val size = history.size
            val maxSize = AppConfig.maxPromptHistorySize()

            if (size > maxSize) {
                // Index of the newest entry to drop: with 12 entries and a limit of 10 it is 1, so
                // indices 0 and 1 go and 10 remain.
                val thresholdIndex = size - maxSize - 1
                var thresholdItem: AiPromptHistory? = null
                try {
                    thresholdItem = history.get(thresholdIndex)
                } catch (ignored: Exception) {
                }

                if (thresholdItem == null) return
                val thresholdTime = thresholdItem.time

                // Times are unique primary keys, so deleting everything at or before the threshold
                // removes exactly size minus maxSize entries.
                history.where().lessThanOrEqualTo("time", thresholdTime).findAll()
                    .deleteAllFromRealm()
            }
        }
    }
}
