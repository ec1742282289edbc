package com.zenderia.app.write

import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.listener.SwipeableViewHolder
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.util.ToastUtils

/**
 * A text row of the post: what is typed goes into its item. A link typed alone on its line gets a
 * preview row after it once the line is ended.
 */
class WriteAttachHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.post_write_text), SwipeableViewHolder {
    val input: EditText = itemView.findViewById<EditText>(R.id.post_write_text_input)!!
    private var item: PostWrite? = null

    init {
        input.doAfterTextChanged { text ->
            val item = item ?: return@doAfterTextChanged
            item.content = text?.toString()
            (ToastUtils.unwrapViewContext(itemView) as? PostWriteActivity)?.onTextChanged(this, item)
        }
    }

    fun bind(item: PostWrite) {
        this.item = null
        input.isEnabled = !PostWrite.isPoll(item) && !PostWrite.isRelatedPost(item)
        input.setText(item.content)
        this.item = item
    }

    /** Puts the caret at the end of the text. */
    fun requestInput() {
        input.requestFocus()
        input.setSelection(input.length())
    }

    override fun setDimmed() {
        itemView.alpha = 0.7f
    }

    override fun clearDimmed() {
        itemView.alpha = 1.0f
    }
}
