/*
 * Shows a dialog that lists scrap folders with one of them checked, and lets the user confirm a
 * folder or open the edit screen to add one. Folders load from FolderRepository when the view is
 * created, and again when the edit activity returns RESULT_OK. Each response rebuilds the list and
 * keeps the previously checked folder selected if it is still present; otherwise the first folder
 * is selected. The binding and the pending request live from onCreateView to onDestroyView, and
 * the listener lives from onAttach to onDetach.
 */
package com.zenderia.app.scrap.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import binding.DialogScrapFolderSelectBinding
import com.zenderia.app.R
import com.zenderia.app.response.ScrapFolderResponse
import com.zenderia.app.scrap.edit.ScrapEditActivity
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import rx.Subscription

class ScrapFolderSelectDialog : DialogFragment() {

    /**
     * This is non-null only while the view exists, and every use checks it, so results that arrive
     * after the view is destroyed are ignored.
     */
    private var binding: DialogScrapFolderSelectBinding? = null
    /**
     * This stays null when the host context does not implement FolderSelectListener, and
     * confirming a folder then does nothing.
     */
    private var folderListener: FolderSelectListener? = null
    /**
     * It keeps loadFolders from starting a second request while one is running, and it is
     * unsubscribed when the view is destroyed.
     */
    private var pendingRequest: Subscription? = null

    /**
     * It is registered as a field initializer, because the Activity Result API requires
     * registration before the fragment reaches STARTED.
     */
    private val folderEditLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleResult(result) }

    interface FolderSelectListener {
        fun onFolderSelected(folderId: Int)
    }

    /**
     * The generic error string is used when the throwable is null or its message is null or empty.
     */
    private fun showError(e: Throwable?) {
        ToastUtils.showToast(
            context,
            e?.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.error_default)
        )
    }

    /**
     * Only RESULT_OK reloads the folders; a cancelled edit screen leaves the list as it is.
     */
    private fun handleResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    fun refresh() {
        this.loadFolders()
    }

    /**
     * The width is min(smallestScreenWidthDp, 350) dp, so a 320dp phone gets 320dp and a 600dp
     * tablet gets 350dp. A screen width of 400dp or less switches the list to 90% height with bias
     * 0.3; wider screens get 60% with bias 0.5.
     */
    fun adjustWindowSize() {
        val window = dialog?.window ?: return
        
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val smallestWidth = dialog?.context?.resources?.configuration?.smallestScreenWidthDp
            ?: DEFAULT_DIALOG_WIDTH_DP
        val dialogWidth = ViewUtils.dpToPx(minOf(smallestWidth, DEFAULT_DIALOG_WIDTH_DP))

        val screenWidthDp = ViewUtils.getScreenWidthDp(context)

        // Without a binding the method returns here, before setLayout, so the window keeps its
        // default size.
        val root = binding?.root ?: return
        ConstraintSet().apply {
            clone(root)
            constrainPercentHeight(
                R.id.scrap_folder_items,
                if (screenWidthDp <= SCREEN_WIDTH_THRESHOLD_DP)
                    SCROLL_HEIGHT_RATIO_SMALL_SCREEN
                else
                    SCROLL_HEIGHT_RATIO_DEFAULT
            )
            setHorizontalBias(
                R.id.scrap_folder_items,
                if (screenWidthDp <= SCREEN_WIDTH_THRESHOLD_DP)
                    HORIZONTAL_BIAS_SMALL_SCREEN
                else
                    HORIZONTAL_BIAS_DEFAULT
            )
            applyTo(root)
        }

        window.setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * A null message hides the message view; loadFolders passes none, so only the spinner shows.
     */
    fun showLoading(isVisible: Boolean, message: String? = null) {
        val binding = binding ?: return

        binding.loadingWrap.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.loadingMessage.apply {
            visibility = if (message != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = message
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        folderListener = context as? FolderSelectListener
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The background is cleared here and again in adjustWindowSize, so only the layout's own
        // drawing is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogScrapFolderSelectBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribing stops late callbacks from touching the view that is being released.
        pendingRequest?.unsubscribe()
        pendingRequest = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        folderListener = null
    }

    override fun onStart() {
        super.onStart()
        // This runs after onViewCreated, so the binding is there for the ConstraintSet changes.
        adjustWindowSize()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // setupViews must run before loadFolders, because handleResult drops the response unless
        // the adapter is already a ScrapFolderAdapter.
        setupViews()
        bindClickListeners()
        loadFolders()
    }
    
    private fun setupViews() {
        val binding = binding ?: return
        
        val recyclerView = binding.scrapFolderItems
        recyclerView.layoutManager = NonPredictiveLayoutManager()
        recyclerView.adapter = ScrapFolderAdapter()
        recyclerView.itemAnimator = null
        
        // 스크랩 편집 화면 열기
        binding.addFolder.setOnClickListener {
            folderEditLauncher.launch(Intent(context, ScrapEditActivity::class.java))
        }
        
        // 루트 클릭 시 다이얼로그 닫기
        binding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
    
    private fun bindClickListeners() {
        val binding = binding ?: return
        
        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        
        // With a checked folder, it notifies the listener and leaves the dialog open; with no
        // checked folder, it shows an error toast and dismisses.
        binding.confirm.setOnClickListener {
            val recyclerView = binding.scrapFolderItems
            val adapter = recyclerView.adapter as? ScrapFolderAdapter ?: return@setOnClickListener
            
            val selectedFolderId = adapter.getCheckedFolderId()
            if (selectedFolderId != null) {
                folderListener?.onFolderSelected(selectedFolderId)
            } else {
                ToastUtils.showToast(context, R.string.error_default)
                dismissAllowingStateLoss()
            }
        }
    }
    
    private fun loadFolders() {
        // Returns early unless SubscriptionUtils reports the previous request as finished.
        if (!SubscriptionUtils.allDisposed(pendingRequest)) return

        pendingRequest = FolderRepository.scrapFolders()
            .doOnSubscribe { showLoading(true) }
            .doOnTerminate { showLoading(false) }
            .subscribe(
                { handleResult(it) },
                { showError(it) }
            )
    }
    
    private fun handleResult(response: ScrapFolderResponse) {
        // A null result also counts as failure.
        if (response.result != true) {
            ToastUtils.showToast(context, response.cause ?: getString(R.string.error_default))
            dismissAllowingStateLoss()
            return
        }
        
        val binding = binding ?: return
        val recyclerView = binding.scrapFolderItems
        val adapter = recyclerView.adapter as? ScrapFolderAdapter ?: return

        val folderList = response.folderList ?: emptyList()
        val folderItems = folderList.map { folder ->
            ScrapFolderItem(folder, false)
        }.toMutableList()

        // The checked id is read before new items are submitted. For example, if folder 7 was
        // checked and the new ids are [3,7,9], index 1 is checked. If 7 is gone, -1 is coerced to
        // 0, so the first folder is checked.
        val oldSelectedId = adapter.getCheckedFolderId() ?: -1
        val targetSelectedId = folderItems.indexOfFirst {
            it.folder.id == oldSelectedId
        }.coerceAtLeast(0)
        
        // This guard avoids indexing into an empty list.
        if (folderItems.isNotEmpty()) {
            folderItems[targetSelectedId] =
                folderItems[targetSelectedId].copy(checked = true)
        }
        
        // 어댑터 업데이트
        adapter.submitItems(folderItems)
        
        // 스크롤 위치 조정 (기존 선택된 폴더 위치로)
        recyclerView.post {
            recyclerView.scrollToPosition(targetSelectedId)
        }
    }
    
    /**
     * All values are in dp or layout ratios; the 400dp threshold is compared with the current
     * screen width, not the smallest width.
     */
    companion object {
        private const val DEFAULT_DIALOG_WIDTH_DP = 350
        private const val SCREEN_WIDTH_THRESHOLD_DP = 400
        private const val SCROLL_HEIGHT_RATIO_DEFAULT = 0.6f
        private const val SCROLL_HEIGHT_RATIO_SMALL_SCREEN = 0.9f
        private const val HORIZONTAL_BIAS_DEFAULT = 0.5f
        private const val HORIZONTAL_BIAS_SMALL_SCREEN = 0.3f
    }
}
