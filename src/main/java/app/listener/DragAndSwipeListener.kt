package app.listener

/**
 * What SwipeDragCallback tells an adapter about a drag or swipe. The adapters give the same moments
 * their own names, so each moment's default hands on to every name an adapter may override: the
 * pick-up goes to onItemSelected, a swipe to onItemSwiped, the release of a SwipeableViewHolder to
 * onItemCleared, and the return to idle to onIdle.
 */
interface DragAndSwipeListener {
    fun getItemCount(): Int

    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemSelected(position: Int) {
        onSelectedChanged(position)
        onDragStarted(position)
        onItemLongPress(position)
    }

    fun onItemSwiped(position: Int) {
        onSwiped(position)
        onItemSwipe(position)
        onItemDismiss(position)
        onItemDismissed(position)
    }

    fun onItemCleared(position: Int) {
        onItemClear(position)
        onClearView(position)
        onItemDropped(position)
        onItemStateChanged(position)
        saveOrder(position)
    }

    fun onIdle() {
        onDragFinished()
        onDragEnd()
        onActivated()
    }

    fun onSelectedChanged(position: Int) {}

    fun onDragStarted(position: Int) {}

    fun onItemLongPress(position: Int) {}

    fun onSwiped(position: Int) {}

    fun onItemSwipe(position: Int) {}

    fun onItemDismiss(position: Int) {}

    fun onItemDismissed(position: Int) {}

    fun onItemClear(position: Int) {}

    fun onClearView(position: Int) {}

    fun onItemDropped(position: Int) {}

    fun onItemStateChanged(position: Int) {}

    fun saveOrder(position: Int) {}

    fun onDragFinished() {}

    fun onDragEnd() {}

    fun onActivated() {}
}
