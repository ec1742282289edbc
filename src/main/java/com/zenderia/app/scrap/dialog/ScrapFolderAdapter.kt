package com.zenderia.app.scrap.dialog

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleCardBinding

class ScrapFolderAdapter : RecyclerView.Adapter<ScrapFolderViewHolder>() {
    private val items = mutableListOf<ScrapFolderItem>()

    /**
     * 현재 선택된 스크랩 폴더의 ID를 반환합니다.
     * 선택 항목이 없으면 null을 반환합니다.
     */
    fun getCheckedFolderId(): Int? {
        // onItemClicked keeps at most one item checked, so the first checked item is the
        // selection.
        val selectedItem = items.firstOrNull { it.checked }

        return selectedItem?.folder?.id
    }

    override fun onBindViewHolder(
        holder: ScrapFolderViewHolder,
        position: Int,
    ) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int,
    ): ScrapFolderViewHolder {
        val inflater = android.view.LayoutInflater.from(parent.context)
        val binding = ArticleCardBinding.inflateAndAttach(inflater, parent, false)

        return ScrapFolderViewHolder(binding, ::onItemClicked)
    }

    /**
     * 클릭한 폴더를 선택 상태로 표시하고 이전 선택 항목의 선택 효과를 해제합니다.
     */
    fun onItemClicked(position: Int) {
        // After this, only the clicked row is checked. A position outside the list leaves none
        // checked.
        val toggledItems = items.mapIndexed { i, item ->
            item.copy(checked = i == position)
        }

        submitItems(toggledItems)
    }

    /**
     * 변경된 폴더 항목 목록을 적용하고 필요한 범위만 다시 그립니다.
     */
    fun submitItems(newItems: List<ScrapFolderItem>) {
        // The diff must be calculated against the old list before it is cleared. Clearing first
        // would compare the new list with itself.
        val diffResult = DiffUtil.calculateDiff(FolderDiffCallback(items, newItems))
        items.clear()
        items += newItems

        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size
}
