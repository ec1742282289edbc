package com.zenderia.app.write.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenderia.app.Application
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Singleton that tracks network connectivity state and exposes it as a reactive [Observable].
 *
 * Also listens to lifecycle events to track whether the observed owner is started.
 * When it starts again, re-checks connectivity if the last check found no connection
 * and updates the published state accordingly.
 */
object ConnectivityMonitor : DefaultLifecycleObserver {
    /** The system [ConnectivityManager], obtained once from the application context. */
    private val connectivityManager: ConnectivityManager =
        Application.context().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** Backing subject that publishes the latest connectivity state to all subscribers. */
    private val stateSubject: BehaviorSubject<Boolean> = BehaviorSubject.create(true)

    /** `true` if the last connectivity check found no validated connection. */
    var wasOffline = false

    private fun checkConnected(): Boolean {
        return try {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // A missing active network or missing capabilities counts as offline, and a network
            // with internet but no validation is offline too.
            val isConnected = capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

            // Publishes only when the result flips, so subscribers never see the same value twice
            // in a row.
            if (wasOffline != !isConnected) {
                wasOffline = !isConnected
                stateSubject.onNext(isConnected)
            }
            isConnected
        } catch (_: Exception) {
            true
        }
    }

    private fun refreshIfWasOffline() {
        // Only an offline result is re-checked on start, so a drop while stopped shows up only at
        // the next explicit check.
        if (!wasOffline) return
        checkConnected()
    }

    fun isConnected() = checkConnected()

    fun getStateObservable(): Observable<Boolean> = stateSubject.asObservable()

    /** `true` after the observed lifecycle owner has stopped. */
    private var paused = false

    val isActive: Boolean
        get() = !paused

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        paused = false
        refreshIfWasOffline()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        paused = true
    }
}
