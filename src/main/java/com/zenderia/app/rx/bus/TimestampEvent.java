/*
 * Immutable pairing of a long timestamp and a boolean flag, both fixed at construction and
 * returned unchanged.
 */
package com.zenderia.app.rx.bus;

public final class TimestampEvent {

    private final long timestamp;

    private final boolean flag;

    public TimestampEvent(long timestamp, boolean flag) {
        this.timestamp = timestamp;
        this.flag = flag;
    }

    public final boolean getFlag() {
        return flag;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
