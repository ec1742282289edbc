/*
 * Immutable holder of one int position, set once by the constructor.
 */
package com.zenderia.app.rx.bus;

public final class PositionEvent {

    private final int position;

    public PositionEvent(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }
}
