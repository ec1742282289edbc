/*
 * Immutable holder of one int width, set once.
 */
package com.zenderia.app.rx.bus;

public final class WidthEvent {

    private final int width;

    public WidthEvent(int width) {
        this.width = width;
    }

    public final int getWidth() {
        return width;
    }
}
