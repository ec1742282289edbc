/*
 * Declares the suspending contract for fetching, refreshing, loading and clearing the SDK init
 * config for a CacheKey, with each of the first three reporting to a MetricsRecorder. The
 * companion builds the SdkInitRepository implementation.
 */
package com.moloco.sdk.internal.services.init

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.init.SdkInitResponse
import com.moloco.sdk.internal.scheduling.Scheduler

internal interface InitRepository {
    // Fetches the SdkInitResponse
    suspend fun fetch(key: CacheKey, metricsRecorder: MetricsRecorder): SdkInitResponse

    // Refreshes and stores the latest sdk init config
    suspend fun refresh(key: CacheKey, metricsRecorder: MetricsRecorder)

    // Loads the given sdk init config
    suspend fun load(key: CacheKey, metricsRecorder: MetricsRecorder, sdkInitResponse: SdkInitResponse)

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    suspend fun clear()

    companion object {
        // Callers pass only SharedPreferences, because the coroutine scope is taken from the
        // Scheduler instance.
        fun create(
            sharedPreferences: SharedPreferences
        ): InitRepository = SdkInitRepository(
            sharedPreferences = sharedPreferences,
            scope = Scheduler.instance().scope()
        )
    }
}
