/*
 * Immutable holder of one int count, fixed at construction.
 */
package com.zenderia.app.rx.bus;

public final class CountEvent2 {

    private final int count;

    public CountEvent2(int count) {
        this.count = count;
    }

    public final int getCount() {
        return count;
    }
}
