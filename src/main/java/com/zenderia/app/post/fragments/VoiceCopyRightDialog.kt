/*
 * Shows the voice legal layout as a full-width, vertically centered dialog that its close button
 * dismisses.
 */
package com.zenderia.app.post.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.zenderia.app.R
import com.zenderia.app.internal.launchOnClick

class VoiceCopyRightDialog: DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.post_voice_legal_v2, container, false)

    /**
     * The window is sized after super.onStart so the dialog's window is in place. The width
     * matches the parent, and the height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            attributes = attributes.apply { gravity = Gravity.CENTER }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.closeBtn).launchOnClick {
            // Allowing state loss lets the close button work even after the host has saved its
            // state. If that happens, the dismissal itself is not restored.
            dismissAllowingStateLoss()
        }
    }
}
