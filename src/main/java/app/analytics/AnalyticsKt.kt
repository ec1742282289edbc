package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import y2.AppContextHolder
import y2.AppRegistry

/**
 * Volatile lets another thread see the instance once it has been set, without taking the lock.
 */
@Volatile
internal var cachedAnalytics: FirebaseAnalytics? = null

internal val lock = Any()

fun AppContextHolder.getAnalytics(): FirebaseAnalytics {
    // Checked again inside the lock so that only one thread calls getInstance, even when several
    // race past the first null check.
    return cachedAnalytics ?: synchronized(lock) {
        cachedAnalytics ?: FirebaseAnalytics.getInstance(
            AppRegistry.getApp(AppContextHolder).getContext()
        ).apply { cachedAnalytics = this }
    }
}

@Deprecated(
    message = "Migrate to use the KTX API from the main module: " +
            "https://firebase.google.com/docs/android/kotlin-migration.",
)
inline fun FirebaseAnalytics.logEvent(
    name: String,
    block: EventBuilder.() -> Unit,
) = c(name, EventBuilder().apply(block).params)

@Deprecated(
    message = "Migrate to use the KTX API from the main module: " +
            "https://firebase.google.com/docs/android/kotlin-migration.",
)
inline fun FirebaseAnalytics.setDefaultParameters(
    block: DefaultParamsBuilder.() -> Unit,
) = f(DefaultParamsBuilder().apply(block).params)
