/*
 * Shows a fixed list of emoji strings as a RecyclerView list and reports taps to a listener. The
 * list is loaded once, from the application context, when the adapter is created. EmojiHolder
 * passes its position to selectEmoji, which looks up that string and forwards it.
 */
package com.zenderia.app.image.edit.emoji

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.Application
import com.zenderia.app.image.edit.EmojiLoader
import com.zenderia.app.internal.WeakRef

class EmojiAdapter(
    callback: Listener,
    val path: String
) : RecyclerView.Adapter<EmojiHolder>() {

    interface Listener {
        fun onEmojiSelected(emoji: String)
    }

    private val callbackRef = WeakRef<Listener>(callback)
    private val emojis = EmojiLoader.load(Application.Companion.context())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiHolder {
        return EmojiHolder(parent)
    }

    override fun onBindViewHolder(holder: EmojiHolder, position: Int) {
        holder.textView.text = emojis[position]
    }

    override fun getItemCount(): Int {
        return emojis.size
    }

    fun selectEmoji(position: Int) {
        // If callbackRef.get() returns null, the tap is dropped without any effect.
        val callback = callbackRef.get() ?: return
        callback.onEmojiSelected(emojis[position])
    }
}
