/*
 * Binds one saved prompt row and sends taps on the row and on its action view to the hosting
 * AiPromptLoadActivity. The tapped view is passed along, so the activity can tell the two apart.
 */
package com.zenderia.app.write.menu.ai

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.onClick

class LoadPromptHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titleView: TextView = itemView.findViewById<TextView>(R.id.item_ai_prompt_load_title)!!
    val actionView: View = itemView.findViewById<View>(R.id.item_ai_prompt_load_action)!!

    init {
        itemView.onClick {
            handleClick(it)
        }

        actionView.onClick {
            handleClick(it)
        }
    }

    private fun handleClick(view: View) {
        val context = view.context
        // Clicks are ignored when the context is not that activity.
        val activity = context as? AiPromptLoadActivity ?: return
        activity.onItemClick(view, bindingAdapterPosition)
    }
}
