/*
 * Adds compareAndExchange to each java.util.concurrent atomic type. Instead of a success flag, it
 * returns the value seen at the moment of the attempt. Every version runs the same loop: it reads
 * the value and returns it if it differs from the expected one. Otherwise it tries compareAndSet
 * and retries if another thread changed the value in between.
 */
package atomic.ext

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicLongArray
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.SinceKotlin
import kotlin.concurrent.atomics.ExperimentalAtomicApi

@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun AtomicInteger.compareAndExchange(expectedValue: Int, newValue: Int): Int {
    // Example: holding 5, compareAndExchange(5, 7) stores 7 and returns 5, while
    // compareAndExchange(3, 7) leaves 5 and returns 5. The result equals expectedValue exactly
    // when the swap took place.
    while (true) {
        val current = get()
        if (expectedValue != current) return current
        if (compareAndSet(expectedValue, newValue)) return expectedValue
    }
}

@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun AtomicIntegerArray.compareAndExchange(index: Int, expectedValue: Int, newValue: Int): Int {
    // The same loop applies to the single slot at index; an out-of-range index fails in get.
    while (true) {
        val current = get(index)
        if (expectedValue != current) return current
        if (compareAndSet(index, expectedValue, newValue)) return expectedValue
    }
}

@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun AtomicLong.compareAndExchange(expectedValue: Long, newValue: Long): Long {
    while (true) {
        val current = get()
        if (expectedValue != current) return current
        if (compareAndSet(expectedValue, newValue)) return expectedValue
    }
}

@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun AtomicLongArray.compareAndExchange(index: Int, expectedValue: Long, newValue: Long): Long {
    while (true) {
        val current = get(index)
        if (expectedValue != current) return current
        if (compareAndSet(index, expectedValue, newValue)) return expectedValue
    }
}

@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun <T> AtomicReference<T>.compareAndExchange(expectedValue: T, newValue: T): T {
    while (true) {
        val current = get()
        // Identity is compared, not equals, matching compareAndSet, so an equal but distinct
        // expected object returns the current value without a swap.
        if (expectedValue !== current) return current
        if (compareAndSet(expectedValue, newValue)) return expectedValue
    }
}

@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun <T> AtomicReferenceArray<T>.compareAndExchange(index: Int, expectedValue: T, newValue: T): T {
    while (true) {
        val current = get(index)
        if (expectedValue !== current) return current
        if (compareAndSet(index, expectedValue, newValue)) return expectedValue
    }
}

@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun AtomicBoolean.compareAndExchange(expectedValue: Boolean, newValue: Boolean): Boolean {
    while (true) {
        val current = get()
        if (expectedValue != current) return current
        if (compareAndSet(expectedValue, newValue)) return expectedValue
    }
}
