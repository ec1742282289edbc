/*
 * Asks whether to delete a list of archive entries, given by key in the arguments, when saving. On
 * save with the checkbox ticked, it deletes those keys through RealmDAO, shows a toast and posts
 * an empty result under REQUEST_KEY_SAVE_RESULT. With the box unticked, save only closes the
 * dialog. The transparent background is set when the dialog is created and again in onStart, where
 * the width is also fixed.
 */
package com.zenderia.app.scrap.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.binding.ScrapSaveDialogBinding
import com.zenderia.app.R
import com.zenderia.app.realm.helper.RealmDAO
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.ViewUtils
import kotlin.math.min

/**
 * 스크랩 저장 다이얼로그
 *
 * - 체크박스를 선택한 상태로 저장을 누르면 전달된 항목을 삭제하고 그 결과를 전달한다.
 */
class ScrapSaveDialog : DialogFragment() {

    companion object {
        const val REQUEST_KEY_SAVE_RESULT = "request_key_save_result"
        const val DELETE_ARCHIVE_ITEMS_KEY = "key_delete_archive_items"
    }

    private var binding: ScrapSaveDialogBinding? = null

    /** 삭제할 보관 항목 키 목록 */
    private val deleteItems = mutableListOf<String>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // 투명 배경
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrapSaveDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // transp 배경 처리
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 다이얼로그 크기 (가로 최대 350dp)
            setLayout(
                ViewUtils.dpToPx(min(dialog?.context?.resources?.configuration?.smallestScreenWidthDp ?: 350, 350)),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadDeleteItems()
        bindListeners()
    }

    /**
     * 인자로 전달된 삭제 대상 항목을 불러온다.
     */
    private fun loadDeleteItems() {
        // Without the argument the list keeps its current contents. Clearing first stops keys from
        // doubling when the view is created again.
        val keys = arguments?.getStringArrayList(DELETE_ARCHIVE_ITEMS_KEY) ?: return
        deleteItems.apply {
            clear()
            addAll(keys)
        }
    }

    /**
     * 버튼 동작에 대한 이벤트 핸들러 바인딩
     */
    private fun bindListeners() {
        val binding = binding ?: return
        binding.saveButton.setOnClickListener {
            if (binding.deleteCheckBox.isChecked) {
                RealmDAO.deleteArchivesByKeys(deleteItems)
                ToastUtils.showToast(context, getString(R.string.msg_scrap_saved))
                // The result bundle is empty, so listeners only learn that the deletion happened.
                setFragmentResult(REQUEST_KEY_SAVE_RESULT, bundleOf())
            }
            dismissAllowingStateLoss()
        }
    }
}
