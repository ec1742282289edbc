/*
 * Holds the folder-name text view for a folder row in a recycler list, looked up once when the
 * holder is created.
 */
package com.zenderia.app.dccon.favorite

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R

class DcconDetailFavoriteFolderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameView: TextView = itemView.findViewById(R.id.DccdefbSubjectTextView)
}
