/*
 * Lets the user reorder and hide a gallery's post heads, then stores the choice in that gallery's
 * Realm parameters. onCreate reads the gallery from the intent, attaches a drag and swipe helper
 * to the list, and calls initView, which fills the adapter with the saved hidden ids and the heads
 * arranged by the saved order. Resetting from the dialog reloads the unarranged heads with nothing
 * hidden and sets cleared, which survives recreation through the saved instance state. Saving
 * writes the adapter's hidden and listed ids in one transaction, emptying the stored order instead
 * after a reset, and returns RESULT_OK only when something differed.
 */
package com.zenderia.app.post

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BoardListBinding
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.head.HeadTabs
import com.zenderia.app.internal.onClick
import com.zenderia.app.realm.GalleryParams
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.response.PostHead
import com.zenderia.app.util.AnalyticsManager.AnalyticsInfo
import com.zenderia.app.util.Tool
import com.zenderia.app.util.toStyledText
import io.realm.RealmList
import kotlin.jvm.internal.Ref
import app.listener.SwipeDragCallback

class PostHeadSettingActivity : BaseActivity2() {
    // Set when the user reset the heads; the saved order is then dropped on save
    var cleared = false

    /**
     * Readable from outside but assigned only here, in onCreate, once the adapter exists.
     */
    var itemTouchHelper: ItemTouchHelper? = null
        private set

    private val adapter = PostHeadSettingAdapter()

    private var galleryInfo: GalleryInfo? = null

    private lateinit var binding: BoardListBinding

    override fun getScreenInfo(): AnalyticsInfo =
        AnalyticsInfo("갤러리 말머리 설정", "GallerySettingPostHead")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before initView runs, so a recreated screen keeps showing the reset list
        // instead of falling back to the saved order.
        cleared = savedInstanceState?.getBoolean(CLEARED_KEY, false) ?: false

        binding = BoardListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // May be null; buildPostHeads then returns null and initView stops early, leaving the list
        // without an adapter.
        this.galleryInfo = IntentCompat.getParcelableExtra(intent, "com.zenderia.app.extra.GALLERY_INFO", GalleryInfo::class.java)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        itemTouchHelper = ItemTouchHelper(SwipeDragCallback(adapter, false))
        (itemTouchHelper as ItemTouchHelper).attachToRecyclerView(binding.recyclerView)

        title = getString(R.string.head_setting_btn)
        Tool.applyInsetsListener(binding.root) { insets ->
            applyInsets(insets)
        }

        initView()
    }

    // Gallery heads with a leading entry, plus an extra entry for galleries the current account can manage
    private fun buildPostHeads(): List<PostHead>? {
        // A null gallery or head list yields null, and every caller treats that as nothing to
        // show.
        val heads = galleryInfo?.postHeads ?: return null
        // Works on a copy so the inserted entries never reach galleryInfo's own list; for heads
        // [A, B] the result is [-1, A, B].
        val postHeads = heads.toMutableList()
        postHeads.add(0, PostHead(-1,  getString(R.string.post_head_unknown)))

        // Only a manager of a minor or mini gallery gets the trailing id 999 entry, giving [-1, A,
        // B, 999] in the example above.
        if (GalleryInfo.canManage(galleryInfo, LoginAccount.current())) {
            if (galleryInfo?.type?.isMinor == true || galleryInfo?.type?.isMini == true) {
                postHeads.add(PostHead(999,  getString(R.string.post_head_all), type = 9))
            }
        }

        return postHeads
    }

    private fun initView() {
        // The first value seeds the hidden selection and the second is the stored display order;
        // either may be null.
        val (postHeads, listedIds) = GalleryParams.getIdPair(galleryInfo?.id)
        val items = buildPostHeads() ?: return
        val heads = HeadTabs.arrange(
            items,
            emptyList(),
            listedIds ?: emptyList()
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // After a reset both the saved hidden ids and the saved order are ignored, so the list
        // matches what the clear dialog produced.
        adapter.updateSelectedIds(if (cleared) RealmList() else postHeads ?: RealmList())
        adapter.setItems(if (cleared) items else heads)

        binding.postHeadSettingSave.onClick { saveSettings() }

        binding.titleText.text = getString(R.string.head_setting_clear).toStyledText()
        binding.titleText.onClick { showClearDialog() }
    }

    private fun applyInsets(insets: Insets) {
        binding.root.updatePadding(
            left = insets.left,
            top = 0,
            right = insets.right,
            bottom = insets.bottom
        )

        binding.appBar.setPadding(0, insets.top, 0, 0)
    }

    private fun saveSettings() {
        val hiddenIds = adapter.getSelectedIds()
        val listedIds = adapter.getHeadIds()
        // A mutable box lets the transaction lambda record the outcome that is read after the
        // transaction ends.
        val hasChanged = Ref.BooleanRef()

        // With no Realm the flag stays false, so the screen closes with RESULT_CANCELED and
        // nothing is written.
        realm?.run {
            executeTransaction { realm ->
                val params = GalleryParams.findOrCreate(realm, galleryInfo?.id)
                // Counts as unchanged only when stored params exist and both the hidden and listed
                // ids equal the adapter's; any difference rewrites both.
                val isEmptyChanged = params != null && params.getHiddenPostIds() == hiddenIds && params.getListedPostIds() == listedIds
                hasChanged.element = !isEmptyChanged
                if (!hasChanged.element) return@executeTransaction

                params?.getHiddenPostIds()?.clear()
                params?.getHiddenPostIds()?.addAll(hiddenIds)

                // After a reset the listed ids are emptied rather than replaced, so no custom
                // order is stored.
                if (!cleared) {
                    params?.getListedPostIds()?.clear()
                    params?.getListedPostIds()?.addAll(listedIds)
                } else {
                    params?.getListedPostIds()?.clear()
                }
            }
        }
        // Tells the caller whether to reload; a save with identical ids reports RESULT_CANCELED.
        setResult(if (hasChanged.element) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    private fun showClearDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.head_setting_message)
            .setPositiveButton(R.string.dc_confirm) { _, _ ->
                val heads = buildPostHeads() ?: return@setPositiveButton

                // Same reset as a fresh, never-saved state; nothing is stored until the save
                // button is pressed.
                adapter.updateSelectedIds(RealmList())
                adapter.setItems(heads)

                cleared = true
            }
            .setNegativeButton(R.string.dc_cancel, null)
            .create()
            .show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(CLEARED_KEY, cleared)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow leaves through back handling without saving, so the result stays at
                // the default RESULT_CANCELED.
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val CLEARED_KEY = "com.zenderia.app.extra.HEAD_SETTING_CLEARED_KEY"
    }
}
