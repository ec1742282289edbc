/*
 * Feeds drag-select gestures into an AlbumPickerAdapter and passes on only real changes. While
 * selection is allowed, positions in getFixedPositions are never deselected here. Otherwise, any
 * reported position that is selected gets cleared.
 */
package app.listener

import com.afollestad.dragselectrecyclerview.DragSelectReceiver
import com.zenderia.app.album.picker.AlbumPickerAdapter

class SelectionHandler(private val adapter: AlbumPickerAdapter) : DragSelectReceiver {
    override fun setSelected(position: Int, isSelected: Boolean) {
        if (adapter.canSelect()) {
            val selectedList = adapter.getFixedPositions()

            if (isSelected) {
                if (adapter.isSelected(position) == isSelected) {
                    return
                }

                adapter.setSelected(position, true)
            } else {
                if (selectedList.contains(position)) {
                    return
                }

                if (adapter.isSelected(position) == isSelected) {
                    return
                }

                adapter.setSelected(position, false)
            }
        } else {
            // Both select and deselect requests clear the position here.
            if (isSelected(position)) {
                adapter.setSelected(position, false)
            }
        }
    }

    /**
     * Called as the drag reaches a position. It sets the adapter's select mode to the opposite of
     * that position's current state and always reports the position as selectable.
     */
    override fun isIndexSelectable(position: Int): Boolean {
        adapter.setSelectMode(!adapter.isSelected(position))

        return true
    }

    override fun isSelected(position: Int): Boolean {
        return adapter.isSelected(position)
    }

    override fun getItemCount(): Int {
        return adapter.getItemCount()
    }
}
