/*
 * Event payload holding an integer type, a nullable message and a code.
 */
package com.zenderia.app.rx.bus

class StatusEvent(
    val type: Int,
    val message: String?,
    val code: Int
) {
  companion object {
    const val STATE_IDLE: Int = 0
    const val STATE_ACTIVE: Int = 1
  }
}
