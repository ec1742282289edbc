package app.listener

/**
 * The list that MovableItemCallback reorders: it says whether rows may move, moves one, and hears
 * each change of the drag state.
 */
interface ItemMovable {
    fun isMoveEnabled(): Boolean

    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onActionStateChanged(actionState: Int)
}
