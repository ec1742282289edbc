/*
 * Shows the post subject as the title and removes any compound drawables from the title view.
 */
package com.zenderia.app.post.fragments

import com.zenderia.app.model.PostInfo

fun titleClearCoroutine(fragment: PostReadFragment, item: PostInfo) {
    fragment.bindingOf().titleBar.apply {
        title = item.subjectText
        getTitleView()?.setCompoundDrawables(null, null, null, null)
    }
}
