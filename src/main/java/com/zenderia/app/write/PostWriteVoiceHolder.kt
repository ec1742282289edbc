/*
 * A row in the post editor that hosts an optional WebView for a voice item and lets the user drag
 * it to a new place, move on past it, or delete it. Each gesture walks from the row to its
 * RecyclerView, then to the PostWriteAdapter and the PostWriteActivity, and does nothing if any of
 * these is missing. A drag is passed to the adapter's drag listener once the keyboard is hidden.
 * Moving on focuses the next text item or inserts one. Deletion waits for a confirm dialog.
 * applyDimmedStyle and resetStyle are the SwipeableViewHolder hooks that grey the row out and
 * bring it back.
 */
package com.zenderia.app.write

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import app.listener.SwipeableViewHolder

import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.internal.onLongClick
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.util.DragStartListener
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.ToastUtils

class PostWriteVoiceHolder(parent: ViewGroup, webView: WebView?) :
    IdViewHolder(parent, R.layout.post_write_voice_row),
    SwipeableViewHolder {

    var webViewContainer: FrameLayout = itemView.findViewById<View>(R.id.post_write_voice_container) as FrameLayout

    var webView: WebView? = webView

    init {
        // Without a WebView the container stays empty, and only the row itself and its delete
        // button react to touches.
        if (webView != null) {
            webViewContainer.addView(webView)

            webView.launchOnClick {
                requestDrag()
            }
        }

        itemView.onLongClick {
            requestDrag()
        }

        // A tap moves the caret on, while a long press starts a drag.
        itemView.launchOnClick {
            moveToNextItem()
        }

        val deleteButtonView: View = itemView.findViewById<View>(R.id.post_write_voice_delete_button)!!
        deleteButtonView.launchOnClick {
            confirmDelete()
        }
    }

    private fun requestDrag() {
        // Each lookup returns early, so a row that is not in a PostWriteAdapter inside a
        // PostWriteActivity ignores the gesture.
        val recyclerView = recyclerView() ?: return
        val adapter = recyclerView.adapter
        val dcAdapter = adapter as? PostWriteAdapter ?: return
        val context = ToastUtils.unwrapViewContext(recyclerView)
        val activity = context as? PostWriteActivity ?: return

        KeyboardUtil.hideKeyboard(activity)

        // If the adapter gives no drag listener, the keyboard is still hidden but no drag starts.
        val listener = dcAdapter.startDragListener().get() as DragStartListener?
        listener?.let { dragListener ->
            dragListener.startDrag(this)
        }
    }

    private fun moveToNextItem() {
        val recyclerView = recyclerView() ?: return
        val adapter = recyclerView.adapter
        val dcAdapter = adapter as? PostWriteAdapter ?: return
        val context = ToastUtils.unwrapViewContext(recyclerView)
        val activity = context as? PostWriteActivity ?: return

        KeyboardUtil.hideKeyboard(activity)

        activity.clearFocus()

        // dest is the slot just after this row.
        val dest = adapterPosition + 1

        // Example: with 3 items and this row at 2, dest is 3, which equals the size, so a text
        // item is appended; below the end, a following text item only gets focus, and any other
        // kind gets a new text item inserted before it.
        if (dest == dcAdapter.items().size) {
            dcAdapter.insertText(dest)
        } else {
            if (PostWrite.isText(dcAdapter.items()[dest] as PostWrite)) {
                dcAdapter.focusItem(dest)
            } else {
                dcAdapter.insertText(dest)
            }
        }
    }

    private fun confirmDelete() {
        // The position is read before the dialog opens, and that value is what removeItem receives
        // after confirmation.
        val currentPosition = adapterPosition

        // A negative position means the holder has no adapter position right now, so no prompt is
        // shown.
        if (0 > currentPosition) {
            return
        }

        val recyclerView = recyclerView()
        val context = recyclerView?.context

        val unwrappedContext = if (context != null) recyclerView?.let(ToastUtils::unwrapViewContext) else null
        // The dialog needs an AppCompatActivity; if the unwrapped context is not one, nothing
        // happens.
        val compatActivity = unwrappedContext as? AppCompatActivity ?: return

        DialogFactory.create(compatActivity)
            .content { it.message(R.string.dialog_post_image_delete_prompt) }
            .positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .show()
            // 확인을 누른 경우에만 삭제합니다.
            .filter { it }
            .subscribe({
                run {
                    // The RecyclerView and adapter are fetched again at confirm time; if either is
                    // gone by then, nothing is removed.
                    val recyclerView = recyclerView() ?: (return@run)
                    val adapter = recyclerView.adapter
                    val dcAdapter = adapter as? PostWriteAdapter ?: (return@run)

                    dcAdapter.removeItem(currentPosition)
                }
            }, {
                // Any error from the dialog stream ends in a generic error toast.
                ToastUtils.showToast(ToastUtils.unwrapViewContext(itemView), R.string.unknown_error_message)
            })
    }

    override fun applyDimmedStyle() {
        itemView.setBackgroundColor(Color.LTGRAY)
        itemView.alpha = 0.7f
    }

    override fun resetStyle() {
        // 0은 Color.TRANSPARENT와 같습니다.
        itemView.setBackgroundColor(Color.TRANSPARENT)
        // Together with the line above, this undoes both changes made by applyDimmedStyle.
        itemView.alpha = 1.0f
    }
}
