/*
 * Keeps search strings in Realm, keyed by type and text so each pair has a single row, along with
 * a use count and last-use time. create builds the entries. save runs an asynchronous Realm
 * transaction that raises the count of an existing recent entry or adds a new one. isFrequent
 * reads the count of a keyword entry.
 */
package com.zenderia.app.realm

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenderia.app.R
import com.zenderia.app.util.ToastUtils
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class RecentSearch : RealmObject() {
    @PrimaryKey
    var key: String? = null

    var text: String? = null

    @Index
    var time: Long = 0

    var count: Int = 0

    @Index
    var type: Int = 0

    companion object {
        /**
         * These are the type codes stored in type, and they also form the prefix of key.
         */
        const val TYPE_KEYWORD = 0
        const val TYPE_RECENT  = 1
        const val TYPE_HISTORY = 2

        /**
         * Builds an unmanaged entry with count 1 and the current time; it is stored only when
         * passed to copyToRealm.
         */
        @JvmStatic
        fun create(type: Int, text: String): RecentSearch {
            return RecentSearch().also {
                it.key = makeKey(type, text)
                it.text = text
                it.time = System.currentTimeMillis()
                it.type = type
                it.count = 1
            }
        }

        /** A keyword worth offering: one line, not blank and not only digits or symbols. */
        @JvmStatic
        fun isValidKeyword(text: String): Boolean = text.isNotBlank() && '\n' !in text && text.any { it.isLetter() }

        /**
         * A keyword counts as frequent once its count reaches 3; a missing row gives false.
         */
        @JvmStatic
        fun isFrequent(text: String): Boolean {
            Realm.getDefaultInstance().use { realm ->
                val keyword = realm.where(RecentSearch::class.java)
                        .equalTo("key", makeKey(TYPE_KEYWORD, text))
                        .equalTo("type", TYPE_KEYWORD)
                        .findFirst()
                return keyword != null && keyword.count >= 3
            }
        }

        /**
         * Example: type 1 and text "cat" give "1_cat", so the same text under another type gets
         * its own row.
         */
        @JvmStatic
        fun makeKey(type: Int, text: String): String {
            return "${type}_${text}"
        }

        /**
         * If the default Realm cannot be opened, this returns without saving, and exceptions while
         * setting up the write are swallowed. Errors reported by the async transaction instead
         * show a toast, posted on the main thread through the owner's lifecycle scope.
         */
        @JvmStatic
        fun save(lifecycleOwner: LifecycleOwner, context: Context?, searchText: String) {
            val realm = try {
                Realm.getDefaultInstance()
            } catch (e: Exception) {
                return
            }

            try {
                realm.use {
                    val onError: (Throwable) -> Unit = {
                        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            ToastUtils.showToast(context, R.string.msg_recent_search_save_fail)
                        }
                    }

                    // If the instance is already inside a transaction, the async write is queued
                    // as is. Otherwise a transaction is opened around the call and cancelled in
                    // finally if it is still open.
                    if (it.isInTransaction) {
                        it.executeTransactionAsync(
                                { r -> insertKeyword(searchText, r) },
                                onError
                        )
                    } else {
                        it.beginTransaction()
                        try {
                            it.executeTransactionAsync(
                                    { r -> insertKeyword(searchText, r) },
                                    onError
                            )

                            it.commitTransaction()
                        } finally {
                            if (it.isInTransaction) {
                                it.cancelTransaction()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // 저장 실패는 무시
            }
        }

        private fun insertKeyword(searchText: String, realm: Realm) {
            // An existing entry with the same type and text is refreshed and its count raised;
            // otherwise a new one is added.
            val existing = realm.where(RecentSearch::class.java)
                    .equalTo("key", makeKey(TYPE_RECENT, searchText))
                    .findFirst()
            // The found row is managed, so setting its fields inside the transaction updates it in
            // place.
            if (existing != null) {
                existing.time = System.currentTimeMillis()
                existing.count += 1
            } else {
                realm.copyToRealm(create(TYPE_RECENT, searchText))
            }
        }
    }
}
