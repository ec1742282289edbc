/*
 * Immutable message holding a single expanded flag, set once by the constructor.
 */
package com.zenderia.app.rx.bus;

public final class ExpandedEvent {

    private final boolean expanded;

    public ExpandedEvent(boolean expanded) {
        this.expanded = expanded;
    }

    public final boolean getExpanded() {
        return expanded;
    }
}
