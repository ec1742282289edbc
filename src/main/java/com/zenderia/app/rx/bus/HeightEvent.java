/*
 * Immutable holder of one int height, fixed at construction.
 */
package com.zenderia.app.rx.bus;

public final class HeightEvent {

    private final int height;

    public HeightEvent(int height) {
        this.height = height;
    }

    public final int getHeight() {
        return height;
    }
}
