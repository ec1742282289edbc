/*
 * Immutable holder of one int index, set once.
 */
package com.zenderia.app.rx.bus;

public final class IndexEvent {

    private final int index;

    public IndexEvent(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
