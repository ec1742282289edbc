package com.zenderia.app.post.fragments

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Base of the fragments that show a page of a gallery. The page counts as visible while the
 * fragment is resumed; the host hands on window insets and the refresh and scroll-to-top commands.
 */
abstract class BaseGalleryFragment : Fragment() {

    open fun onPageVisible() {
    }

    open fun onPageHidden() {
    }

    /** The system bar insets, for padding the page's own bars. */
    open fun onApplyInsets(insets: Insets) {
    }

    open fun onApplyWindowInsets(insets: WindowInsetsCompat) {
    }

    open fun onRefreshRequested() {
    }

    open fun onScrollToTop() {
    }

    override fun onResume() {
        super.onResume()
        onPageVisible()
    }

    override fun onPause() {
        onPageHidden()
        super.onPause()
    }
}
