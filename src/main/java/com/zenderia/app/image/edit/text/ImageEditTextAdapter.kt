/*
 * Owns the list of texts that the fragment draws; add appends and remove deletes, each notifying
 * the list and then onChanged, so the owner can redraw. A position past the end is ignored by
 * remove.
 */
package com.zenderia.app.image.edit.text

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R

/** The texts and emojis put on the image, in order; a tap on one takes it off. */
class ImageEditTextAdapter(private val onChanged: () -> Unit) : RecyclerView.Adapter<ImageEditTextHolder>() {

    /**
     * The order here is the top-to-bottom order in which the texts are drawn.
     */
    val texts = mutableListOf<String>()

    fun add(text: String) {
        texts.add(text)
        notifyItemInserted(texts.size - 1)
        onChanged()
    }

    fun remove(position: Int) {
        if (position >= texts.size) return
        texts.removeAt(position)
        notifyItemRemoved(position)
        onChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageEditTextHolder(parent)

    override fun onBindViewHolder(holder: ImageEditTextHolder, position: Int) {
        holder.textView.text = texts[position]
        holder.imageView.setImageResource(R.drawable.ic_close)
    }

    override fun getItemCount(): Int = texts.size
}
