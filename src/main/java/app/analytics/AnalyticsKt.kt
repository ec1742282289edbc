/*
 * Provides one lazily created, shared FirebaseAnalytics instance as an extension on Firebase, plus
 * two deprecated helpers that build a Bundle from a ParametersBuilder block to log an event or set
 * default event parameters.
 */
package app.analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.app

@Volatile
internal var cachedAnalytics: FirebaseAnalytics? = null

internal val lock = Any()

fun Firebase.getAnalytics(): FirebaseAnalytics {
    // Double-checked locking: the volatile cache is read without a lock, then checked again inside
    // synchronized(lock), so only one instance is created and published to later readers.
    return cachedAnalytics ?: synchronized(lock) {
        cachedAnalytics ?: FirebaseAnalytics.getInstance(
            Firebase.app.applicationContext
        ).apply { cachedAnalytics = this }
    }
}

@Deprecated(
    message = "Migrate to use the KTX API from the main module: " +
            "https://firebase.google.com/docs/android/kotlin-migration.",
)
inline fun FirebaseAnalytics.logEvent(
    name: String,
    block: ParametersBuilder.() -> Unit,
) = logEvent(name, ParametersBuilder().apply(block).bundle)

@Deprecated(
    message = "Migrate to use the KTX API from the main module: " +
            "https://firebase.google.com/docs/android/kotlin-migration.",
)
inline fun FirebaseAnalytics.setDefaultParameters(
    block: ParametersBuilder.() -> Unit,
) = setDefaultEventParameters(ParametersBuilder().apply(block).bundle)
