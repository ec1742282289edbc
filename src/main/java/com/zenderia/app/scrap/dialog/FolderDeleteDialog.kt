/*
 * Shows a full-screen dialog that confirms deleting a folder and lets the user pick another folder
 * from a selector sheet shown inside the dialog. On view creation, readArguments loads the folder
 * list and the target name, removing the target from the list, and then bindViews wires the
 * buttons and highlights the target name in the message. Tapping the body opens a
 * FolderSelectBottomSheet inside frameLayout, and a pick stores selectedFolder and shows its name.
 * Confirming posts the target and the selection, which may be null, as a fragment result. Back
 * closes an open sheet first and dismisses only when none is shown.
 */
package com.zenderia.app.scrap.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.binding.EmptyStateBinding
import com.zenderia.app.R
import com.zenderia.app.archive.view.bottomsheet.ArchiveBottomSheet
import com.zenderia.app.archive.view.bottomsheet.FolderSelectBottomSheet
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.Tool

class FolderDeleteDialog : DialogFragment(), DialogInterface.OnKeyListener {
    companion object {
        /**
         * The caller must listen for fragment results under this key to receive the confirm
         * result.
         */
        const val DELETE_REQUEST_KEY = "key_scrap_folder_delete"
        const val TARGET_FOLDER_ARG = "key_delete_dialog_target_folder"
        const val FOLDERS_ARG = "key_delete_dialog_folders"
        const val ARCHIVE_MODE_ARG = "key_archive_mode"

        /**
         * Both result keys go into the confirm bundle; the selected value is null when the user
         * never picked a folder.
         */
        const val RESULT_TARGET_FOLDER_KEY = "result_delete_dialog_target_folder"
        const val RESULT_SELECTED_FOLDER_KEY = "result_delete_dialog_selected_folder"
    }

    private var binding: EmptyStateBinding? = null
    /**
     * Stays null until a selector row maps to an existing index in folders.
     */
    private var selectedFolder: String? = null
    private var archiveMode = false
    /**
     * Holds the candidate folders without the target, so the target can't be chosen as its own
     * replacement.
     */
    private val folders = mutableListOf<String>()
    private var targetFolder = ""

    /**
     * 바텀시트를 Dialog 내부 표시 영역에 붙입니다.
     */
    private fun showBottomSheet(sheet: ArchiveBottomSheet) {
        // With no binding, for example after onDestroyView, nothing is shown.
        val bottomSheetWrap = binding?.frameLayout ?: return
        bottomSheetWrap.visibility = android.view.View.VISIBLE
        // Clearing first keeps at most one sheet in the container, so repeated body taps replace
        // the sheet instead of stacking sheets.
        bottomSheetWrap.removeAllViews()
        bottomSheetWrap.addView(sheet)
    }

    /**
     * 삭제 기준 폴더와 선택 가능한 전체 폴더 목록을 읽습니다.
     */
    private fun readArguments() {
        // When the list argument is missing, folders keeps its current contents.
        arguments?.getStringArrayList(FOLDERS_ARG)?.let {
            folders.clear()
            folders += it
        }
        // A missing target name shows a toast and dismisses, and the return skips reading
        // archiveMode and removing the target.
        targetFolder = arguments?.getString(TARGET_FOLDER_ARG) ?: run {
            ToastUtils.showToast(context, getString(R.string.scrap_folder_delete_empty_target))
            dismissAllowingStateLoss()
            return
        }
        archiveMode = arguments?.getBoolean(ARCHIVE_MODE_ARG, false) ?: false
        // Removes only the first entry equal to the target name.
        folders.remove(targetFolder)
    }

    /**
     * 삭제 대상 문구와 하단 폴더 선택 영역을 초기화합니다.
     */
    private fun bindViews() {
        val b = binding ?: return
        val ctx = context ?: return
        // Reapplies the side and bottom padding whenever the window insets change.
        Tool.applyInsetsListener(b.root) { insets ->
            applyInsetPadding(b, insets)
        }
        // Tapping the full-screen root area outside the content acts as cancel.
        b.root.setOnClickListener(::onCancelClick)
        b.secondButton.setOnClickListener(::onConfirmClick)
        b.firstButton.setOnClickListener(::onCloseClick)
        val messageResId = if (archiveMode) R.string.archive_folder_delete_dialog_msg else R.string.scrap_folder_delete_dialog_msg
        val messageText = getString(messageResId, targetFolder)
        val spannableString = SpannableStringBuilder(messageText)
        val targetColor = ThemeUtils.getColor(ctx, R.attr.gray_585D69)
        // If the message is "Delete Work?" and the target is "Work", indexOf gives 7 and end is
        // 11, so characters 7 to 10 get the background colour.
        val start = messageText.indexOf(targetFolder).takeIf { it >= 0 } ?: return
        val end = start + targetFolder.length
        spannableString.setSpan(
            BackgroundColorSpan(targetColor),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The highlighted text replaces firstText only after the span is set.
        b.firstText.text = spannableString
        b.bodyLayout.setOnClickListener {
            showFolderSelector(ctx, b, it)
        }
        // Outside archive mode, hintText keeps the text from the layout.
        if (archiveMode) {
            b.hintText.text = getString(R.string.archive_folder_delete_dialog_hint)
        }
    }

    /**
     * 폴더 삭제 확인창 버튼 영역이 화면 하단과 겹치지 않도록 여백을 적용합니다.
     */
    private fun applyInsetPadding(binding: EmptyStateBinding, insets: Insets) {
        // Top padding stays 0 while the side and bottom insets are applied.
        binding.root.setPadding(insets.left, 0, insets.right, insets.bottom)
    }

    /**
     * 삭제 동작을 취소하고 확인창을 종료합니다.
     */
    private fun onCancelClick(v: android.view.View) {
        dismissAllowingStateLoss()
    }

    /**
     * 선택 폴더 결과를 전달한 뒤 삭제 확인창을 종료합니다.
     */
    private fun onConfirmClick(v: android.view.View) {
        setFragmentResult(
            DELETE_REQUEST_KEY,
            bundleOf(
            RESULT_TARGET_FOLDER_KEY to targetFolder,
            RESULT_SELECTED_FOLDER_KEY to selectedFolder
        ))
        dismissAllowingStateLoss()
    }

    /**
     * 삭제 확인창을 종료합니다.
     */
    private fun onCloseClick(v: android.view.View) {
        dismissAllowingStateLoss()
    }

    /**
     * 폴더를 하단에서 선택하는 시트를 표시합니다.
     */
    private fun showFolderSelector(context: Context, binding: EmptyStateBinding, view: android.view.View) {
        // Passes the current selection so the sheet can open with it already chosen.
        val folderSelectBottomSheet = FolderSelectBottomSheet(context, folders, selectedFolder)
        folderSelectBottomSheet.setOnViewHolderClickListener { adapterPosition ->
            onFolderSelected(folderSelectBottomSheet, context, binding, adapterPosition)
        }
        // Closing the sheet from its own control removes it through hideBottomSheet.
        folderSelectBottomSheet.setOnCloseCallback(::onSelectorClosed)
        showBottomSheet(folderSelectBottomSheet)
    }

    /**
     * 선택한 폴더 이름을 확인창 안내 문구에 반영합니다.
     */
    private fun onFolderSelected(selector: FolderSelectBottomSheet, context: Context, binding: EmptyStateBinding, position: Int) {
        selector.hide()
        // A position outside folders gives null, so the message falls back to the default title
        // string.
        selectedFolder = folders.getOrNull(position)
        binding.messageText.text = selectedFolder ?: context.getString(R.string.separate_scrap_dialog_title)
    }

    /**
     * 폴더 선택 하단 시트가 닫힐 때 처리합니다.
     */
    private fun onSelectorClosed() {
        hideBottomSheet()
    }

    /**
     * 하단 시트가 이미 열려 있으면 먼저 닫고, 닫았는지 여부를 반환합니다.
     */
    private fun hideBottomSheetIfShown(): Boolean {
        // Returns false when the binding is gone or the container has no child.
        val openedSheet = binding?.frameLayout?.children?.firstOrNull() ?: return false
        if (openedSheet !is ArchiveBottomSheet) return false
        hideBottomSheet()
        return true
    }

    /**
     * 삭제 확인창 내부에 표시한 폴더 선택 시트를 제거합니다.
     */
    private fun hideBottomSheet() {
        // Removes the sheet and collapses the container so it takes no layout space.
        binding?.frameLayout?.removeAllViews()
        binding?.frameLayout?.visibility = android.view.View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?,
    ): android.view.View {
        binding = EmptyStateBinding.inflate(inflater, container, false)

        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the helpers above return early once the view is destroyed.
        binding = null
    }

    override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Acting only on key-up handles each back press once, and the matching key-down is not
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
            val bottomSheetHandled = hideBottomSheetIfShown()

            if (!bottomSheetHandled) {
                dismissAllowingStateLoss()
            }

            // Consuming the event stops the dialog's default back handling from dismissing it as
            // well.
            return true
        }

        return false
    }

    override fun onStart() {
        super.onStart()

        // Stretches the window to the full screen with a transparent background, so the layout
        // draws its own backdrop.
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // The back handling in onKey takes effect only once this listener is attached.
            dialog?.setOnKeyListener(this@FolderDeleteDialog)
        }
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments must be read before binding, since bindViews uses targetFolder and
        // archiveMode.
        readArguments()
        bindViews()
    }
}
