package com.zenderia.app.util

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

object AnalyticsManager : DefaultLifecycleObserver, Runnable {

    /**
     * @property screenName 스크린 이름
     * @property screenClass 스크린 클래스명
     */
    data class AnalyticsInfo(val screenName: String, val screenClass: String)

    private const val KEY_PAGE_NAME = "page_name"
    private const val KEY_PAGE_ID = "page_id"
    private const val EVENT_PAGE_VIEW = "page_view"

    private var paused = false

    private fun trackDeferred(context: Context, info: AnalyticsInfo?) {
        // 컨텐츠 뷰가 있으면 다음 프레임에 상태를 해제하고, 없으면 바로 해제한다.
        val activity = Tool.unwrapContext(context) as? AppCompatActivity
        val contentView = activity?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        if (contentView != null) {
            // run() then clears paused from the view's message queue, so calls made before it runs
            // are still skipped.
            contentView.post(this)
            return
        }
        Timber.d("Could not get contentView. info : $info")

        run()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // 상태가 해제될 때까지 페이지 뷰를 기록하지 않는다.
        paused = true
    }

    /**
     * Analytics 페이지 뷰 추가
     * @param context Analytics 인스턴스 획득과 컨텐츠 뷰 확인에 사용.
     * @param info 스크린의 정보
     */
    fun trackPageView(context: Context, info: AnalyticsInfo?) {
        // This call's page view is dropped, not replayed later, and each paused call posts another
        // reset.
        if (paused) {
            // 페이지 뷰를 기록하지 않고 보류 상태만 정리한다.
            trackDeferred(context, info)
            return
        }
        // Checked after the pause branch, so a null info still clears the pause.
        if (info == null) {
            return
        }

        val screenNameText = info.screenName
        val screenClassName = info.screenClass

        val analytics = FirebaseAnalytics.getInstance(context.applicationContext)
        val bundle = Bundle()
        bundle.putString(KEY_PAGE_NAME, screenNameText)
        bundle.putString(KEY_PAGE_ID, screenClassName)
        analytics.logEvent(EVENT_PAGE_VIEW, bundle)
    }

    /**
     * This is the only place paused is cleared, reached through post or directly from
     * trackDeferred.
     */
    override fun run() {
        paused = false
    }
}
