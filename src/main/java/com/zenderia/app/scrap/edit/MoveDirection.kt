package com.zenderia.app.scrap.edit

/**
 * The way a dragged folder moved. offset points from its new position to the neighbour it passed,
 * the folder it swaps places with.
 */
enum class MoveDirection(val offset: Int) {
    UP(1),
    DOWN(-1),
}
