package app.listener

/**
 * A row that shows it is being dragged or swiped. SwipeDragCallback calls onSelected when the row
 * is picked up and onCleared when it is let go; the defaults hand on to the names the holders give
 * those two moments.
 */
interface SwipeableViewHolder {
    fun onSelected() {
        onSwipeStart()
        onItemSelected()
        dim()
        setDimmed()
        highlight()
        applyDimmedStyle()
    }

    fun onCleared() {
        onSwipeEnd()
        onItemClear()
        undim()
        clearDimmed()
        clearHighlight()
        resetStyle()
    }

    fun onSwipeStart() {}

    fun onSwipeEnd() {}

    fun onItemSelected() {}

    fun onItemClear() {}

    fun dim() {}

    fun undim() {}

    fun setDimmed() {}

    fun clearDimmed() {}

    fun highlight() {}

    fun clearHighlight() {}

    fun applyDimmedStyle() {}

    fun resetStyle() {}
}
