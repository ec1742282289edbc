/*
 * Shows a dialog for entering a new folder name or renaming an existing one, and returns the name
 * as a fragment result under REQUEST_KEY. onViewCreated reads the existing names, the original
 * name, the id and the validation flag from the arguments. It then prefills the input in edit mode
 * and registers the dialog as its own TextWatcher, so any edit hides the error. onStart sizes the
 * window and brings up the keyboard. Saving trims the input and, when validation is on, checks the
 * length, duplicates and invalid characters before posting the result and dismissing.
 */
package com.zenderia.app.scrap.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.binding.EditFormBinding
import com.zenderia.app.R
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.EmbedParser
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.view.ClearableEditText

class FolderModifyDialog : DialogFragment(), TextWatcher {
    companion object {
        const val REQUEST_KEY = "folder_dialog_request_key"
        const val RESULT_KEY = "folder_dialog_result_key"
        const val RESULT_ID_KEY = "folder_dialog_result_id_key"
        const val RESULT_ORIGIN_NAME_KEY = "folder_dialog_result_origin_name_key"
        const val FOLDER_NAMES_ARG = "folder_add_dialog_folder_names"
        const val TARGET_NAME_ARG = "edit_folder_target_name"
        const val TARGET_ID_ARG = "edit_folder_target_id"
        const val VALIDATION_ENABLED_ARG = "edit_folder_validation_enabled"
        /**
         * Trimmed names shorter than this are rejected.
         */
        private const val MIN_NAME_LENGTH = 2
    }

    private var binding: EditFormBinding? = null
    /**
     * A non-null original name switches the dialog into edit mode.
     */
    private var originalName: String? = null
    /**
     * Stays null unless a real id, not the -1 default, was passed.
     */
    private var folderId: Long? = null
    private var editMode = false
    /**
     * Names that the new name must not equal exactly.
     */
    private val existingNames = arrayListOf<String>()
    /**
     * When false, any trimmed text, even empty, is returned unchecked.
     */
    private var validationEnabled = true

    /**
     * 다이얼로그가 열리면 폴더 이름 입력창에 포커스를 맞춥니다.
     */
    private fun focusNameInput() {
        val inputView = binding?.input ?: return

        // Posting delays the keyboard request until the view's queued work runs, after the window
        // has been set up.
        inputView.post {
            focusEditText(inputView)
        }
    }

    /**
     * 폴더 이름 입력창을 키보드 포커스가 가능한 상태로 맞춥니다.
     */
    private fun focusEditText(inputView: ClearableEditText) {
        KeyboardUtil.showKeyboard(inputView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?,
    ): android.view.View {
        binding = EditFormBinding.inflateAttach(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let { window ->
            val screenWidthDp = dialog?.context?.resources?.configuration?.smallestScreenWidthDp ?: 350
            val idealWidth = 350
            val adjustedWidth = idealWidth.coerceAtMost(screenWidthDp)

            window.setLayout(
                ViewUtils.dpToPx(adjustedWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            focusNameInput()
        }
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val candidateNames = arguments?.getStringArrayList(FOLDER_NAMES_ARG)
        originalName = arguments?.getString(TARGET_NAME_ARG)
        validationEnabled = arguments?.getBoolean(VALIDATION_ENABLED_ARG, true) ?: true

        if (candidateNames != null) {
            existingNames += candidateNames
        }

        // getLong returns -1 when the key is absent, which this check treats as no id.
        val argFolderId = arguments?.getLong(TARGET_ID_ARG, -1)

        if (argFolderId == null || argFolderId != -1L) {
            folderId = argFolderId
        }

        editMode = originalName != null

        setupViews()
        registerTextWatcher()
    }

    /**
     * 입력 검증 오류 영역을 숨깁니다.
     */
    private fun hideErrorView() {
        // INVISIBLE keeps the error area's space, so the layout doesn't shift when the error
        // toggles.
        binding?.container?.visibility = android.widget.FrameLayout.INVISIBLE
    }

    /**
     * 폴더 이름 입력 변경을 감지하도록 텍스트 감시자를 등록합니다.
     */
    private fun registerTextWatcher() {
        binding?.input ?: return

        // Removing first keeps the watcher from being registered twice if this runs again.
        binding?.input?.removeTextChangedListener(this)
        binding?.input?.addTextChangedListener(this)
    }

    /**
     * 기존 폴더 이름 입력 폼과 저장/취소 버튼 리스너를 화면 상태에 맞춰 초기화합니다.
     */
    private fun setupViews() {
        val binding = binding ?: return

        binding.confirmButton.setOnClickListener(::onCancelClick)
        binding.cancelButton.setOnClickListener(::onSaveClick)

        if (editMode) {
            binding.message.text = getString(R.string.scrap_folder_modify_title)
            // For the original name "Work", endPos is 4, which puts the cursor after the last
            // character.
            val endPos = originalName?.length ?: 0
            binding.input.setText(originalName)
            binding.input.setSelection(endPos)
        }

        // With validation off, the error area shrinks to a fixed 24dp.
        if (!validationEnabled) {
            binding.container.layoutParams = binding.container.layoutParams.apply {
                height = ViewUtils.dpToPx(24)
            }
        }
    }

    /**
     * 폴더 이름 수정 취소 버튼 클릭 시 결과 없이 다이얼로그를 종료합니다.
     */
    private fun onCancelClick(v: android.view.View) {
        dismissAllowingStateLoss()
    }

    /**
     * 저장 버튼 클릭 시 입력한 폴더 이름 검증을 시작합니다.
     */
    private fun onSaveClick(v: android.view.View) {
        validateAndSave()
    }

    /**
     * 폴더 이름과 폴더 ID, 원본 이름을 호출자에게 전달합니다.
     */
    private fun returnResult(name: String?) {
        // The id and origin keys are left out of the bundle when their values are null.
        val result = Bundle().apply {
            putString(RESULT_KEY, name)
            folderId?.let { putLong(RESULT_ID_KEY, it) }
            originalName?.let { putString(RESULT_ORIGIN_NAME_KEY, it) }
        }

        setFragmentResult(REQUEST_KEY, result)
        dismissAllowingStateLoss()
    }

    /**
     * 폴더 이름 길이, 중복 여부, 허용되지 않는 패턴 포함 여부를 확인한 뒤 결과를 전달합니다.
     */
    private fun validateAndSave() {
        val name = binding?.input?.text?.toString()?.trim()

        if (!validationEnabled) {
            returnResult(name)
            return
        }

        // An input of " a " trims to "a", whose length 1 is below the minimum, so error 2 is
        // shown.
        if (name.isNullOrEmpty() || name.length < MIN_NAME_LENGTH) {
            return showError(R.string.scrap_modify_dialog_error_2)
        }

        // The comparison is case-sensitive, and the stored names are not trimmed.
        if (existingNames.contains(name)) {
            return showError(R.string.scrap_modify_dialog_error_1)
        }

        val regexPattern = EmbedParser.instance.invalidCharPattern
        val regexMatcher = regexPattern.matcher(name)

        // find() rejects the name if any part of it matches the pattern, not only the whole name.
        if (regexMatcher.find()) {
            return showError(R.string.scrap_modify_dialog_error_3)
        }

        returnResult(name)
    }

    /**
     * 검증 오류 메시지를 표시합니다.
     */
    fun showError(resId: Int) {
        binding?.container?.visibility = android.widget.FrameLayout.VISIBLE
        binding?.label?.text = getString(resId)
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Any edit clears a shown error until the next save attempt.
        hideErrorView()
    }

    override fun afterTextChanged(s: android.text.Editable?) = Unit
}
