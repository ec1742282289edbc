package com.zenderia.app.rx

import rx.Observable

/**
 * A null receiver gives an empty Optional, failing at unwrap.
 */
fun <T> T.of(): Optional<T> {
    return Optional(this)
}

fun <T> Throwable.error(): Optional<T> {
    return Optional(err = this)
}

/**
 * Emits the wrapped value, or fails with the wrapped error (or a NullPointerException when empty).
 */
fun <T : Observable<Optional<E>>, E> T.unwrap(): Observable<E> {
    return flatMap { optional ->
        when {
            // err wins when value is also set.
            optional.err != null -> Observable.error<E>(optional.err)
            optional.value == null -> Observable.error<E>(NullPointerException("value is null"))
            else -> Observable.just(optional.value)
        }
    }
}
