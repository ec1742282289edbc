/*
 * Plain RecyclerView holder that only wraps the item view.
 */
package com.zenderia.app.post.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView)
