/*
 * Immutable carrier of two independent booleans fixed at construction.
 */
package com.zenderia.app.rx.bus;

public final class DualFlagEvent {

    private final boolean first;

    private final boolean second;

    /**
     * Arguments map by position, so swapping them silently swaps what the getters return.
     */
    public DualFlagEvent(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public final boolean getSecond() {
        return second;
    }

    public final boolean getFirst() {
        return first;
    }
}
