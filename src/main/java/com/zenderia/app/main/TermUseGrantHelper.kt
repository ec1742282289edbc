/*
 * Shows a non-cancelable consent dialog with two term checkboxes, a select-all toggle, two links
 * and a confirm button. Construction inflates the layout, wires every click handler, refreshes the
 * visuals and shows the dialog. Each checkbox click flips the icon views' selected flags, which
 * are the only selection state, and then updateSelection derives the select-all state, the confirm
 * button's enabled state and all tints from them. Confirming stores acceptance in AppSettings and
 * dismisses, and release also routes to dismiss.
 */
package com.zenderia.app.main

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.zenderia.app.R
import com.zenderia.app.base.Releasable
import com.zenderia.app.browser.WebPageType
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.navigate.ActivityNavigator

class TermUseGrantHelper(
    activity: AppCompatActivity,
) : Releasable {

    /**
     * The activity is held weakly, so resolveTint and openTermLink return early once it is no
     * longer available.
     */
    private val activityRef = WeakRef(activity)

    /**
     * All view references are nullable because dismiss clears each one, and every handler uses
     * safe calls so late clicks do nothing.
     */
    private var allCheckView: View?
    private var allCheckLabel: View?
    private var firstIcon: ImageView?
    private var firstRow: View?
    private var secondIcon: ImageView?
    private var secondRow: View?
    private var termLink1: View?
    private var termLink2: View?
    private var confirmButton: View?
    private var dialog: AlertDialog? = null

    init {
        val inflater = LayoutInflater.from(activity)
        // The root is passed only to supply layout parameters; attachToRoot is false, so the
        // dialog view is not added to the activity's hierarchy.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ViewGroup
        val dialogView = inflater.inflate(R.layout.dialog_term_use_grant, root, false)

        allCheckView = dialogView.findViewById(R.id.img_term_check_all)
        allCheckLabel = dialogView.findViewById(R.id.tv_term_check_all)
        firstIcon = dialogView.findViewById(R.id.img_term_check_1)
        firstRow = dialogView.findViewById(R.id.sel_check_term1)
        secondIcon = dialogView.findViewById(R.id.img_term_check_2)
        secondRow = dialogView.findViewById(R.id.sel_check_term2)
        termLink1 = dialogView.findViewById(R.id.tv_term_link_1)
        termLink2 = dialogView.findViewById(R.id.tv_term_link_2)

        termLink1?.launchOnClick { openTermLink(it) }
        termLink2?.launchOnClick { openTermLink(it) }
        allCheckView?.launchOnClick { handleSelectorClick(it) }
        allCheckLabel?.launchOnClick { handleSelectorClick(it) }
        firstIcon?.launchOnClick { handleSelectorClick(it) }
        firstRow?.launchOnClick { handleSelectorClick(it) }
        secondIcon?.launchOnClick { handleSelectorClick(it) }
        secondRow?.launchOnClick { handleSelectorClick(it) }
        confirmButton = dialogView.findViewById<View>(R.id.btn_term_confirm)?.apply {
            launchOnClick { acceptTerms() }
        }

        // Runs before the dialog is shown so the first frame already has consistent state: confirm
        // is disabled unless both icons start out selected.
        updateSelection()
        dialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .setCancelable(false)
            .show()
    }

    /**
     * Selected wins over activeSelected; for example, an unselected select-all icon or a disabled
     * confirm button gets purple_700, while an unselected term icon gets the theme's menuSelColor.
     */
    private fun resolveTint(
        selected: Boolean,
        activeSelected: Boolean,
    ): ColorStateList? {
        val activity = activityRef.get() ?: return null
        return when {
            selected -> ContextCompat.getColorStateList(activity, R.color.source_picker_background)
            activeSelected -> ContextCompat.getColorStateList(activity, R.color.purple_700)
            else -> ThemeUtils.getColorStateList(activity, R.attr.menuSelColor)
        }
    }

    /**
     * Select-all is derived first because the confirm button's enabled flag is read from it on the
     * next step.
     */
    private fun updateSelection() {
        allCheckView?.let { checkView ->
            val everyTermSelected = firstIcon?.isSelected == true && secondIcon?.isSelected == true
            checkView.isSelected = everyTermSelected
        }
        confirmButton?.let { button ->
            button.isEnabled = allCheckView?.isSelected == true
        }

        allCheckView?.let { checkView ->
            resolveTint(checkView.isSelected, activeSelected = true)?.let {
                ThemeUtils.applyTint(it, checkView)
            }
        }
        // Term icons take the result directly, so a null tint (activity gone) clears their tint,
        // whereas select-all and confirm just keep their previous tint.
        firstIcon?.let { iconView ->
            ImageViewCompat.setImageTintList(iconView, resolveTint(iconView.isSelected, activeSelected = false))
        }
        secondIcon?.let { iconView ->
            ImageViewCompat.setImageTintList(iconView, resolveTint(iconView.isSelected, activeSelected = false))
        }
        confirmButton?.let { button ->
            resolveTint(button.isEnabled, activeSelected = true)?.let {
                ThemeUtils.applyTint(it, button)
            }
        }
    }

    private fun acceptTerms() {
        // The flag is set before dismissing, so a later create call returns null instead of
        // showing the dialog again.
        AppSettings.instance.isTermAccepted = true
        dismiss()
    }

    private fun handleSelectorClick(view: View?) {
        view ?: return

        when (view.id) {
            R.id.tv_term_check_all,
            R.id.img_term_check_all,
                -> {
                // Select-all acts as a toggle on the combined state: when both terms are selected
                // it clears both, otherwise it selects both, even if one was already selected.
                if (allCheckView?.isSelected == true) {
                    firstIcon?.isSelected = false
                    secondIcon?.isSelected = false
                } else {
                    firstIcon?.isSelected = true
                    secondIcon?.isSelected = true
                }
            }

            R.id.img_term_check_1,
            R.id.sel_check_term1,
                -> firstIcon?.apply { isSelected = !isSelected }

            R.id.img_term_check_2,
            R.id.sel_check_term2,
                -> secondIcon?.apply { isSelected = !isSelected }
        }
        // Every branch ends here so the select-all state, confirm button and tints follow the new
        // icon flags.
        updateSelection()
    }

    private fun openTermLink(view: View?) {
        val activity = activityRef.get() ?: return
        view ?: return
        // The link views carry their target address in the tag
        ActivityNavigator.openPage(activity, view.tag as String, WebPageType.TERM_USE_GRANT)
    }

    fun dismiss(): Boolean {
        // After a first dismiss both fields are null, so repeated calls return false and do no
        // work.
        if (dialog == null && confirmButton == null) return false

        dialog?.dismiss()
        dialog = null
        // Listeners are removed and references dropped so the views and their click lambdas no
        // longer point back to this helper.
        allCheckView?.setOnClickListener(null)
        allCheckView = null
        allCheckLabel?.setOnClickListener(null)
        allCheckLabel = null
        firstIcon?.setOnClickListener(null)
        firstIcon = null
        firstRow?.setOnClickListener(null)
        firstRow = null
        secondIcon?.setOnClickListener(null)
        secondIcon = null
        secondRow?.setOnClickListener(null)
        secondRow = null
        confirmButton?.setOnClickListener(null)
        confirmButton = null
        termLink1?.setOnClickListener(null)
        termLink1 = null
        termLink2?.setOnClickListener(null)
        termLink2 = null
        return true
    }

    override fun release() {
        dismiss()
    }

    companion object {
        // Shows the dialog only while the terms have not been accepted yet
        @JvmStatic
        fun create(activity: AppCompatActivity): TermUseGrantHelper? {
            // Comparing with true means a null setting is treated as not yet accepted and the
            // dialog is shown.
            return if (AppSettings.instance.isTermAccepted == true) {
                null
            } else {
                TermUseGrantHelper(activity)
            }
        }
    }
}
