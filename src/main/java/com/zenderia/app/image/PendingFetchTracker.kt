/*
 * Pairs each Fresco disk-cache put with a registered key and listener, so callers learn when an
 * image is written. track queues keys in order, and each put submission takes the oldest one as
 * its token. That token passes unchanged through begin to end or failure. End resolves the cached
 * file and notifies the listener.
 */
package com.zenderia.app.image

import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.instrumentation.FrescoInstrumenter

import diskcache.CacheFileResolver

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Fresco 디스크 put 비동기 작업(BufferedDiskCache_putAsync)을 키 기반으로 1:1 매핑합니다.
 */
class PendingFetchTracker : FrescoInstrumenter.Instrumenter {
    interface FetchListener {
        fun onSuccess(file: File?)
        fun onFailure(t: Throwable)
    }

    private val pendingKeys = ConcurrentLinkedQueue<CacheKey>()
    private val listeners = ConcurrentHashMap<CacheKey, FetchListener>()
    private var tracing = false

    /**
     * Adds no extra behaviour; the task runs on whatever thread runs the wrapper.
     */
    override fun decorateRunnable(runnable: Runnable, tag: String): Runnable {
        // 감싼 Runnable이 실행될 때 원래 작업을 그대로 실행
        return Runnable { runInline(runnable) }
    }

    private fun runInline(task: Runnable) {
        task.run()
    }

    override fun markFailure(requestToken: Any, throwable: Throwable) {
        if (requestToken is CacheKey) {
            // Removed before the call, so each listener fires at most once.
            val listener = listeners.remove(requestToken)
            listener?.onFailure(throwable)
        }
    }

    override fun onEndWork(requestToken: Any) {
        if (requestToken is CacheKey) {
            val file = CacheFileResolver.getCachedFile(requestToken)
            val listener = listeners.remove(requestToken)
            listener?.onSuccess(file)
        }
    }

    override fun onBeforeSubmitWork(requestTag: String): Any {
        // Only disk puts consume a key. Other tags, or an empty queue, get a fresh object that end
        // and failure ignore because it is not a CacheKey. For example, track(A), track(B), then
        // two puts yield tokens A then B.
        return if ("BufferedDiskCache_putAsync" == requestTag) {
            pendingKeys.poll() ?: Any()
        } else {
            Any()
        }
    }

    override fun onBeginWork(requestToken: Any, string: String?): Any = requestToken

    fun clear() {
        pendingKeys.clear()
        listeners.clear()
    }

    /** 특정 키의 대기 항목과 리스너를 제거합니다. */
    fun cancel(key: CacheKey?) {
        key ?: return
        pendingKeys.remove(key)
        listeners.remove(key)
    }

    override val isTracing: Boolean get() = tracing

    fun track(key: CacheKey?, listener: FetchListener) {
        key ?: return
        pendingKeys.add(key)
        listeners[key] = listener
    }
}
