/*
 * Shows every ImageEditMenuItem value, in declaration order, as a RecyclerView row with its icon
 * and title resources. Taps come in from the holder through notifySelected and go on to the
 * listener, which is kept in a WeakRef. When callbackRef.get() yields null, the tap is dropped.
 */
package com.zenderia.app.image.edit.menu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.internal.setImageRes
import com.zenderia.app.internal.setTextRes

class ImageEditMenuAdapter(
    callback: ItemSelectedListener,
) : RecyclerView.Adapter<ImageEditMenuHolder>() {

    interface ItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    private val callbackRef = WeakRef(callback)
    private val menuItems = ImageEditMenuItem.values()

    // Items without an icon use a separate view type
    override fun getItemViewType(position: Int): Int = if (menuItems[position].iconRes != 0) 0 else 1

    override fun getItemCount(): Int = menuItems.size

    override fun onBindViewHolder(holder: ImageEditMenuHolder, position: Int) {
        val item = menuItems[position]
        holder.iconView.setImageRes(item.iconRes)
        holder.titleView.setTextRes(item.titleRes)
    }

    /**
     * Positions index straight into the values array, so the position reported to the listener
     * maps back to its item here.
     */
    fun getItem(position: Int): ImageEditMenuItem = menuItems[position]

    fun notifySelected(position: Int) {
        callbackRef.get()?.onItemSelected(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageEditMenuHolder = ImageEditMenuHolder(parent)
}
