/*
 * Wraps a single message string as an event.
 */
package com.zenderia.app.rx.bus

class MessageEvent(val message: String)
