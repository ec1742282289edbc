/*
 * Immutable pair of memo, color and checked flag: current and all.
 */
package com.zenderia.app.memo

data class UserMemoAddInfo(
    val currentMemo: String?,
    val currentColor: Int?,
    val currentIsChecked: Boolean,
    val allMemo: String?,
    val allColor: Int?,
    val allIsChecked: Boolean
) {
}
