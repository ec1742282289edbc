/*
 * Immutable wrapper for one label string; null is accepted and returned as given.
 */
package com.zenderia.app.rx.bus;

import org.jetbrains.annotations.Nullable;

public final class LabelEvent {

    @Nullable
    private final String label;

    public LabelEvent(@Nullable String label) {
        this.label = label;
    }

    @Nullable
    public final String getLabel() {
        return label;
    }
}
