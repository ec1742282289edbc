package com.zenderia.app.rx

import rx.g_2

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
fun <T : g_2<Optional<E>>, E> T.unwrap(): g_2<E> {
    return g2 { optional ->
        when {
            // err wins when value is also set.
            optional.err != null -> g_2.Y1<E>(optional.err)
            optional.value == null -> g_2.Y1<E>(NullPointerException("value is null"))
            else -> g_2.R2(optional.value)
        }
    }
}
