/*
 * Keeps an ordered list of LoraModel entries for a RecyclerView and labels each row with
 * LoraModel.displayText. Models arrive through setModels or addOrUpdateModel. A row's action view
 * removes it via removeAt, which reports the removed model to the LoraRemovalListener, while
 * removeModel drops an entry without calling the listener.
 */
package com.zenderia.app.write.menu.ai

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.write.menu.ai.lora.LoraRemovalListener
import com.zenderia.app.write.menu.ai.type.LoraModel

class LoraPromptAdapter(
    val listener: LoraRemovalListener
) : RecyclerView.Adapter<LoraPromptAdapter.LoraPromptHolder>() {

    val models: MutableList<LoraModel> = ArrayList()

    override fun getItemCount(): Int = models.size

    /**
     * Matching uses equals. An equal model replaces the old one at the same index, so index 2
     * stays 2. Otherwise the model is appended and announced as inserted at itemCount - 1.
     */
    fun addOrUpdateModel(model: LoraModel) {
        val existingIndex = models.indexOf(model)
        val exists = models.contains(model)
        if (exists) {
            models.remove(model)
            models.add(existingIndex, model)
        } else {
            models.add(model)
        }

        if (exists) {
            notifyItemChanged(existingIndex)
        } else {
            notifyItemInserted(itemCount - 1)
        }
    }

    override fun onBindViewHolder(holder: LoraPromptHolder, position: Int) {
        val context = holder.itemView.context
        holder.titleView.text = LoraModel.displayText(context, models[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoraPromptHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_make_lora, parent, false)
        return LoraPromptHolder(view)
    }

    fun removeAt(position: Int) {
        val model = models.removeAt(position)
        listener.onLoraRemoved(model)
        notifyItemRemoved(position)
    }

    /**
     * The index is read before removal because remove returns only a Boolean. A model that is not
     * in the list changes nothing.
     */
    fun removeModel(model: LoraModel) {
        val index = models.indexOf(model)
        if (models.remove(model)) {
            notifyItemRemoved(index)
        }
    }

    fun setModels(list: List<LoraModel>) {
        models.clear()
        models.addAll(list)
        notifyDataSetChanged()
    }

    class LoraPromptHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById<TextView>(R.id.item_ai_make_lora_title)!!
        private val actionView: View = itemView.findViewById<View>(R.id.item_ai_make_lora_action)!!
        init {
            actionView.onClick {
                removeSelf()
            }
        }

        /**
         * Finds its adapter through the parent RecyclerView. The tap is skipped when the row has
         * no adapter position, for example during a removal animation.
         */
        private fun removeSelf() {
            val view = itemView
            val rv = view.parent as? RecyclerView ?: return
            val adapter = rv.adapter as? LoraPromptAdapter ?: return
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            adapter.removeAt(position)
        }
    }
}
