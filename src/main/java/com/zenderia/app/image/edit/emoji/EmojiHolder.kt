/*
 * Holds one emoji cell's text view and turns a click on that cell into a selectEmoji call on the
 * owning EmojiAdapter.
 */
package com.zenderia.app.image.edit.emoji

import android.view.ViewGroup
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.internal.onClick

class EmojiHolder(parent: ViewGroup) :
    IdViewHolder(parent, R.layout.element_emoji) {
    val textView: TextView = itemView.findViewById(R.id.emojiText)

    init {
        itemView.onClick {
            val position = adapterPosition
            // A negative adapterPosition means no item is bound, so the click is ignored.
            if (position < 0) return@onClick
            val adapter = recyclerView()?.adapter as? EmojiAdapter ?: return@onClick
            adapter.selectEmoji(position)
        }
    }
}
