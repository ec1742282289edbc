/*
 * Feeds a RecyclerView of icon choices from either a list of LauncherIcon entries or a list of
 * image data, with iconList taking precedence whenever it is set. A tap in a
 * LauncherIconSettingHolder sets selectedPosition, which rebinds only the old and new rows in
 * place, then calls notifySelection to report the choice to the listener. The attached
 * RecyclerView is held weakly so rows can be found for rebinding, and both it and the listener are
 * cleared on detach.
 */
package com.zenderia.app.settings.launchericon

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.util.Tool

class LauncherIconSettingAdapter : RecyclerView.Adapter<LauncherIconSettingHolder>() {
    /**
     * Set only while attached; refreshItem quietly does nothing when it is null or its target has
     * been collected.
     */
    private var recyclerViewRef: com.zenderia.app.internal.WeakRef<out androidx.recyclerview.widget.RecyclerView>? = null

    var imageList: ArrayList<ImageData>? = null
    var iconList: ArrayList<LauncherIcon>? = null
    var selectionMode: Boolean = false
    var showTitles: Boolean = false

    private var listener: LauncherIconListener? = null

    /**
     * Minus one means nothing is selected. Moving from 2 to 5 rebinds row 2 and then row 5,
     * setting 5 again does nothing, and setting -1 rebinds only the old row.
     */
    var selectedPosition: Int = -1
        set(value) {
            val previousPosition = field
            if (previousPosition != value) {
                field = value
                if (previousPosition >= 0) refreshItem(previousPosition)
                if (value >= 0) refreshItem(value)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LauncherIconSettingHolder {
        return LauncherIconSettingHolder(parent)
    }

    override fun onBindViewHolder(holder: LauncherIconSettingHolder, position: Int) {
        val context = holder.itemView.context
        val launcherIconList = iconList
        if (launcherIconList != null) {
            // Resource ids are resolved from the name on every bind rather than cached.
            val resId = Tool.getMipmapId(context, launcherIconList[position].resourceName)
            holder.iconView.setImageResource(resId)
        } else {
            imageList?.let {
                holder.bindImage(it[position])
            }
        }

        // selectionMode picks the badge as the selection marker and hides the ring; otherwise the
        // ring marks the selection and the badge stays hidden.
        if (selectionMode) {
            holder.selectionView.visibility = View.GONE
            holder.badgeView.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        } else {
            holder.selectionView.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
            holder.badgeView.visibility = View.GONE
        }
    }

    private fun refreshItem(position: Int) {
        val attachedRecyclerView = recyclerViewRef?.get() ?: return
        // Rows that are off screen have no holder and are skipped; they show the right state when
        // next bound.
        val viewHolder = attachedRecyclerView.findViewHolderForAdapterPosition(position) as? LauncherIconSettingHolder
            ?: return
        onBindViewHolder(viewHolder, position)
    }

    fun notifySelection(bitmap: Bitmap?) {
        val currentIconList = iconList
        if (currentIconList != null) {
            // Requires selectedPosition to be a valid index into iconList, so selectedPosition
            // must be set before this is called.
            val selectedIcon = currentIconList[selectedPosition]
            listener?.onIconSelected(selectedIcon)
        } else if (imageList != null) {
            // The bitmap comes from the caller, not from imageList, and may be null.
            listener?.onBitmapSelected(bitmap)
        }
    }

    fun setIconListener(listener: LauncherIconListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // Matches the precedence in onBindViewHolder: iconList is counted if present, otherwise
        // imageList, otherwise zero rows.
        return iconList?.size ?: imageList?.size ?: 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViewRef = WeakRef(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerViewRef = null
        // The listener is dropped on detach, so setIconListener must be called again after the
        // adapter is attached anew.
        listener = null
    }

    data class ImageData(val bitmap: Bitmap?, val src: String?)
}
