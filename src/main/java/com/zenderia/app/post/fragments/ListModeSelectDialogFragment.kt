/*
 * Full-screen dialog with a transparent window where the user picks a list mode. Tapping the outer
 * wrapper dismisses the dialog. Tapping the subject or thumbnail option posts IndexChangedEvent(1,
 * position) through the host activity, with position 0 or 1, and leaves the dialog open. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.zenderia.app.post.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.binding.ListModeSelectBinding
import com.zenderia.app.R
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.rx.bus.IndexChangedEvent
import com.zenderia.app.rx.bus.postEvent

class ListModeSelectDialogFragment : DialogFragment() {

    private var binding: ListModeSelectBinding? = null

    /**
     * Throws a NullPointerException if called while no view exists, that is, before onCreateView
     * or after onDestroyView.
     */
    private fun getBinding(): ListModeSelectBinding {
        return binding!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent background means only the inflated layout is visible, and the layout fills
        // the window sized in onStart.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListModeSelectBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start so that the dialog window covers the whole screen.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().postListModeSelectWrap.launchOnClick {
            dismissSafely()
        }
        getBinding().postListModeSelectSubject.launchOnClick { selectMode(it) }
        getBinding().postListModeSelectThumbnail.launchOnClick { selectMode(it) }
    }

    private fun selectMode(view: View?) {
        if (view == null) {
            return
        }
        // If the host is not an AppCompatActivity, nothing is posted.
        val activity = activity as? AppCompatActivity ?: return
        // The subject option maps to 0 and the thumbnail option to 1. Any other id returns without
        // posting an event.
        val position = when (view.id) {
            R.id.post_list_mode_select_subject -> 0
            R.id.post_list_mode_select_thumbnail -> 1
            else -> return
        }
        activity.postEvent(IndexChangedEvent(1, position))
    }

    private fun dismissSafely() {
        // Dismissing with state loss allowed avoids the error that occurs after state has been
        // saved. Any exception is caught and ignored, so a tap on the wrapper cannot crash the
        // screen.
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
    }
}
