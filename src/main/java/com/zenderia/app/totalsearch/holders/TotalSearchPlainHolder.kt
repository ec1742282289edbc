/*
 * Holds a row view without looking up or binding any child views.
 */
package com.zenderia.app.totalsearch.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class TotalSearchPlainHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
