/*
 * Keeps one cached Observable from source, replayed to each subscriber until it is older than
 * maxAge or has failed; onError turns source errors into values.
 */
package com.zenderia.app.rx

import android.os.SystemClock
import com.zenderia.app.base.Releasable
import rx.Observable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class RxCache<V>(
    private val maxAge: Long = TimeUnit.HOURS.toMillis(1),
    private var source: (() -> Observable<V>)?,
    private var onError: ((Throwable) -> V)?) : Releasable {

    private var failed: Boolean = false

    private var entry: CacheEntry<V>? = null

    fun clear() {
        entry = null
        failed = false
    }

    /**
     * Returns the cached source, recreating it when there is none, it is expired or the last one failed.
     */
    fun get(): Observable<V> {
        // Throws NullPointerException once release() has nulled the lambdas.
        return with(onError!!) {
            with(source!!) {
                this@RxCache.entry?.takeIf { !failed && !it.isExpired(maxAge) }
                    .apply {
                        // Runs even when takeIf yields null, so a rebuild also resets the flag.
                        failed = false
                    }?.cache
                    ?: invoke()
                        .onErrorReturn {
                            // Set when a subscription fails, not here in get(), so the next get()
                            // rebuilds.
                            failed = true

                            invoke(it)
                        }
                        .cache()
                        .apply {
                            entry = CacheEntry(SystemClock.elapsedRealtime(), this)
                        }
            }
        }
    }

    fun transform(transform: (V) -> V): Observable<V> {
        return entry?.let {
            // Keeps the old timestamp, so mapping never extends the entry's lifetime; expiry is
            // not checked here.
            CacheEntry(it.timestamp, it.cache.map(transform).cache()).apply {
                entry = this

                failed = false
            }.cache
        } ?: get()
    }

    override fun release() {
        onError = null
        source = null

        clear()
    }

    private class CacheEntry<T>(val timestamp: Long, val cache: Observable<T>) {

        fun isExpired(maxAge: Long): Boolean {
            // With the default one hour, an entry made at 1000 ms expires after 3601000 ms.
            return abs(timestamp - SystemClock.elapsedRealtime()) > maxAge
        }
    }
}
