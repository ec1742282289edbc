package com.zenderia.app.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A message of the comment edit form (ALERT_MESSAGE); closing it puts the focus back into the form. */
class ReplyModifyAlertDialog : DialogFragment() {
    private var target: ReplyModifyView? = null

    fun setTarget(view: ReplyModifyView) {
        target = view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(requireArguments().getString("ALERT_MESSAGE"))
        .setPositiveButton(android.R.string.ok, null)
        .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        target?.requestInputFocus()
        target = null
    }
}
