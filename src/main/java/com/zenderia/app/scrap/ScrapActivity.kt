/*
 * An Android screen that lists saved PostArchive rows from Realm, filtered by the chosen folder
 * and gallery and split into pages of PAGE_SIZE. The user checks items and picks a folder, and the
 * checked items go to FolderRepository.deleteArchives. Realm changes, page changes and folder or
 * gallery choices all end in refreshList, which queries the current page and submits it to
 * ScrapAdapter. Check state lives in one CheckboxHelper shared with the adapter, and the
 * select-all box and the save button's count text are kept in step with it. onCreate must build
 * the views before attaching Realm listeners, because the first refreshList needs the adapter
 * already set.
 */
package com.zenderia.app.scrap

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.children
import app.binding.ScrapArchiveBinding
import com.zenderia.app.R
import com.zenderia.app.archive.view.bottomsheet.ArchiveFolderBottomSheet
import com.zenderia.app.archive.view.bottomsheet.ArchiveBottomSheet
import com.zenderia.app.archive.view.bottomsheet.ArchiveGalleryBottomSheet
import com.zenderia.app.auth.LoginActivity
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.internal.onClick
import com.zenderia.app.main.login.ImageNoteBinder
import com.zenderia.app.main.login.SettingSimpleLoginFragment
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.realm.PostArchive
import com.zenderia.app.realm.helper.RealmDAO
import com.zenderia.app.response.ScrapResponse
import com.zenderia.app.scrap.dialog.ScrapFolderSelectDialog
import com.zenderia.app.scrap.dialog.ScrapSaveDialog
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.AnalyticsManager
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.Tool
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import app.view.decoration.FullBottomDividerItemDecoration
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.Sort
import kotlin.math.min
import kr.bhbfhfb.designcompat.DesignCompat
import rx.Subscription

class ScrapActivity : BaseActivity2(), CompoundButton.OnCheckedChangeListener, ScrapFolderSelectDialog.FolderSelectListener {

    private var binding: ScrapArchiveBinding? = null

    private var loginFragment: SettingSimpleLoginFragment? = null
    /**
     * Every LoginAccount row. Any change to it re-runs bindLoginState, which finishes the screen
     * if no current account remains.
     */
    private var savedGalleries: RealmResults<LoginAccount>? = null
    /**
     * All archives, newest first by "time". Each page query narrows this set further, and its
     * change listener reloads the visible page.
     */
    private var scrapItemsResults: RealmResults<PostArchive>? = null
    /**
     * Null means no gallery filter in queryPageItems. It is set only through applyGallery.
     */
    private var galleryId: String? = null

    private var folderSelectDialog: ScrapFolderSelectDialog? = null
    private var saveDialog: ScrapSaveDialog? = null
    /**
     * The in-flight deleteArchives call. It is unsubscribed before a new call starts and in
     * onDestroy.
     */
    private var subscription: Subscription? = null

    private var galleryChangeListener =
        RealmChangeListener<RealmResults<LoginAccount>> { bindLoginState() }
    private var scrapChangeListener =
        RealmChangeListener<RealmResults<PostArchive>> { g -> this.refreshList(g) }

    /**
     * Shared with ScrapAdapter and keyed by readArchiveKey values. onFolderSelected reads it to
     * decide which page items are checked.
     */
    private val selectedItems: CheckboxHelper = CheckboxHelper()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLoginResult(it) }

    /**
     * Always enabled, so every back press comes here. An open bottom sheet is closed first, and
     * otherwise the activity finishes.
     */
    private val backPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { handleBackPressed() }
    }

    public override fun getScreenInfo(): AnalyticsManager.AnalyticsInfo {
        return AnalyticsManager.AnalyticsInfo("갤로그 스크랩에 저장", "GallogScrap")
    }

    /**
     * Reached only by user taps on the select-all box. setSelectAllChecked detaches this listener
     * while it changes the box in code.
     */
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        updateSelection(checked)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        folderSelectDialog?.refresh()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val b = ScrapArchiveBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)

        setupViews()
        initRealmListeners()
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Without a user id, login is launched first. onLoginResult finishes the screen unless an
        // account exists afterwards.
        if (LoginAccount.currentUserId() == null) {
            loginLauncher.launch(Intent(this, LoginActivity::class.java))
        } else {
            bindLoginState()
        }
    }

    /**
     * A successful result with an id does not rebind anything here. Any rebinding comes from
     * galleryChangeListener when LoginAccount rows change.
     */
    private fun onLoginResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) {
            finish()
        } else {
            // Login finished without an account being set
            if (LoginAccount.currentUserId().isNullOrEmpty()) {
                ToastUtils.showToast(this, R.string.scrap_toast_login_required)
                finish()
            }
        }
    }

    /**
     * Realm listeners are removed before super.onDestroy. binding is cleared last, so late
     * callbacks stop at their null-binding guards.
     */
    override fun onDestroy() {
        try { folderSelectDialog?.dismissAllowingStateLoss() } catch (e: Exception) {}
        folderSelectDialog = null
        savedGalleries?.removeChangeListener(galleryChangeListener)
        savedGalleries = null
        scrapItemsResults?.removeChangeListener(scrapChangeListener)
        scrapItemsResults = null
        super.onDestroy()
        try { loginFragment?.dismissAllowingStateLoss() } catch (e: Exception) {}
        selectedItems.release()
        subscription?.unsubscribe()
        subscription = null
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val PAGE_SIZE = 100
    }

    /**
     * i is passed unchanged to deleteArchives. Only checked items on the current page count,
     * because queryPageItems re-applies the folder, gallery and page filters.
     */
    override fun onFolderSelected(i: Int) {
        val items = scrapItemsResults?.let { queryPageItems(it) }?.filter { selectedItems.isChecked(it.readArchiveKey()) } ?: emptyList()
        if (items.isEmpty()) {
            ToastUtils.showToast(this, getString(R.string.scrap_toast_select_none))
            return
        }
        // Cancels any earlier request so only one deletion runs at a time.
        SubscriptionUtils.unsubscribeAll(subscription)
        // Loading appears in the folder dialog on subscribe. Unsubscribing, including the
        // unsubscribe in onDestroy, dismisses that dialog through hideLoading.
        subscription = FolderRepository.deleteArchives(i, items.toList())
            .doOnSubscribe { showLoading() }
            .doOnUnsubscribe { hideLoading() }
            .subscribe(
                { onScrapDeleted(items, it) },
                { onScrapError(it) }
            )
    }

    /**
     * Writes the detached copies back through RealmDAO. It then clears every check and opens
     * ScrapSaveDialog with the processed keys under "key_delete_archive_items".
     */
    private fun onScrapDeleted(items: List<PostArchive>, response: ScrapResponse) {
        RealmDAO.updateArchives(items)
        updateSelection(false)
        setSelectAllChecked(false)
        val keys = items.map { it.readArchiveKey() }
        val fragment = supportFragmentManager.fragmentFactory.instantiate(ScrapSaveDialog::class.java.classLoader!!, ScrapSaveDialog::class.java.name) as ScrapSaveDialog
        fragment.arguments = bundleOf("key_delete_archive_items" to keys)
        fragment.show(supportFragmentManager, ScrapSaveDialog::class.java.name)
        saveDialog = fragment
    }

    private fun onScrapError(error: Throwable) {
        // Falls back to the generic string when the error has no message or an empty one.
        val message = error.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.scrap_toast_save_error)
        ToastUtils.showToast(this, message)
    }

    private fun setupViews() {
        val b = binding ?: return
        // Insets
        Tool.applyInsetsListener(b.root) { insets ->
            applyInsets(b, insets)
        }
        setSupportActionBar(b.toolbar)
        DesignCompat.applyTo(this)

        // Dismisses any earlier account picker first, so only one is tracked in loginFragment.
        b.scrapUserSelectWrap.onClick {
            loginFragment?.dismissAllowingStateLoss()
            val fragment = supportFragmentManager.fragmentFactory.instantiate(SettingSimpleLoginFragment::class.java.classLoader!!, SettingSimpleLoginFragment::class.java.name) as SettingSimpleLoginFragment
            fragment.arguments = bundleOf()
            fragment.show(supportFragmentManager, SettingSimpleLoginFragment::class.java.name)
            loginFragment = fragment
        }
        b.scrapItems.layoutManager = NonPredictiveLayoutManager()
        // The adapter reports check changes here. The select-all box is synced only when its state
        // differs, and through setSelectAllChecked, so onCheckedChanged cannot fire and overwrite
        // the individual checks.
        b.scrapItems.adapter = ScrapAdapter(selectedItems, setSelectAll = { checked ->
            updateCountText()
            val selectAll = binding?.selectAll
            if (selectAll != null && checked != selectAll.isChecked) {
                setSelectAllChecked(checked)
            }
        })
        b.selectAll.setOnCheckedChangeListener(this)
        // Checks are cleared on every page change, so a selection never spans pages.
        b.scrapPageView.setPageChangedListener {
            updateSelection(false)
            setSelectAllChecked(false)
            refreshList(scrapItemsResults)
        }
        b.scrapSave.onClick {
            // The folder dialog opens only when at least one item is checked.
            if (selectedItems.count() <= 0) {
                ToastUtils.showToast(this@ScrapActivity, getString(R.string.scrap_toast_save_none)); return@onClick
            }
            val fragment = supportFragmentManager.fragmentFactory.instantiate(ScrapFolderSelectDialog::class.java.classLoader!!, ScrapFolderSelectDialog::class.java.name) as ScrapFolderSelectDialog
            fragment.arguments = bundleOf()
            fragment.show(supportFragmentManager, ScrapFolderSelectDialog::class.java.name)
            folderSelectDialog = fragment
        }
        b.scrapItems.addItemDecoration(FullBottomDividerItemDecoration(this))
        updateCountText()
    }

    private fun initRealmListeners() {
        val p = binding ?: return
        val realm = realm ?: return
        savedGalleries = realm.where(LoginAccount::class.java).findAll()
        savedGalleries?.addChangeListener(galleryChangeListener)
        // Sorted newest first. The first refreshList runs immediately, so the list fills before
        // any Realm change arrives.
        val items = realm.where(PostArchive::class.java).sort("time", Sort.DESCENDING).findAll()
        if (items != null) {
            items.addChangeListener(scrapChangeListener)
            refreshList(items)
        }
        scrapItemsResults = items
        // The folder sheet scrolls the folder strip to the tapped position. The strip's own select
        // listener then reloads the list.
        p.folderSelect.setOnMoreClickListener {
            showBottomSheet(ArchiveFolderBottomSheet(this, p.folderSelect.selectedFolderId).apply {
                this.setOnViewHolderClickListener {
                    this.hide()
                    p.folderSelect.scrollToPosition(it)
                }
                this.setOnCloseCallback(this@ScrapActivity::onBottomSheetClose)
            })
        }
        // A new folder resets the page view and clears the checks before reloading, so old page
        // numbers and selections don't carry over.
        p.folderSelect.setOnFolderSelectListener { _, _ ->
            p.scrapPageView.reset()
            updateSelection(false); setSelectAllChecked(false)
            refreshList(scrapItemsResults)
        }
        // A picked gallery clears the checks, then applyGallery stores the id and reloads.
        p.gallerySelectWrap.onClick {
            ArchiveGalleryBottomSheet(this@ScrapActivity, galleryId).apply {
                this.setOnGallerySelectedListener { id, n ->
                    this.hide()
                    updateSelection(false)
                    setSelectAllChecked(false)
                    applyGallery(id, n)
                }
                this.setOnCloseCallback(this@ScrapActivity::onBottomSheetClose)
            }.also { showBottomSheet(it) }
        }
        // Bound to this activity's lifecycle. Any result under this key redraws the adapter
        // without re-querying.
        supportFragmentManager.setFragmentResultListener(
            "request_key_save_result",
            this
        ) { _, _ ->
            (binding?.scrapItems?.adapter as? ScrapAdapter)?.notifyDataSetChanged()
        }
    }

    private fun bindLoginState() {
        val b = binding ?: return
        // No current account means the screen cannot work, so it finishes.
        val account = LoginAccount.findCurrent(realm) ?: run { finish(); return }
        ImageNoteBinder.bind(b.scrapLoginCircle, b.scrapLoginImage, account)
        b.scrapLoginName.text = account.primaryKey
        b.scrapUserSelectWrap.visibility = View.VISIBLE
        (b.scrapItems.adapter as? ScrapAdapter)?.notifyDataSetChanged()
    }

    /**
     * The query filters by folder and gallery and updates paging from the full count. It then
     * returns detached copies of one page. For example, with 250 matches on page 3, from = 200 and
     * to = min(300, 250) = 250, giving 50 items. A page number of 0 or less is treated as page 1.
     */
    private fun queryPageItems(results: RealmResults<PostArchive>): List<PostArchive> {
        val b = binding ?: return emptyList()
        val query = results.where()
        b.folderSelect.selectedFolderId?.let { query.equalTo("folder.key", it) }
        galleryId?.let { query.equalTo("galleryId", it) }
        val all = query.findAll()
        val total = all.size
        updatePaging(total)
        val from = (b.scrapPageView.currentPage - 1).coerceAtLeast(0) * PAGE_SIZE
        val to = min(from + PAGE_SIZE, total)
        // copyFromRealm detaches each row. If realm is null, mapNotNull drops everything and the
        // page is empty.
        return all.subList(from, to).mapNotNull { realm?.copyFromRealm(it) }
    }

    private fun updateSelection(checked: Boolean) {
        binding?.scrapItems?.let { list ->
            list.stopScroll()
            (list.adapter as? ScrapAdapter)?.let { adapter ->
                adapter.setSelectAll(checked)
                adapter.notifyDataSetChanged()
            }
        }
        updateCountText()
    }

    /**
     * The listener is detached around the change so setting the box in code does not run
     * updateSelection.
     */
    private fun setSelectAllChecked(checked: Boolean) {
        val b = binding ?: return
        b.selectAll.setOnCheckedChangeListener(null)
        b.selectAll.isChecked = checked
        b.selectAll.setOnCheckedChangeListener(this)
    }

    private fun updateCountText() {
        val b = binding ?: return
        // The format gets the current check count and a fixed 100.
        val text = getString(R.string.scrap_save_count_format, selectedItems.count(), 100)
        val spanStr = SpannableStringBuilder(text)
        val bracketIndex = spanStr.indexOf('(')
        // If the text has no '(', no spans are added and the button text is left as it was.
        // Otherwise, with '(' at index 5, characters 0–4 are bold and the rest is drawn at 90%
        // size.
        if (spanStr.isNotEmpty() && bracketIndex >= 0) {
            spanStr.setSpan(StyleSpan(Typeface.BOLD), 0, bracketIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(RelativeSizeSpan(0.9f), bracketIndex, spanStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            b.scrapSave.text = spanStr
        }
    }

    /**
     * Replaces whatever the container held, so at most one sheet is shown.
     */
    private fun showBottomSheet(sheet: ArchiveBottomSheet) {
        val p = binding ?: return
        p.bottomSheetWrap.apply {
            visibility = View.VISIBLE
            removeAllViews()
            addView(sheet)
        }
    }

    private fun onBottomSheetClose() {
        val p = binding ?: return
        p.bottomSheetWrap.removeAllViews()
        p.bottomSheetWrap.visibility = View.GONE
    }

    /**
     * Returns true only when the first child is an ArchiveBottomSheet. The back press is then
     * consumed by closing it.
     */
    private fun dismissBottomSheetIfShown(): Boolean {
        val container = binding?.bottomSheetWrap ?: return false
        if (container.children.firstOrNull() !is ArchiveBottomSheet) return false
        onBottomSheetClose()
        return true
    }

    private fun handleBackPressed() {
        if (dismissBottomSheetIfShown()) return
        finish()
    }

    /**
     * MINI and PERSON get their own icon, and any other type hides the image. galleryId is stored
     * before refreshList because queryPageItems reads it.
     */
    private fun applyGallery(gallerySelectId: String?, name: String) {
        val b = binding ?: return
        b.galleryName.text = name
        when (GalleryType.of(gallerySelectId)) {
            GalleryType.MINI -> {
                b.galleryImage.setImageResource(R.drawable.ic_visit_mini_icon)
                b.galleryImage.visibility = View.VISIBLE
            }

            GalleryType.PERSON -> {
                b.galleryImage.setImageResource(R.drawable.ic_visit_person_icon)
                b.galleryImage.visibility = View.VISIBLE
            }

            else -> b.galleryImage.visibility = View.GONE
        }
        galleryId = gallerySelectId
        refreshList(scrapItemsResults)
    }

    /**
     * The empty view reflects the whole unfiltered result set, not the filtered page. A filter
     * that matches nothing can still show a blank list without it.
     */
    private fun refreshList(results: RealmResults<PostArchive>?) {
        results ?: return
        val p = binding
        p?.empty?.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
        p?.let { l ->
            l.scrapItems.stopScroll()
            (l.scrapItems.adapter as? ScrapAdapter)?.submitList(queryPageItems(results))
        }
    }

    private fun showLoading() {
        folderSelectDialog?.showLoading(true, getString(R.string.scrap_toast_delete_progress))
    }

    /**
     * Loading ends by dismissing the folder dialog entirely, not by hiding its spinner.
     */
    private fun hideLoading() {
        folderSelectDialog?.dismissAllowingStateLoss()
    }

    /**
     * The top inset pads the app bar, and the side and bottom insets pad the root.
     */
    private fun applyInsets(b: ScrapArchiveBinding, insets: Insets) {
        b.root.setPadding(insets.left, 0, insets.right, insets.bottom)
        b.appBar.setPadding(0, insets.top, 0, 0)
    }

    /**
     * Ceiling division gives the page count. For example, 250 items give (250 + 99) / 100 = 3
     * pages. Exactly 100 items fit on one page, so the page view is reset and hidden.
     */
    private fun updatePaging(count: Int) {
        val b = binding ?: return
        if (count > PAGE_SIZE) {
            val total = (count + PAGE_SIZE - 1) / PAGE_SIZE
            b.scrapPageView.visibility = View.VISIBLE
            b.scrapPageView.setPage(total)
        } else {
            b.scrapPageView.reset()
            b.scrapPageView.visibility = View.GONE
        }
    }
}
