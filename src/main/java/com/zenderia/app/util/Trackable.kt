package com.zenderia.app.util

/**
 * A screen or page that names itself for analytics page views.
 */
interface Trackable {
    /** The name and class of the screen; null records no page view. */
    fun getScreenInfo(): AnalyticsManager.AnalyticsInfo?
}
