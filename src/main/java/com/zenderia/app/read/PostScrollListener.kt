/*
 * Hides the soft keyboard whenever the user starts dragging the list or it begins settling, but
 * only if the post detail fragment allows it through shouldHideKeyboard.
 */
package com.zenderia.app.read

import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.post.fragments.PostDetailFragment
import com.zenderia.app.util.KeyboardUtil
import java.lang.ref.WeakReference

class PostScrollListener(
    parent: PostDetailFragment
) : RecyclerView.OnScrollListener() {
    /**
     * Weak so the listener does not keep a destroyed fragment alive; once it is gone, scroll
     * events do nothing.
     */
    private val parentRef = WeakReference(parent)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING,
            RecyclerView.SCROLL_STATE_SETTLING -> {
                val parent = parentRef.get() ?: return
                if (!parent.shouldHideKeyboard()) return
                KeyboardUtil.hideKeyboard(parentRef.get())
            }
            RecyclerView.SCROLL_STATE_IDLE -> Unit
        }
    }
}
