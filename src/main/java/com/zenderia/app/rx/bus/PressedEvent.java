/*
 * Immutable message holding one pressed flag, set once by the constructor.
 */
package com.zenderia.app.rx.bus;

public final class PressedEvent {

    private final boolean pressed;

    public PressedEvent(boolean pressed) {
        this.pressed = pressed;
    }

    public final boolean getPressed() {
        return pressed;
    }
}
