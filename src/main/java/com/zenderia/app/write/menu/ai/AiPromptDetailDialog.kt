/*
 * Shows a full-screen dialog with up to two prompt strings, a positive and a negative, taken from
 * the fragment arguments. Each string gets a bold title in front of it. A prompt that is null or
 * empty hides its view entirely. The binding is created in onCreateView and used in onViewCreated,
 * where the clicks are wired and the prompts filled. It is cleared in onDestroyView, so view
 * access is only valid between those two calls. Tapping the close button or the root view
 * dismisses the dialog.
 */
package com.zenderia.app.write.menu.ai

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.DialogAiPromptDetailBinding
import com.zenderia.app.R
import com.zenderia.app.internal.onClick

class AiPromptDetailDialog : DialogFragment() {

    /**
     * Null outside the view lifecycle, so the fragment holds no views after onDestroyView.
     */
    private var binding: DialogAiPromptDetailBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val mBinding get() = binding!!

    /**
     * Dismissal is allowed even after state is saved, and any Exception it throws is caught and
     * ignored.
     */
    private fun dismissSafely() {
        try {
            dismissAllowingStateLoss()
        } catch (_: Exception) {
        }
    }

    /**
     * The positive and negative prompts are handled the same way, each into its own TextView.
     */
    private fun bindPrompts() {
        val positive = arguments?.getString(KEY_PROMPT_POSITIVE)
        val negative = arguments?.getString(KEY_PROMPT_NEGATIVE)
        if (!positive.isNullOrEmpty()) {
            mBinding.dialogAiPromptDetailPrompt.visibility = View.VISIBLE
            mBinding.dialogAiPromptDetailPrompt.text = SpannableStringBuilder().apply {
                append(getString(R.string.ai_prompt_detail_title_positive))
                // At this point length equals the title's length, so only the title is bold. With
                // EXCLUSIVE_EXCLUSIVE the text appended later does not take the style. For a
                // 7-character title, the span is 0..7, the space is at 7 and the prompt starts at
                // 8.
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A no-break space, so the line cannot wrap between the title and the prompt.
                append('\u00a0')
                append(positive)
            }
        } else {
            mBinding.dialogAiPromptDetailPrompt.visibility = View.GONE
        }
        if (!negative.isNullOrEmpty()) {
            mBinding.dialogAiPromptDetailNegativePrompt.visibility = View.VISIBLE
            mBinding.dialogAiPromptDetailNegativePrompt.text = SpannableStringBuilder().apply {
                append(getString(R.string.ai_prompt_detail_title_negative))
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append('\u00a0')
                append(negative)
            }
        } else {
            mBinding.dialogAiPromptDetailNegativePrompt.visibility = View.GONE
        }
    }

    /**
     * The window background is made transparent, so only the layout's own background is drawn.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAiPromptDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * The window is sized in onStart, when it exists, to fill the screen in both directions.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.dialogAiPromptDetailClose.onClick { dismissSafely() }
        // The root view also dismisses, so a tap anywhere on it closes the dialog.
        mBinding.dialogAiPromptDetail.onClick { dismissSafely() }
        bindPrompts()
    }

    /**
     * Callers put the prompt strings under these keys in the arguments bundle.
     */
    companion object {

        /**
         * positive
         */
        const val KEY_PROMPT_POSITIVE = "EXTRA_PROMPT_POSITIVE"

        /**
         * negative
         */
        const val KEY_PROMPT_NEGATIVE = "EXTRA_PROMPT_NEGATIVE"
    }
}
