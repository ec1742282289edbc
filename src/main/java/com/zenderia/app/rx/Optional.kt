/*
 * Holds either a value or an error; both null means empty.
 */
package com.zenderia.app.rx

data class Optional<T>(
    val value: T? = null,
    val err: Throwable? = null
)
