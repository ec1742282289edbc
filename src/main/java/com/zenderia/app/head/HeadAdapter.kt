/*
 * Shows the post heads as selectable rows and tracks one selected position. Two permission flags
 * gate heads of type 1 and type 9, and all other types are always allowed. A tap arrives from
 * HeadHolder through selectAt, which checks the gate and shows a toast if the tap is refused. It
 * then moves the selection, redraws the old and new rows, and reports the head to the listener
 * with a flag telling whether its code is in selectedCodes. selectHead and updateSelection set the
 * selection from a PostHead by matching its code, not its position.
 */
package com.zenderia.app.head

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.response.PostHead
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.ToastUtils

class HeadAdapter(
    private val normalEnabled: Boolean,
    private val specialEnabled: Boolean,
    private val heads: List<PostHead>,
    selectedHead: PostHead? = null
) : RecyclerView.Adapter<HeadHolder>() {
    /**
     * Set in onAttachedToRecyclerView. Its context is used only for the refusal toasts, so before
     * the adapter is attached those toasts get a null context.
     */
    private var recycler: WeakRef<RecyclerView>? = null

    /**
     * -1 means nothing is selected; getSelectedHead then returns null because getOrNull rejects
     * the negative index.
     */
    var selectedIndex: Int = -1
        private set

    /**
     * Codes marked by the caller. Unselected rows with these codes are dimmed, and selectAt passes
     * membership to the listener as the second argument.
     */
    private var selectedCodes: List<Int>? = null

    private var selectedListener: ((PostHead, Boolean) -> Unit)? = null

    val hasItems: Boolean = heads.isNotEmpty()

    fun getSelectedHead(): PostHead? = heads.getOrNull(selectedIndex)

    /**
     * The initial selection is chosen only among enabled heads, and withIndex keeps their original
     * positions. Example: heads [A(type 1, default), B(type 0)] with normalEnabled false and no
     * requested head leaves only B, which is not the default, so the index becomes -1.
     */
    init {
        val enabledItems: List<IndexedValue<PostHead>> =
            heads.withIndex()
                .filter(::isEnabledEntry)
                .toList()

        if (enabledItems.isNotEmpty()) {
            // Prefer the requested head, otherwise fall back to the default one
            val selected =
                selectedHead?.let { current ->
                    enabledItems.firstOrNull { it.value.code == current.code }
                } ?: enabledItems.firstOrNull { it.value.isDefault }

            updateSelectedIndex(selected?.index ?: -1)
        }
    }

    fun setOnSelectedListener(listener: ((PostHead, Boolean) -> Unit)?) {
        selectedListener = listener
    }

    fun updateSelectedCodes(list: List<Int>) {
        selectedCodes = list
    }

    private fun isEnabledEntry(entry: IndexedValue<PostHead>): Boolean {
        return isTypeEnabled(entry.value.type)
    }

    /**
     * Silent check used for filtering and dimming. checkTypeEnabled applies the same rule but also
     * shows a toast when a tap is refused.
     */
    private fun isTypeEnabled(type: Int): Boolean =
        when (type) {
            1 -> normalEnabled
            9 -> specialEnabled
            else -> true
        }

    private fun checkTypeEnabled(type: Int): Boolean =
        when (type) {
            1 -> {
                if (!normalEnabled) {
                    ToastUtils.showToast(recycler?.get()?.context, R.string.gallery_post_no_normal_permission)
                }
                normalEnabled
            }
            9 -> {
                if (!specialEnabled) {
                    ToastUtils.showToast(recycler?.get()?.context, R.string.gallery_post_no_special_permission)
                }
                specialEnabled
            }
            else -> true
        }

    /**
     * Both the old and the new row are redrawn so the old highlight is cleared. The old row is
     * skipped when it was -1.
     */
    private fun updateSelectedIndex(index: Int) {
        val currentIndex = selectedIndex
        selectedIndex = index

        if (currentIndex != -1) {
            notifyItemChanged(currentIndex)
        }

        notifyItemChanged(index)
    }

    /**
     * A selected row is shown at full opacity, shows the icon only if head.hasIcon, and picks its
     * drawable from the night-mode setting. An unselected row hides the icon and draws its
     * selection view at 0.8 alpha.
     */
    override fun onBindViewHolder(holder: HeadHolder, position: Int) {
        val head = heads[position]
        val isSelected = selectedIndex == position

        holder.titleView.isSelected = isSelected
        holder.selectionView.isSelected = isSelected
        holder.titleView.text = head.title


        if (isSelected) {
            holder.titleView.alpha = 1f
            holder.selectionView.alpha = 1f
            holder.iconView.visibility = if (head.hasIcon) View.VISIBLE else View.GONE
            holder.iconView.setImageResource(
                if (AppSettings.instance.themeSettings.isNightMode)
                    R.drawable.ic_header_icon_v2_selected_dark
                else
                    R.drawable.ic_header_icon_v2_selected_light
            )
        } else {
            // A null selectedCodes counts as not marked.
            val isSelectedCode = selectedCodes?.contains(head.code) ?: false
            // The title drops to 0.2 alpha if the head's type is disabled or its code is marked,
            // and stays at 1 otherwise.
            holder.titleView.alpha = if (!isTypeEnabled(head.type) || isSelectedCode) 0.2f else 1f
            holder.selectionView.alpha = 0.8f
            holder.iconView.visibility = View.GONE
        }
    }

    /**
     * The viewType from getItemViewType picks the normal or the notice layout. Both layouts must
     * contain the ids that HeadHolder looks up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadHolder {
        val context = parent.context
        val view =
            if (viewType == ITEM_DEFAULT)
                LayoutInflater.from(context).inflate(R.layout.gallery_post_head_item, parent, false)
            else
                LayoutInflater.from(context).inflate(R.layout.gallery_post_head_item_notice, parent, false)

        return HeadHolder(view)
    }

    /**
     * Negative positions are ignored. A disabled type returns before either the selection or the
     * listener is touched.
     */
    fun selectAt(position: Int) {
        if (position < 0) {
            return
        }

        val head = heads[position]
        if (!checkTypeEnabled(head.type)) {
            return
        }

        val isSelectedCode = selectedCodes?.contains(head.code) ?: false

        updateSelectedIndex(position)
        selectedListener?.invoke(head, isSelectedCode)
    }

    /**
     * Unlike selectAt, a refusal here is silent, and the listener always gets false as the marked
     * flag. The return value tells the caller whether the head was accepted.
     */
    fun selectHead(head: PostHead): Boolean {
        if (!isTypeEnabled(head.type)) {
            return false
        }

        updateSelection(head)

        selectedListener?.invoke(head, false)
        return true
    }

    /**
     * Matches by code, not by identity. A null head, or a code not in the list, gives -1 and
     * clears the selection; then every row is rebound.
     */
    fun updateSelection(head: PostHead?) {
        val index =
            head?.let { current ->
                heads.indexOfFirst { it.code == current.code }
            } ?: -1

        updateSelectedIndex(index)

        notifyItemRangeChanged(0, itemCount)
    }

    override fun getItemCount(): Int = heads.size

    /**
     * Only the head with code 999 and type 9 uses the notice layout.
     */
    override fun getItemViewType(position: Int): Int {
        val head = heads[position]
        return if (head.code == 999 && head.type == 9) ITEM_NOTICE else ITEM_DEFAULT
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recycler = WeakRef(recyclerView)
    }

    companion object {
        private const val ITEM_DEFAULT = 0
        private const val ITEM_NOTICE = 1
    }
}
