/*
 * Backs a RecyclerView list of saved prompt items and shows each item's title. setItems replaces
 * the whole list, removeItem drops one row with an animation, and getItem lets click handlers look
 * up the item at a row position.
 */
package com.zenderia.app.write.menu.ai

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.model.AiPromptLoadItem

class LoadPromptAdapter : RecyclerView.Adapter<LoadPromptHolder>() {

    private val items = ArrayList<AiPromptLoadItem>()

    fun getItem(position: Int): AiPromptLoadItem {
        return items[position]
    }

    /**
     * The item leaves the backing list first, so the notified position matches the new contents.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setItems(list: List<AiPromptLoadItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LoadPromptHolder, position: Int) {
        holder.titleView.text = items[position].title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadPromptHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ai_prompt_load, parent, false)
        return LoadPromptHolder(view)
    }

    override fun getItemCount(): Int = items.size
}
