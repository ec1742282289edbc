package com.zenderia.app.rx.bus

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Observable

class ContextBus : EventBus {

    private val subject: rx.subjects.c_2<Any> = rx.subjects.c_2.D7()
    /**
     * Once set, nothing clears this, so every later subscription comes back empty.
     */
    private var cancelled = false

    /**
     * 특정 타입의 이벤트 구독
     */
    override fun <T> ofType(eventType: Class<T>): Observable<T> {
        if (cancelled) {
            return Observable.empty()
        }

        return subject.R3(eventType)
    }

    /**
     * 이벤트 발행
     * */
    override fun post(event: Any) {
        // Delivery runs on the main thread, and cancelled is checked again there, so events posted
        // before cancel() but not yet delivered are dropped.
        GlobalScope.launch(Dispatchers.Main) {
            if (!cancelled) {
                subject.o(event)
            }
        }
    }

    fun cancel() {
        cancelled = true
        subject.d()
    }

}

/**
 * Does nothing when this Context is not an EventBus.
 */
fun Context.postEvent(event: Any) {
    if (this is EventBus) {
        post(event)
    }
}

inline fun <reified T : Any> Context.observeAll(): Observable<T> {
    return observe(this, T::class.java)
}

/**
 * Returns an empty stream rather than failing when the Context is not an EventBus.
 */
fun <T> observe(context: Context, eventType: Class<T>): Observable<T> {
    return if (context is EventBus) {
        context.ofType(eventType)
    } else {
        Observable.empty()
    }
}
