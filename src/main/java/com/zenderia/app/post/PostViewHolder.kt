/*
 * A plain view holder that adds nothing to RecyclerView.ViewHolder.
 */
package com.zenderia.app.post

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
