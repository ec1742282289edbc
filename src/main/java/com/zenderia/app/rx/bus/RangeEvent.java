/*
 * Immutable pair of nullable start and end strings; the constructor takes them in that order and
 * neither is checked or compared.
 */
package com.zenderia.app.rx.bus;

import org.jetbrains.annotations.Nullable;

public final class RangeEvent {

    @Nullable
    private final String start;

    @Nullable
    private final String end;

    public RangeEvent(@Nullable String start, @Nullable String end) {
        this.start = start;
        this.end = end;
    }

    @Nullable
    public final String getStart() {
        return start;
    }

    @Nullable
    public final String getEnd() {
        return end;
    }
}
