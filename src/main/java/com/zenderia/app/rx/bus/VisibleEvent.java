/*
 * Immutable message holding one visible flag, set once by the constructor.
 */
package com.zenderia.app.rx.bus;

public final class VisibleEvent {

    private final boolean visible;

    public VisibleEvent(boolean visible) {
        this.visible = visible;
    }

    public final boolean getVisible() {
        return visible;
    }
}
