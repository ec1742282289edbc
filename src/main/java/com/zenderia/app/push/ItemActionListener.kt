/*
 * Row callbacks: deletion must be implemented, while the item action defaults to doing nothing.
 */
package com.zenderia.app.push

interface ItemActionListener {
    fun onDeleteItemRequested(dataValue: String, user: String?)
    fun onItemAction(userId: String, url: String?) {}
}
