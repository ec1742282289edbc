/*
 * Holds an empty class with an empty companion object and nothing else.
 */
package com.zenderia.app.history

class PostHistoryCompanion {
    companion object
}
