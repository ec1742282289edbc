/*
 * Supplies the dialog pager's two tabs, with the date input at position 0 and the page input at 1,
 * matching selectTab.
 */
package com.zenderia.app.post

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PostTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> PostDateInputFragment()
        1 -> PostPageInputFragment()
        else -> PostDateInputFragment()
    }
}
