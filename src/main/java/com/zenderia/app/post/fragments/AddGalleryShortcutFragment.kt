/*
 * Reads a gallery id and name from the arguments and asks for confirmation. On OK it builds a
 * launcher shortcut whose intent opens PostContainerFullActivity for that gallery, and asks the
 * launcher to pin it. If no name is given, the id is used as the label.
 */
package com.zenderia.app.post.fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.DialogFragment
import com.zenderia.app.R
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.util.ToastUtils

/**
 * Asks whether to put an icon for a gallery on the home screen; on OK the launcher is asked to pin
 * a shortcut that opens the gallery's list.
 */
class AddGalleryShortcutFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing id becomes empty, which pinShortcut turns into an error toast.
        val galleryId = arguments?.getString(EXTRA_GALL_ID).orEmpty()
        val galleryName = arguments?.getString(EXTRA_GALL_NAME) ?: galleryId
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.add_gallery_shortcut)
            .setMessage(getString(R.string.add_gallery_shortcut_confirm, galleryName))
            .setPositiveButton(R.string.result_ok) { _, _ -> pinShortcut(galleryId, galleryName) }
            .setNegativeButton(R.string.result_cancel, null)
            .create()
    }

    private fun pinShortcut(galleryId: String, galleryName: String) {
        // The click can arrive after the fragment has detached; in that case nothing happens.
        val context = context ?: return
        // The launcher is asked only when there is an id and pinning is supported; otherwise a
        // generic error toast is shown.
        if (galleryId.isEmpty() || !ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ToastUtils.showToast(context, R.string.error_inner_error)
            return
        }
        // Shortcut intents must carry an action, so ACTION_VIEW is set here.
        val intent = Intent(context, PostContainerFullActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra(ExtraKeys.GALLERY_ID, galleryId)
        // The shortcut id comes from the gallery id, so pinning the same gallery again reuses that
        // id.
        val shortcut = ShortcutInfoCompat.Builder(context, "gallery_$galleryId")
            .setShortLabel(galleryName)
            .setIcon(IconCompat.createWithResource(context, R.drawable.img_dcicon_cert))
            .setIntent(intent)
            .build()
        // With no callback, the app is not told whether the user accepted the pin.
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
    }

    companion object {
        /**
         * Argument keys the caller fills before showing the dialog.
         */
        const val EXTRA_GALL_ID = "AddGalleryShortcutFragment_EXTRA_GALL_ID"
        const val EXTRA_GALL_NAME = "AddGalleryShortcutFragment_EXTRA_GALL_NAME"
    }
}
