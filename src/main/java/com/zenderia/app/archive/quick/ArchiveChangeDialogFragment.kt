/*
 * Shows a full-screen, transparent dialog that hosts a folder-picking bottom sheet for one archive
 * type. On view creation it reads the starting folder id and archive type from its arguments,
 * attaches the sheet and listens for names returned by a child folder dialog. A returned name is
 * checked against Realm, and the matching folder is then selected in the sheet. Picking a folder
 * in the sheet hands its id and name to the host activity, and closing the sheet dismisses this
 * fragment. The binding exists only between onCreateView and onDestroyView, and getBinding throws
 * outside that window.
 */
package com.zenderia.app.archive.quick

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import app.binding.FrameHostBinding
import com.zenderia.app.R
import com.zenderia.app.archive.view.bottomsheet.ArchiveBottomSheet
import com.zenderia.app.archive.view.bottomsheet.ArchiveFolderBottomSheet as FolderBottomSheet
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.realm.FolderQuery
import com.zenderia.app.scrap.dialog.FolderModifyDialog
import com.zenderia.app.util.Tool
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.view.WindowInsetsHost
import io.realm.Realm
import com.zenderia.app.realm.helper.ArchiveHelper.ArchiveType

class ArchiveChangeDialogFragment : DialogFragment(), WindowInsetsHost {

    private var binding: FrameHostBinding? = null

    private fun attachBottomSheet(sheet: ArchiveBottomSheet) {
        // Clearing the frame first keeps the sheet as its only child, which selectFolderInSheet
        // and onApplyWindowInsets depend on.
        val frame = getBinding().bottomSheetWrap
        frame.visibility = View.VISIBLE
        frame.removeAllViews()
        frame.addView(sheet)
    }

    private var folderId: Long? = null
    private var archiveType: Int = 0
    private var folderModifyDialog: FolderModifyDialog? = null

    private fun resolveFolderId(name: String?): Long? {
        // use closes the Realm instance once the lookup returns, on every branch.
        return Realm.getDefaultInstance().use { realm ->
            when {
                // An empty or duplicated name reopens the folder dialog
                name.isNullOrEmpty() -> {
                    ToastUtils.showToast(context, R.string.archive_folder_name_empty)
                    showFolderModifyDialog()
                    null
                }

                FolderQuery.exists(realm, archiveType, name) -> {
                    ToastUtils.showToast(context, R.string.archive_duplicated_folder)
                    showFolderModifyDialog()
                    null
                }

                else -> FolderQuery.find(realm, archiveType, name).key
            }
        }
    }

    private fun getBinding(): FrameHostBinding {
        return binding!!
    }

    private fun readArguments() {
        // -1 means no folder was passed in
        val selectedFolderId = arguments?.getLong(FOLDER_KEY, -1L)
        // For example, an id of 42 is kept, while a missing key reads as -1 and becomes null.
        folderId = selectedFolderId?.takeIf { it != -1L }
        // The POST code is used only when there is no arguments bundle at all.
        archiveType = arguments?.getInt("com.zenderia.app.extra.ARCHIVE_TYPE") ?: ArchiveType.POST.code
    }

    private fun registerFolderResultListener() {
        // The listener is on the child manager because showFolderModifyDialog shows its dialog
        // there, and it is tied to the view lifecycle, so it is dropped with the view.
        childFragmentManager.setFragmentResultListener(
            "folder_dialog_request_key",
            viewLifecycleOwner
        ) { requestKey, result ->
            onFolderDialogResult(requestKey, result)
        }
    }

    private fun onFolderDialogResult(@Suppress("UNUSED_PARAMETER") requestKey: String, result: Bundle) {
        val selectedFolderName = result.getString("folder_dialog_result_key")
        val resolvedFolderId = resolveFolderId(selectedFolderName)
        if (resolvedFolderId != null) {
            selectFolderInSheet(resolvedFolderId)
        }
    }

    private fun showBottomSheet() {
        val context = context ?: return
        // If the stored code maps to no type, no sheet is attached.
        val type = ArchiveType.fromValue(archiveType) ?: return
        val window = dialog?.window ?: return
        val decorView = window.decorView ?: return
        // This fragment is passed as the WindowInsetsHost, and the callback pads the root on the
        // left, right and bottom while leaving the top at 0.
        Tool.applyInsetsListener(
            decorView,
            true,
            this
        ) { insets ->
            applyInsetsPadding(insets)
        }
        val sheet = FolderBottomSheet(context, type, folderId).apply {
            setOnCloseCallback(::onBottomSheetClose)
            setOnFolderClickListener { showFolderModifyDialog() }
            // Inside apply, this is the sheet, and this folderId parameter shadows the fragment's
            // field.
            setOnFolderSelectCallback { folderId, folderName ->
                onFolderSelected(context, this, folderId, folderName)
            }
        }
        attachBottomSheet(sheet)
    }

    private fun applyInsetsPadding(insets: Insets) {
        getBinding().root.setPadding(insets.left, 0, insets.right, insets.bottom)
    }

    private fun onFolderSelected(context: Context, sheet: FolderBottomSheet, folderId: Long?, folderName: String?) {
        // With no id, a toast is shown and the sheet stays open.
        val id = folderId ?: run {
            ToastUtils.showToast(context, R.string.folder_not_selected)
            return
        }
        // If the host is not a BaseActivity, nothing is updated and the sheet stays open.
        val baseActivity = activity as? BaseActivity ?: return
        baseActivity.folderActions.update(id, folderName)
        sheet.hide()
    }

    private fun onBottomSheetClose() {
        val binding = getBinding()
        binding.bottomSheetWrap.removeAllViews()
        binding.bottomSheetWrap.visibility = View.GONE
        // The state-loss variant allows the dismissal even after state has been saved.
        dismissAllowingStateLoss()
    }

    private fun selectFolderInSheet(folderId: Long) {
        // Returns without action once the sheet has been closed and its frame emptied.
        val sheet = getBinding().bottomSheetWrap.children
            .firstOrNull() as? FolderBottomSheet ?: return
        sheet.selectFolder(folderId)
    }

    private fun showFolderModifyDialog() {
        // Any earlier dialog is dismissed, so only one is tracked at a time.
        folderModifyDialog?.dismiss()
        val tag = FolderModifyDialog::class.java.name
        val fragmentManager = childFragmentManager
        val modifyDialog = fragmentManager.fragmentFactory.instantiate(
            FolderModifyDialog::class.java.classLoader!!,
            tag
        ) as FolderModifyDialog
        // The empty and duplicate name checks are done afterwards in resolveFolderId.
        modifyDialog.arguments = bundleOf("edit_folder_validation_enabled" to false)
        modifyDialog.show(fragmentManager, tag)
        folderModifyDialog = modifyDialog
    }

    override fun onApplyWindowInsets(insets: WindowInsetsCompat) {
        // Does nothing when no sheet is attached.
        val sheet = getBinding().bottomSheetWrap.children
            .firstOrNull() as? ArchiveBottomSheet ?: return
        sheet.applyWindowInsets(insets)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.FullscreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrameHostBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views, and any getBinding call after this throws.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The transparent window background leaves only the sheet's own drawing visible.
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Dismissing on stop keeps the dialog from outliving a trip to the background, and any
            // exception from it is ignored.
            dismissAllowingStateLoss()
        } catch (_: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read first because the sheet is built from folderId and
        // archiveType.
        readArguments()
        showBottomSheet()
        registerFolderResultListener()
    }

    companion object {
        /**
         * Callers put the starting folder id under this key as a Long.
         */
        const val FOLDER_KEY = "com.zenderia.app.extra.FOLDER_KEY"
    }
}
