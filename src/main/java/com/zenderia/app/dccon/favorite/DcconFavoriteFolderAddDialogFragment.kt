/*
 * Shows a centered dialog where the user types a name for a new favorite folder. A whitespace
 * filter and a three-character length filter shape the typing, and a text watcher refreshes a
 * colored character counter on each change. The apply button trims the name and passes it to the
 * hosting DcconListSettingActivity, which decides whether the folder is added. The binding lives
 * only between onCreateView and onDestroyView; onStart and the click handlers rely on it being
 * set, and onDestroyView detaches the watcher and drops the subscription before clearing it.
 */
package com.zenderia.app.dccon.favorite

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import binding.DialogFavoriteFolderAddBinding

import com.zenderia.app.R
import com.zenderia.app.dccon.setting.list.DcconListSettingActivity
import com.zenderia.app.internal.setOnSafeClick
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ToastUtils

import rx.Subscription

class DcconFavoriteFolderAddDialogFragment : DialogFragment() {
    private var _binding: DialogFavoriteFolderAddBinding? = null
    private var subscription: Subscription? = null

    private var inputWatcher: TextWatcher? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null there.
     */
    private val binding: DialogFavoriteFolderAddBinding
        get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background lets the layout's own background and corners show
            // instead of the default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogFavoriteFolderAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removal runs before _binding is cleared, since the binding getter would throw after
        // that.
        binding.favoriteFolderInput.removeTextChangedListener(inputWatcher)

        SubscriptionUtils.unsubscribeAll(subscription)
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.run {
            val screenSize = ViewUtils.getScreenWidth()
            val screenHeight = ViewUtils.getScreenHeight()

            // The width is 80% of the shorter screen side, so it stays the same in both
            // orientations; for example, on a 1080 by 2340 screen it is 864.
            setLayout(
                (Math.min(screenHeight, screenSize) * 0.8).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            val attributes: WindowManager.LayoutParams = this.attributes
            attributes.gravity = Gravity.CENTER
            setAttributes(attributes)
        }

        // Posted so focus and the keyboard are requested after the view is attached and laid out,
        // when showing the keyboard can take effect.
        binding.favoriteFolderInput.post {
            binding.favoriteFolderInput.requestFocus()
            KeyboardUtil.showKeyboard(binding.favoriteFolderInput)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.favoriteFolderClose.setOnSafeClick {
            dismissAllowingStateLoss()
        }

        // Fills the counter before any typing so it shows zero at first.
        updateCountText(0)

        // Strips every whitespace character from the incoming text
        val whiteSpaceFilter = InputFilter { source, _, _, _, _, _ ->
            val filtered = source.filterNot { it.isWhitespace() }

            // Returning null tells the framework to keep the source unchanged; a string of spaces
            // becomes an empty replacement.
            if (filtered.length == source.length) {
                return@InputFilter null
            }

            filtered
        }

        binding.subtitleText.text = context?.getString(R.string.dcconlist_favorite_folder_add_guide, 10)
        // Filters run in array order, so whitespace is removed before the three-character limit is
        // counted.
        binding.favoriteFolderInput.filters = arrayOf(whiteSpaceFilter, InputFilter.LengthFilter(3))

        inputWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCountText(s?.length)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }

        binding.favoriteFolderInput.addTextChangedListener(inputWatcher)

        binding.favoriteFolderAddApply.setOnSafeClick {
            submitFolder()
        }
    }

    private fun submitFolder() {
        // Submitting does nothing unless the host activity is DcconListSettingActivity.
        val listActivity = activity as? DcconListSettingActivity ?: return
        val name = binding.favoriteFolderInput.text?.trim()?.toString()
        // A name made only of spaces trims to empty and gets the empty-name toast instead of being
        // submitted.
        if (name.isNullOrEmpty()) {
            ToastUtils.showToast(context, getString(R.string.dcconlist_favorite_folder_empty))
            return
        }

        // The dialog closes only when the activity reports success; otherwise it stays open and a
        // generic error toast is shown.
        if (listActivity.addFolder(name)) {
            dismissAllowingStateLoss()
            return
        }

        ToastUtils.showToast(context, R.string.dcconlist_favorite_folder_error_default)
    }

    private fun updateCountText(count: Int?) {
        val context = context ?: return

        // Formats the current count against the limit of 3, so with two characters typed the
        // counter shows both 2 and 3.
        val text = context.getString(R.string.dcconlist_favorite_folder_limit, count, 3)

        val textView = binding.emptyText
        val textBuilder = SpannableStringBuilder(text)

        val spannable = ForegroundColorSpan(
            ThemeUtils.getColor(
                context,
                R.attr.dcColorPointBlue
            )
        )

        // Colors only the last character of the counter text
        textBuilder.setSpan(
            spannable,
            textBuilder.lastIndex,
            textBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = textBuilder
    }
}
