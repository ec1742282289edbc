/*
 * Immutable message holding one loaded flag, fixed at construction.
 */
package com.zenderia.app.rx.bus;

public final class LoadedEvent {

    private final boolean loaded;

    public LoadedEvent(boolean loaded) {
        this.loaded = loaded;
    }

    public final boolean getLoaded() {
        return loaded;
    }
}
