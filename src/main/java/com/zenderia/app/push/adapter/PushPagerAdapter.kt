/*
 * Supplies a pager with two fragment pages and, for each position, the analytics info that names
 * that page.
 */
package com.zenderia.app.push.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenderia.app.base.PageProvider
import com.zenderia.app.push.MyActiveListFragment
import com.zenderia.app.push.NewPostNoticeListFragment
import com.zenderia.app.util.AnalyticsManager.AnalyticsInfo

class PushPagerAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment), PageProvider {
    private val fragmentClasses = arrayOf<Class<out Any>>(
        MyActiveListFragment::class.java,
        NewPostNoticeListFragment::class.java
    )

    override fun createFragment(position: Int): Fragment {
        // The fragment is built by reflection from the class at this position, so each listed
        // fragment needs a public no-argument constructor.
        return fragmentClasses[position].newInstance() as Fragment
    }

    override fun getItemCount(): Int {
        return fragmentClasses.size
    }

    override fun getPage(position: Int): AnalyticsInfo {
        // Position 0 gets the first info and every other position gets the second.
        return if (position == 0) {
            AnalyticsInfo("\uc54c\ub9bc \ubaa9\ub85d_\ub0b4 \ud65c\ub3d9", "PushListMyActive")
        } else {
            AnalyticsInfo("\uc54c\ub9bc \ubaa9\ub85d_\uc0c8 \uae00", "PushListNewPost")
        }
    }
}
