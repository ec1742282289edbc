package com.zenderia.app.totalsearch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenderia.app.util.AnalyticsManager

/** The result pages of the total search: the posts that hold the keyword, then the galleries. */
class SearchPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = SearchPageFragment.newInstance(position)

    fun getPageInfo(position: Int): AnalyticsManager.AnalyticsInfo = when (position) {
        0 -> AnalyticsManager.AnalyticsInfo("통합 검색_게시물", "TotalSearchPost")
        else -> AnalyticsManager.AnalyticsInfo("통합 검색_갤러리", "TotalSearchGallery")
    }
}
