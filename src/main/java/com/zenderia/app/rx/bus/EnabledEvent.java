/*
 * Immutable message holding a single enabled flag, set once by the constructor.
 */
package com.zenderia.app.rx.bus;

public final class EnabledEvent {

    private final boolean enabled;

    public EnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }
}
