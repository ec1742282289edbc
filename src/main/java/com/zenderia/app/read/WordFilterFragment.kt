/*
 * Shows a bottom sheet for the word filter: three switches, a normal or wide mode choice, and an
 * editor for a comma-separated word list, all held in AppSettings. onViewCreated snapshots the
 * current settings into FilterData, fills the controls, expands the sheet and wires the handlers.
 * The mode and saved words go to AppSettings at once, but the switch states are written only in
 * onDestroyView. onDestroyView then takes a fresh snapshot and posts a fragment result under TAG
 * with EXTRA_REPLY_REFRESH when it differs from the first one.
 */
package com.zenderia.app.read

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import binding.WordFilterBinding
import com.zenderia.app.R
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.Tool
import com.zenderia.app.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.fellbaum.jemoji.EmojiManager

class WordFilterFragment: BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; bind throws outside that window.
     */
    private var binding: WordFilterBinding? = null
    /**
     * Settings as they stood when the view was created; onDestroyView compares against it, so it
     * must be set before then.
     */
    private lateinit var filterData: FilterData
    /**
     * Holds the watcher added in onOpenEditor so onDestroyView can detach it.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * Tracks whether the options panel is shown; onToggleExpand flips it.
     */
    private var isExpanded: Boolean = false

    private val bind: WordFilterBinding get() = binding!!

    companion object {
        const val TAG = "com.zenderia.app.read.WordFilterFragment"
        const val EXTRA_REPLY_REFRESH = "com.zenderia.app.read.WordFilterFragment.EXTRA_REPLY_REFRESH"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WordFilterBinding.inflate(inflater, container, false)

        return bind.root
    }

    override fun onDestroyView() {
        // Detaches the insets listener that setupBottomSheet attached.
        getDialog()?.window?.decorView?.let {
            Tool.removeInsetsListener(it)
        }
        super.onDestroyView()
        // Switch states are persisted before the snapshot below, so that snapshot includes them.
        val settings = AppSettings.instance
        settings.setHide(bind.hideSwitch.isChecked)
        settings.setBasic(bind.basicSwitch.isChecked)
        settings.setEdit(bind.editSwitch.isChecked)
        bind.wordFilterWordList.removeTextChangedListener(textWatcher)
        val currentData = FilterData(settings.isHide(), settings.isBasic(), settings.isEdit(), settings.isWide(), settings.wordList())
        // Data class equality checks all five fields, so flipping only the hide switch is enough
        // to post the refresh result.
        if (currentData != filterData) {
            setFragmentResult(TAG, bundleOf(EXTRA_REPLY_REFRESH to true))
        }
        clearFragmentResult(TAG)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = AppSettings.instance
        filterData = FilterData(settings.isHide(), settings.isBasic(), settings.isEdit(), settings.isWide(), settings.wordList())
        bindSettings()
        setupBottomSheet()

        bind.group.setOnCheckedChangeListener(::onFilterModeChanged)
        bind.wordFilterOpenerWrap.launchOnClick { onToggleExpand() }
        bind.wordFilterWordSave.launchOnClick { onSaveWords() }

        bind.wordFilterGoEdit.launchOnClick { onOpenEditor() }
        bind.wordFilterEditClose.launchOnClick { closeEditor() }
    }

    private fun bindSettings() {
        val settings = AppSettings.instance
        bind.hideSwitch.isChecked = settings.isHide()
        bind.basicSwitch.isChecked = settings.isBasic()
        bind.editSwitch.isChecked = settings.isEdit()
        // Wide mode checks the second button, otherwise the first, and the label follows.
        if (settings.isWide()) {
            bind.secondButton.isChecked = true
            bind.modeLabel.text = getString(R.string.mode_wide)
        } else {
            bind.firstButton.isChecked = true
            bind.modeLabel.text = getString(R.string.mode_normal)
        }
    }

    private fun setupBottomSheet() {
        (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            setBackgroundResource(android.R.color.transparent)
            BottomSheetBehavior.from(this).apply {
                // Opens fully, and skipCollapsed makes a downward drag hide the sheet instead of
                // stopping half-open.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
            val sheetDialog = dialog as? BottomSheetDialog ?: return@apply

            val window = sheetDialog.window ?: return@apply

            // Lets the keyboard resize the window instead of covering the editor.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            // Top and side insets pad the decor view, while the bottom inset pads the sheet's own
            // root so its content stays above the bottom inset.
            Tool.applyInsetsListener(window.decorView) { insets ->
                window.decorView.setPadding(insets.left, insets.top, insets.right, 0)
                bind.root.setPadding(0, 0, 0, insets.bottom)
            }
        }
    }

    private fun onFilterModeChanged(group: RadioGroup, checkedId: Int) {
        // Skips the radio buttons' check animation.
        group.children.forEach {
            (it as? CompoundButton)?.jumpDrawablesToCurrentState()
        }
        when (checkedId) {
            R.id.first_button -> {
                AppSettings.instance.setWide(false)
                bind.modeLabel.text = getString(R.string.mode_normal)
            }
            R.id.second_button -> {
                AppSettings.instance.setWide(true)
                bind.modeLabel.text = getString(R.string.mode_wide)
            }
        }
        // Choosing a mode always hides the options panel.
        setExpanded(false)
        isExpanded = !isExpanded
    }

    private fun onToggleExpand() {
        isExpanded = !isExpanded
        setExpanded(isExpanded)
    }

    private fun setExpanded(expanded: Boolean) {
        if (expanded) {
            bind.optionsLayout.isVisible = true
            // An arrow turned 180 degrees marks the panel as open.
            bind.openerArrow.rotation = 180f
        } else {
            bind.optionsLayout.isGone = true
            bind.openerArrow.rotation = 0f
        }
    }

    private fun onOpenEditor() {
        bind.editLayout.isVisible = true
        KeyboardUtil.showKeyboard(bind.wordFilterWordList)
        // The sheet cannot be dragged while editing; closeEditor turns dragging back on.
        setDraggable(false)
        bind.wordFilterWordList.apply {
            val settings = AppSettings.instance
            setText(settings.wordList())
            // Counter shows the stored list length out of 300, using 0 when there is no list.
            bind.countLabel.text = getString(R.string.word_filter_label, settings.wordList()?.length ?: 0, 300)
            val regex = Regex("\\n")
            // Drops input containing emoji or line breaks
            val filter = InputFilter { source, _, _, _, _, _ ->
                if (source.isNotEmpty() && EmojiManager.containsAnyEmoji(source.toString()) || regex.containsMatchIn(source)) {
                    ""
                } else {
                    // Returning "" drops the whole inserted chunk, so pasting "a\nb" inserts
                    // nothing; since && binds tighter than ||, the line break check runs even when
                    // the source is empty.
                    source
                }
            }
            // Filters run in order: emoji and line breaks are dropped first, then the text is
            // capped at 300 characters.
            filters = arrayOf(
                filter,
                InputFilter.LengthFilter(300)
            )

            // Updates the counter on every edit.
            textWatcher = addTextChangedListener(onTextChanged = { text, _, _, _ ->
                bind.countLabel.text = getString(R.string.word_filter_label, text?.length, 300)
            })
        }
    }

    private fun closeEditor() {
        // Closing hides the keyboard and panel without saving.
        KeyboardUtil.hideKeyboard(bind.wordFilterWordList)
        setDraggable(true)
        bind.editLayout.isGone = true
    }

    private fun onSaveWords() {
        val text = bind.wordFilterWordList.text.toString()
        // Splits on commas, trims, drops blanks, then toSet removes duplicates while keeping first
        // order: " a, b,,a " becomes "a,b".
        val list = text.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val output = list.toSet().joinToString(",")
        // An empty result shows an error and leaves the editor open with nothing saved.
        if (output.isEmpty()) {
            ToastUtils.showToast(context, R.string.word_filter_error)
            return
        }
        // Saved right away, so onDestroyView's comparison sees the new list.
        AppSettings.instance.setWordList(output)
        closeEditor()
    }

    private fun setDraggable(draggable: Boolean) {
        (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            // Changes the behavior of the sheet found by id, if there is one.
            BottomSheetBehavior.from(this).isDraggable = draggable
        }
    }

    /**
     * Snapshot of every setting this sheet can change; equality drives the refresh check.
     */
    private data class FilterData(
        var isHide: Boolean,
        var isBasic: Boolean,
        var isEdit: Boolean,
        var isWide: Boolean,
        var wordList: String?
    )
}
