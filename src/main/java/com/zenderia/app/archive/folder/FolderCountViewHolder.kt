package com.zenderia.app.archive.folder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R

/**
 * 편집 모드가 아닐 때 폴더 이름과 항목 수를 보여주는 ViewHolder.
 */
internal class FolderCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Used when the adapter is not editable; nameView maxWidth is reset each bind from the count
     * text width.
     */
    val nameView: TextView = itemView.findViewById(R.id.folder_simple_name)
    val countView: TextView = itemView.findViewById(R.id.folder_simple_count)
}
