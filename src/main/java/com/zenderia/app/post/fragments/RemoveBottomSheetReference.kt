/*
 * Callable wrapper; invoking it removes the host fragment's bottom sheet view.
 */
package com.zenderia.app.post.fragments

internal class RemoveBottomSheetReference(
    private val host: PostReadFragment
) : () -> Unit {

    override fun invoke() {
        host.removeBottomSheetView()
    }
}
