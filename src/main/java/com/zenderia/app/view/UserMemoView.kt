/*
 * Builds a memo editing panel with two parallel sections, one for a "current" memo and one for an
 * "all" memo. Each section has a text input, a color swatch with a tap area, a checkbox and a
 * recent-memo container. bind stores the given items and fills the inputs and colors from those
 * that pass isValid. getMemoAddInfo reads the trimmed texts, colors and checkbox states back into
 * a UserMemoAddInfo. setMemoViews hides parts of the panel by memo type, and setMaxLength caps
 * both inputs; the public close, save, type and recent views get no listeners here.
 */
package com.zenderia.app.view

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.internal.setOnSafeClick
import com.zenderia.app.memo.UserMemoAddInfo
import com.zenderia.app.memo.UserMemoItem
import com.zenderia.app.view.colorpicker.SelectedColorView

class UserMemoView @JvmOverloads constructor(
    context: Context?,
) : LinearLayout(context) {
    /**
     * Holds the items from the last bind, which bindMemos shows only when isValid returns true.
     */
    private var currentItem: UserMemoItem? = null
    private var allItem: UserMemoItem? = null
    private var memoType: Int? = null
    private var galleryId: String? = null

    val closeButton: View
    val saveBtn: View
    val memoCurrentInput: ClearableEditText
    val memoAllInput: ClearableEditText
    val memoTypeId: View
    private val titleView: TextView
    private val currentColorView: SelectedColorView
    private val currentColorTrigger: View
    private val allColorView: SelectedColorView
    private val allColorTrigger: View
    val memoRecentCurrent: ViewGroup
    val memoRecentAll: ViewGroup
    private val expandTrigger: View
    private val expandArrow: View
    private val expandContainer: View
    private val currentCheckBox: CheckBox
    private val allCheckBox: CheckBox
    private val currentLabelView: View
    private val allLabelView: View
    private val allDividerView: View
    private val currentDividerView: View

    init {
        // Every id looked up below must exist in this layout, because assigning a null lookup
        // result to these non-null properties fails the construction.
        inflate(context, R.layout.memo_popup_post_list_item, this)

        titleView = findViewById(R.id.tv_memo_popup_title)
        memoTypeId = findViewById(R.id.view_memo_popup_memo_type_id)

        // header
        closeButton = findViewById(R.id.iv_memo_popup_close)
        memoCurrentInput = findViewById(R.id.et_memo_popup_current_memo)
        memoAllInput = findViewById(R.id.et_memo_popup_all_memo)

        currentColorView = findViewById(R.id.tv_memo_popup_current_color_view)
        currentColorTrigger = findViewById(R.id.tv_memo_popup_current_color_trigger_view)
        allColorView = findViewById(R.id.tv_memo_popup_all_color_view)
        allColorTrigger = findViewById(R.id.tv_memo_popup_all_color_trigger_view)

        // action buttons
        saveBtn = findViewById(R.id.btn_memo_popup_save)

        // recent
        memoRecentCurrent = findViewById(R.id.fl_memo_popup_recent_current_container)
        memoRecentAll = findViewById(R.id.fl_memo_popup_recent_all_container)

        // extra options
        expandTrigger = findViewById(R.id.ll_memo_popup_extra_options_trigger)
        expandArrow = findViewById(R.id.iv_memo_popup_extra_options_arrow)
        expandContainer = findViewById(R.id.rl_memo_popup_extra_options_container)
        currentCheckBox = findViewById(R.id.iv_memo_popup_current_memo_only)
        allCheckBox = findViewById(R.id.iv_memo_popup_all_memo_only)
        currentLabelView = findViewById(R.id.v_memo_popup_memo_current_label)
        allLabelView = findViewById(R.id.v_memo_popup_memo_all_label)
        allDividerView = findViewById(R.id.v_memo_popup_memo_all_divider)
        currentDividerView = findViewById(R.id.v_memo_popup_memo_current_divider)
        // Focus is requested before the text is emptied and dropped afterwards, leaving the field
        // empty and unfocused.
        memoCurrentInput.setOnClearListener {
            memoCurrentInput.requestFocus()
            clearInput(true)
            memoCurrentInput.clearFocus()
        }
        memoAllInput.setOnClearListener {
            memoAllInput.requestFocus()
            clearInput(false)
            memoAllInput.clearFocus()
        }

        // The trigger areas forward taps to the swatches, so tapping a trigger acts like tapping
        // the color view itself.
        currentColorTrigger.setOnSafeClick {
            currentColorView.performClick()
        }
        allColorTrigger.setOnSafeClick {
            allColorView.performClick()
        }
        expandTrigger.setOnSafeClick {
            toggleArrow()
        }
        currentColorView.setup()
        allColorView.setup()
    }

    /**
     * true empties the current input, and false empties the all input.
     */
    private fun clearInput(isCurrent: Boolean) {
        if (isCurrent) {
            memoCurrentInput.setText("")
        } else {
            memoAllInput.setText("")
        }
    }

    /**
     * An item that is null or fails isValid binds as null. setText(null) then empties the input,
     * and parseColorOrNull receives a null code. Otherwise the input shows the item's userId.
     */
    private fun bindMemos() {
        val validCurrentItem =
            if (currentItem?.isValid() == true) {
                currentItem
            } else {
                null
            }
        val validAllItem =
            if (allItem?.isValid() == true) {
                allItem
            } else {
                null
            }
        memoCurrentInput.setText(validCurrentItem?.userId)
        memoAllInput.setText(validAllItem?.userId)
        currentColorView.setCurrentColor(UserMemoItem.parseColorOrNull(validCurrentItem?.colorCode))
        allColorView.setCurrentColor(UserMemoItem.parseColorOrNull(validAllItem?.colorCode))
    }

    /**
     * The arrow's rotation doubles as the open state. At exactly 180 the options are hidden and
     * the arrow is reset to 0, and any other rotation shows them and sets 180.
     */
    private fun toggleArrow() {
        val rotate = expandArrow.getRotation() == 180f
        expandArrow.setRotation(if (rotate) 0f else 180f)
        expandContainer.setVisibility(if (rotate) GONE else VISIBLE)
    }

    /**
     * Returns the trimmed input, or null when nothing is left after trimming. For example, "  "
     * gives null and " a " gives "a".
     */
    private val currentMemo: String?
        get() {
            val currentInputText = memoCurrentInput.getText().toString().trim()
            if (currentInputText.isNotEmpty()) return currentInputText
            return null
        }
    /**
     * Same rule as currentMemo, applied to the all input.
     */
    private val allMemo: String?
        get() {
            val allInputText = memoAllInput.getText().toString().trim()
            if (allInputText.isNotEmpty()) return allInputText
            return null
        }

    /**
     * Reads the live view state at call time rather than the bound items, so edits made since bind
     * are included.
     */
    fun getMemoAddInfo(): UserMemoAddInfo =
        UserMemoAddInfo(
            currentMemo,
            currentColorView.currentColor,
            currentCheckBox.isChecked,
            allMemo,
            allColorView.currentColor,
            allCheckBox.isChecked,
        )

    /**
     * Replaces the stored items and refills both inputs and colors, which overwrites any text
     * typed since the last bind.
     */
    fun bind(
        currentMemoItem: UserMemoItem?,
        allMemoItem: UserMemoItem?,
        galleryId: String,
        memoType: Int,
    ) {
        this.galleryId = galleryId
        this.currentItem = currentMemoItem
        this.allItem = allMemoItem
        this.memoType = memoType
        bindMemos()
    }

    fun setMaxLength(maxLength: Int) {
        // Each input gets a new one-filter array, which replaces any filters set on it earlier.
        memoCurrentInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        memoAllInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Type 0 hides the all section and the current input's clear button, and type 1 hides the
     * current section and the all input's clear button. Any other value hides both clear buttons.
     * Nothing is set back to visible here, so a second call with another type keeps the earlier
     * hidden views hidden.
     */
    fun setMemoViews(memoType: Int) {
        when (memoType) {
            0 -> {
                allLabelView.visibility = GONE
                allDividerView.visibility = GONE
                memoRecentAll.visibility = GONE
                allCheckBox.visibility = GONE
                memoCurrentInput.setClearButtonVisible(false)
            }

            1 -> {
                currentLabelView.visibility = GONE
                currentDividerView.visibility = GONE
                memoRecentCurrent.visibility = GONE
                currentCheckBox.visibility = GONE
                memoAllInput.setClearButtonVisible(false)
            }

            else -> {
                memoCurrentInput.setClearButtonVisible(false)
                memoAllInput.setClearButtonVisible(false)
            }
        }
    }

    /**
     * A null title leaves the title view empty.
     */
    fun setTitle(title: String?) {
        titleView.text = title
    }
}
