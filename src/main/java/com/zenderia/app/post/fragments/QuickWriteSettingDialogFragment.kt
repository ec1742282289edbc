/*
 * Shows a full-screen dialog where the user picks a keep or refresh policy for quick writing and
 * saves it to AppSettings. initViews checks the stored choice before initListeners attaches the
 * check listeners, so setting the initial state fires no callbacks. After that, the listeners keep
 * the two checkboxes mutually exclusive and mark the matching label as selected. Confirm saves and
 * dismisses, while the icon and the full-screen area dismiss without saving. On every view
 * teardown the fragment posts a result under RESULT_KEY carrying the boolean from
 * ARG_IS_MANAGER_HEAD, and a hint fades in and out once when the view is created.
 */
package com.zenderia.app.post.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.binding.QuickWriteSettingBinding
import com.zenderia.app.R
import com.zenderia.app.internal.onCheckedChange
import com.zenderia.app.internal.onClick
import com.zenderia.app.type.RefreshPolicy
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.ToastUtils

class QuickWriteSettingDialogFragment : DialogFragment() {
    private var binding: QuickWriteSettingBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, when binding is null.
     */
    private val requireBinding: QuickWriteSettingBinding
        get() = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply{
            // Transparent window background so only the inflated layout's own drawing shows.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QuickWriteSettingBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sent on every view teardown, whether the choice was saved, the dialog was dismissed or
        // it closed some other way. The value is null when no arguments were set and false when
        // the key is absent.
        setFragmentResult(RESULT_KEY, bundleOf(
            ARG_IS_MANAGER_HEAD to arguments?.getBoolean(ARG_IS_MANAGER_HEAD, false)
        ))
        // Cancelled while binding is still set, since the hint's animation listeners read
        // requireBinding.
        requireBinding.quickWriteSettingGuideHint.animate()?.cancel()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen in both directions instead of the default
        // dialog size.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        showGuideAnimation()
    }

    private fun saveSelectedMode() {
        // Keep wins if both are checked; with neither checked the method returns without saving,
        // toasting or dismissing.
        val selectedPolicy = when {
            requireBinding.quickWriteSettingGuideSettingKeep.isChecked -> RefreshPolicy.KEEP
            requireBinding.quickWriteSettingGuideSettingRefresh.isChecked -> RefreshPolicy.REFRESH
            else -> return
        }
        AppSettings.setRefreshPolicy(selectedPolicy.getCode())
        ToastUtils.showToast(context, R.string.editor__save_success_description)
        dismissAllowingStateLoss()
    }

    private fun initListeners() {
        requireBinding.quickWriteSettingGuideIcon.onClick {
            dismissDialog()
        }
        requireBinding.quickWriteSettingGuideSettingConfirm.onClick {
            saveSelectedMode()
        }
        requireBinding.quickWriteSettingGuideFull.onClick {
            dismissDialog()
        }
        requireBinding.quickWriteSettingGuideWrap.onClick { }
        // Tapping a label only checks its box; the check listener below then clears the other box
        // and updates both labels.
        requireBinding.quickWriteSettingGuideSettingRefreshText.onClick {
            requireBinding.quickWriteSettingGuideSettingRefresh.isChecked = true
        }
        requireBinding.quickWriteSettingGuideSettingKeepText.onClick {
            requireBinding.quickWriteSettingGuideSettingKeep.isChecked = true
        }
        requireBinding.quickWriteSettingGuideSettingKeep.onCheckedChange { button, isChecked ->
            updateRadioStates(button, isChecked)
        }
        requireBinding.quickWriteSettingGuideSettingRefresh.onCheckedChange { button, isChecked ->
            updateRadioStates(button, isChecked)
        }
    }

    private fun initViews() {
        requireBinding.quickWriteSettingGuideDescription.apply {
            text = ToastUtils.toHtml(context.getString(R.string.quick_write__guide_setting__description))
        }
        val policy = AppSettings.getRefreshPolicy()
        // A stored code that matches neither policy leaves both boxes unchecked, so confirm does
        // nothing until the user picks one.
        if (policy == RefreshPolicy.KEEP.getCode()) {
            requireBinding.quickWriteSettingGuideSettingKeep.isChecked = true
            requireBinding.quickWriteSettingGuideSettingKeepText.isSelected = true
        } else if (policy == RefreshPolicy.REFRESH.getCode()) {
            requireBinding.quickWriteSettingGuideSettingRefresh.isChecked = true
            requireBinding.quickWriteSettingGuideSettingRefreshText.isSelected = true
        }
    }

    private fun updateRadioStates(buttonView: View?, isChecked: Boolean) {
        if (binding == null) {
            return
        }
        // Both drawables jump to their current state on every change, so the check marks switch
        // without a transition animation.
        requireBinding.quickWriteSettingGuideSettingRefresh.jumpDrawablesToCurrentState()
        requireBinding.quickWriteSettingGuideSettingKeep.jumpDrawablesToCurrentState()
        // Unchecking the other box re-enters here with isChecked false and stops, so the two
        // handlers do not loop.
        if (!isChecked) {
            return
        }
        val id = buttonView?.id ?: return
        when (id) {
            // E.g. checking Keep clears Refresh and moves the label selection to Keep's text.
            R.id.quickWriteSettingGuideSettingKeep -> {
                requireBinding.quickWriteSettingGuideSettingRefresh.isChecked = false
                requireBinding.quickWriteSettingGuideSettingKeepText.isSelected = true
                requireBinding.quickWriteSettingGuideSettingRefreshText.isSelected = false
            }
            R.id.quickWriteSettingGuideSettingRefresh -> {
                requireBinding.quickWriteSettingGuideSettingKeep.isChecked = false
                requireBinding.quickWriteSettingGuideSettingRefreshText.isSelected = true
                requireBinding.quickWriteSettingGuideSettingKeepText.isSelected = false
            }
        }
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    private fun showGuideAnimation() {
        requireBinding.quickWriteSettingGuideHint.animate()?.cancel()
        requireBinding.quickWriteSettingGuideHint.alpha = 0.0f
        requireBinding.quickWriteSettingGuideHint.visibility = View.VISIBLE
        // Fades in over 800 ms; when that ends, waits 2000 ms, fades out over 800 ms and then sets
        // the hint GONE, about 3.6 s in all.
        requireBinding.quickWriteSettingGuideHint.animate()
            .setStartDelay(0)
            .alpha(1.0f)
            .setDuration(800)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    requireBinding.quickWriteSettingGuideHint.animate()
                        .setStartDelay(2000)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                requireBinding.quickWriteSettingGuideHint.visibility = View.GONE
                            }
                        })
                        .alpha(0.0f)
                        .setDuration(800)
                }
            })
    }

    companion object {
        const val ARG_IS_MANAGER_HEAD: String = "com.zenderia.app.post.QuickWriteSettingDialogFragment.EXTRA_IS_MANAGER_HEAD"
        const val RESULT_KEY: String = "com.zenderia.app.key.QuickWriteSettingDialogFragment"
    }
}
