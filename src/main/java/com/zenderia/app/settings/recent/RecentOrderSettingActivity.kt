/*
 * Shows every ArticleRecord, sorted by pin and then by time (both descending), as detached copies
 * resubmitted in full on each Realm change. Reorders and pin changes go straight to RealmDAO, and
 * their writes come back through onChange. Ticks live in FolderDragCallback by gallery id until
 * Delete removes those galleries.
 */
package com.zenderia.app.settings.recent

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecentOrderSettingBinding
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.internal.onClick
import com.zenderia.app.realm.ArticleRecord
import com.zenderia.app.realm.helper.RealmDAO
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.Sort

/**
 * Orders the recent galleries: pinned ones first, each dragged by its handle within its group, and
 * deletes the ticked ones. Every change is written at once.
 */
class RecentOrderSettingActivity : BaseActivity2(), RealmChangeListener<RealmResults<ArticleRecord>> {

    private lateinit var binding: RecentOrderSettingBinding
    private val checkboxHelper = FolderDragCallback()
    private var records: RealmResults<ArticleRecord>? = null

    /**
     * The callbacks read binding lazily. They run only from rows, which exist only after onCreate
     * has set binding.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val adapter: RecentOrderAdapter = RecentOrderAdapter(
        checkboxHelper,
        onCheckCallback = { galleryId, isChecked ->
            galleryId?.let { if (isChecked) checkboxHelper.checkedIds.add(it) else checkboxHelper.checkedIds.remove(it) }
            binding.recentOrderDelete.isEnabled = checkboxHelper.checkedIds.isNotEmpty()
            adapter.notifyDataSetChanged()
        },
        updateOrderCallback = { RealmDAO.reorderGalleries(it) },
        pinFixedCallback = { galleryId, pinned -> RealmDAO.updatePin(galleryId, pinned) },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecentOrderSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.recentOrderList.layoutManager = LinearLayoutManager(this)
        binding.recentOrderList.adapter = adapter
        binding.recentOrderDelete.isEnabled = false
        binding.recentOrderDelete.onClick {
            // A snapshot is passed because checkedIds is cleared on the next line.
            RealmDAO.deleteGalleries(checkboxHelper.checkedIds.toSet())
            checkboxHelper.checkedIds.clear()
            it.isEnabled = false
        }
        records = realm?.where(ArticleRecord::class.java)
            ?.sort(arrayOf("pin", "time"), arrayOf(Sort.DESCENDING, Sort.DESCENDING))
            ?.findAll()
            ?.also {
                it.addChangeListener(this)
                // The listener fires only on later changes, so the first list is shown by hand.
                onChange(it)
            }
    }

    override fun onChange(t: RealmResults<ArticleRecord>) {
        // The adapter gets unmanaged copies, which stay readable however the results change later.
        // Without a Realm, nothing is submitted.
        adapter.submitItems(realm?.copyFromRealm(t) ?: return)
    }

    override fun onDestroy() {
        // Skipped once the results are invalid, since an invalid RealmResults cannot take listener
        // calls.
        records?.takeIf { it.isValid }?.removeChangeListener(this)
        super.onDestroy()
    }
}
