package com.zenderia.app.auth

import com.zenderia.app.util.AnalyticsManager

/** Lets the page view that follows be logged at once, without waiting for the next frame. */
object Tracker2 {
    fun track() = AnalyticsManager.run()
}
