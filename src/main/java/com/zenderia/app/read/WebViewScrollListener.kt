package com.zenderia.app.read

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.Application
import com.zenderia.app.R
import com.zenderia.app.read.holder.WebContentHolder
import com.zenderia.app.util.toPixel
import com.zenderia.app.wv.VideoEnabledWebView
import com.zenderia.app.wv.WebViewScripts
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * 게시글 리스트 세로 스크롤에 따라 WebView 본문 콘텐츠 영역을 동기화 스크롤하는 리스너
 */
class WebViewScrollListener(
  adapter: PostReadAdapter,
) : RecyclerView.OnScrollListener() {

  /** 어댑터는 WeakReference로만 보관 (강한 참조 없음) */
  private val adapterRef = WeakReference(adapter)

  /**
   * Read once at construction, so a later configuration change does not update the ratio.
   */
  private val splitRatio = Application.context().resources.getFraction(R.fraction.main_split_ratio, 1, 1)

  /**
   * 스크롤 이벤트 발생 시 본문 WebView 콘텐츠 위치 동기화
   */
  override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
    val adapter = adapterRef.get() ?: return
    val wv = findWebView(rv) ?: return
    if (!WebViewScripts.Check.READ_URL.test(wv)) {
      return
    }
    if (WebViewScripts.State.isUnavailable(wv)) {
      return
    }
    val itemView = wv.parent as? View
    val viewTop = itemView?.top ?: 0
    // This is the RecyclerView's own height.
    val headerHeight = rv.bottom - rv.top

    // 뷰가 화면 위로 스크롤된 픽셀 양 (항상 >= 0)
    val scrolledOffScreen = 0f.minus(viewTop).coerceAtLeast(0f)
    // Example: height 1000 and item top -120 give scrolledOffScreen 120 and webViewHeight 1220.
    val webViewHeight = headerHeight - viewTop + 100f
    // The last height sent is cached on the RecyclerView tag. It is written only after the 50px
    // check passes, so small drifts add up until one crosses it.
    val lastHeight = rv.getTag(R.id.tv_data) as? Float ?: 0f

    // 직전 값과의 차이가 50f px 미만이면 갱신하지 않음
    if (abs(webViewHeight - lastHeight) < 50f) return

    // The last argument is 1 only when the item's top is below the split line and i() does not
    // return the adapter's last index.
    val middleRatio = viewTop > (headerHeight * splitRatio)
    val layoutManager = rv.layoutManager as LinearLayoutManager
    val shouldRemove = layoutManager.findLastVisibleItemPosition() != adapter.itemCount - 1
    rv.setTag(R.id.tv_data, webViewHeight)
    WebViewScripts.Action.SCROLL_CONTENT.execute(
      wv,
      scrolledOffScreen.toPixel(),
      webViewHeight.toPixel(),
      if (middleRatio && shouldRemove) 1 else 0
    )
  }

  /** 주어진 RecyclerView에서 현재 위치의 WebView를 조회 */
  private fun findWebView(rv: RecyclerView): VideoEnabledWebView? {
    val adapter = adapterRef.get() ?: return null
    val position = adapter.itemManager.resumeIdx
    // Guards against a stale position after the list shrinks.
    if (position < 0 || adapter.itemCount <= position) return null
    // Returns null when the holder at that position is not a WebContentHolder.
    val holder = rv.findViewHolderForAdapterPosition(position) as? WebContentHolder ?: return null
    return holder.videoWebView
  }

  /** 현재 위치의 WebView 콘텐츠를 캡처 */
  fun captureWebContent(rv: RecyclerView) {
    val wv = findWebView(rv) ?: return
    WebViewScripts.Action.CAPTURE_WEB_CONTENT.execute(wv)
  }

  /** WebView의 특정 요소 숨김 처리 */
  fun hideElements(rv: RecyclerView, a: Boolean, b: Boolean) {
    val wv = findWebView(rv) ?: return
    WebViewScripts.Action.CAPTURE_HIDE_ELEMENTS.execute(wv, a, b)
  }

  /** 현재 본문 WebView의 콘텐츠 스크롤 위치 갱신 */
  fun scrollCurrentContent(rv: RecyclerView) {
    val adapter = adapterRef.get() ?: return
    val position = adapter.itemManager.resumeIdx
    if (position < 0 || adapter.itemCount <= position) {
      return
    }
    val holder = rv.findViewHolderForAdapterPosition(position) as? WebContentHolder ?: return
    val wv = holder.videoWebView ?: return
    if (!WebViewScripts.Check.READ_URL.test(wv)) {
      return
    }
    if (WebViewScripts.State.isUnavailable(wv)) {
      return
    }
    // Unlike onScrolled, these values skip toPixel, and 1e9 is far beyond any real height. The tag
    // is not updated, so the next onScrolled still compares against the earlier height.
    WebViewScripts.Action.SCROLL_CONTENT.execute(wv, 0f, 1e9f, 0)
  }

  /** WebView의 숨김 처리된 요소 재표시 */
  fun restoreElements(rv: RecyclerView, a: Boolean, b: Boolean) {
    val wv = findWebView(rv) ?: return
    WebViewScripts.Action.CAPTURE_RESTORE_ELEMENTS.execute(wv, a, b)
  }

  fun scrollToTop(rv: RecyclerView) {
    rv.scrollToPosition(0)
  }

  /** Moves the list to its first comment row. */
  fun scrollToComment(rv: RecyclerView) {
    adapterRef.get()?.itemManager?.scrollToComments()
  }

  /** Moves the list down by half its height. */
  fun scrollDown(rv: RecyclerView, isImprove: Boolean, isDelete: Boolean) {
    rv.smoothScrollBy(0, rv.height / 2)
  }

  fun scrollUp(rv: RecyclerView, isImprove: Boolean, isDelete: Boolean) {
    rv.smoothScrollBy(0, -rv.height / 2)
  }
}
