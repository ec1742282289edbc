/*
 * Holds an item cell, looking up its text view once and throwing if the layout lacks R.id.text.
 */
package com.zenderia.app.write.menu.ai.character

import android.view.View
import android.widget.TextView
import com.codewaves.stickyheadergrid.a_2
import com.zenderia.app.R

class ItemViewHolder(itemView: View) : a_2.b(itemView) {
    val textView: TextView = itemView.findViewById<TextView>(R.id.text)!!
}
