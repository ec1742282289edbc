/*
 * Event payload wrapping one integer count, with default one.
 */
package com.zenderia.app.rx.bus

class CountEvent(val value: Int) {
  companion object {
    const val DEFAULT_COUNT: Int = 1
  }
}
