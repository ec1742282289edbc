/*
 * Holds a single TextView, found by R.id.label, for a RecyclerView row that shows plain text.
 */
package com.zenderia.app.settings.image.auto

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R

class SimpleTextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val label: TextView = itemView.findViewById(R.id.label)
}
