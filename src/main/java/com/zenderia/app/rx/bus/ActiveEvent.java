/*
 * Immutable message holding one boolean, returned unchanged by getActive.
 */
package com.zenderia.app.rx.bus;

public final class ActiveEvent {

    private final boolean active;

    public ActiveEvent(boolean active) {
        this.active = active;
    }

    public final boolean getActive() {
        return active;
    }
}
