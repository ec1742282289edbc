package com.zenderia.app.read

import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.internal.launchCatching
import com.zenderia.app.internal.executeTransactionIfNeeded
import com.zenderia.app.realm.ArchiveVoiceRealm
import com.zenderia.app.realm.helper.RealmHelpers
import com.zenderia.app.rx.bus.RefreshEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.ToastUtils
import io.realm.Realm
import io.realm.RealmObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/** Handles quick archive actions and deleting archived posts and voices. */
internal class ArchiveQuickManager(
    private val activityRef: WeakReference<AppCompatActivity>,
) {

    private var deleteList: List<RealmObject> = emptyList()

    fun quick() {
        launchCatching(
            {
            },
            {
            },
            { error ->
                withContext(Dispatchers.Main) {
                    // The activity may be gone by now. The message is then dropped.
                    val activity = activityRef.get() ?: return@withContext
                    ToastUtils.showToast(activity, error.message)
                }
            },
        )
    }

    private fun onDeleteAlertPost() {
        launchCatching(
            {
                // The field is emptied before deleting, so a second call while this runs does not
                // try to delete the same objects again.
                val list = deleteList
                deleteList = emptyList()
                // use closes the Realm instance even when the transaction throws.
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransactionIfNeeded {
                        for (item in list) {
                            item.deleteFromRealm()
                        }
                    }
                }
            },
            {
                // If the activity was collected, no refresh event is posted.
                withContext(Dispatchers.Main) {
                    val activity = activityRef.get() ?: return@withContext
                    activity.postEvent(RefreshEvent())
                }
            },
            { error ->
                withContext(Dispatchers.Main) {
                    val activity = activityRef.get() ?: return@withContext
                    ToastUtils.showToast(activity, error.message)
                }
            },
        )
    }

    private fun onDeleteAlertVoice() {
        launchCatching(
            {
                // This uses the same hand-off as for posts: the list is taken and the field
                // cleared first.
                val list = deleteList
                deleteList = emptyList()
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransactionIfNeeded {
                        for (item in list) {
                            // Only voice entries are handled. Each is matched by key in this realm
                            // and that stored voice is deleted. Entries with no key or no match
                            // are skipped.
                            if (item is ArchiveVoiceRealm) {
                                val key = item.key ?: continue
                                RealmHelpers.findVoice(realm, key)?.deleteFromRealm()
                            }
                        }
                    }
                }
            },
            {
                withContext(Dispatchers.Main) {
                    val activity = activityRef.get() ?: return@withContext
                    ToastUtils.showToast(activity, 2132082912)
                    activity.postEvent(RefreshEvent())
                }
            },
            { error ->
                withContext(Dispatchers.Main) {
                    val activity = activityRef.get() ?: return@withContext
                    ToastUtils.showToast(activity, error.message)
                }
            },
        )
    }

}
