/*
 * Immutable holder of one int offset, fixed at construction.
 */
package com.zenderia.app.rx.bus;

public final class OffsetEvent {

    private final int offset;

    public OffsetEvent(int offset) {
        this.offset = offset;
    }

    public final int getOffset() {
        return offset;
    }
}
