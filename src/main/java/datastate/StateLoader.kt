package datastate

import rx.Observable
import rx.Subscription
import rx.subjects.BehaviorSubject

/**
 * Runs [load] and reports its states: loading, then the content or the error. [retry] runs it
 * again on the same stream; [unsubscribe] drops the running load and ends the stream.
 */
class StateLoader<T>(private val load: () -> Observable<T>) {

    private val states = BehaviorSubject.create<DataState<T>>()
    private var subscription: Subscription? = null

    /** The first call starts the load; every subscriber gets the latest state first. */
    fun observe(): Observable<DataState<T>> {
        if (subscription == null) retry()
        return states
    }

    fun retry() {
        subscription?.unsubscribe()
        states.onNext(DataState.loading())
        subscription = try {
            load().subscribe({ states.onNext(DataState.content(it)) }, { states.onNext(DataState.error(it)) })
        } catch (e: Exception) {
            states.onNext(DataState.error(e))
            null
        }
    }

    fun unsubscribe() {
        subscription?.unsubscribe()
        states.onCompleted()
    }
}
