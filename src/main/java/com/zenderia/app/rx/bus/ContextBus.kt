/*
 * Delivers event objects through an RxJava PublishSubject, and subscribers filter them by class.
 * Each post is relaunched on the main dispatcher, so the event is emitted later on the main
 * thread. The Context helpers act only when the context implements EventBus; otherwise posting is
 * dropped and observing returns an empty stream.
 */
package com.zenderia.app.rx.bus

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Observable

class ContextBus : EventBus {

    private val subject: rx.subjects.PublishSubject<Any> = rx.subjects.PublishSubject.create()
    private var cancelled = false

    /**
     * 특정 타입의 이벤트 구독
     */
    override fun <T> ofType(eventType: Class<T>): Observable<T> {
        if (cancelled) {
            return Observable.empty()
        }

        return subject.ofType(eventType)
    }

    /**
     * 이벤트 발행
     * */
    override fun post(event: Any) {
        GlobalScope.launch(Dispatchers.Main) {
            if (!cancelled) {
                subject.onNext(event)
            }
        }
    }

    /**
     * After cancel, new subscriptions get an empty stream, queued posts are dropped and existing
     * subscribers are completed.
     */
    fun cancel() {
        cancelled = true
        subject.onCompleted()
    }

    companion object {
        /** Posts [event] to [context] when it is an EventBus. */
        @JvmStatic
        fun post(context: Context, event: Any) = context.postEvent(event)
    }
}

fun Context.postEvent(event: Any) {
    if (this is EventBus) {
        post(event)
    }
}

inline fun <reified T : Any> Context.observeAll(): Observable<T> {
    return observe(this, T::class.java)
}

inline fun <reified T : Any> Context.observe(): Observable<T> = observe(this, T::class.java)

fun <T> observe(context: Context, eventType: Class<T>): Observable<T> {
    return if (context is EventBus) {
        context.ofType(eventType)
    } else {
        Observable.empty()
    }
}
