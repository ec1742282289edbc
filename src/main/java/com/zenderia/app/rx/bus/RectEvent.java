/*
 * Immutable left and top coordinates as ints, set in that order by the constructor.
 */
package com.zenderia.app.rx.bus;

public final class RectEvent {

    private final int left;

    private final int top;

    public RectEvent(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public final int getLeft() {
        return left;
    }

    public final int getTop() {
        return top;
    }
}
