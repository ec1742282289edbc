/*
 * Immutable holder of a boxed Integer index; null is kept, so callers must check before unboxing.
 */
package com.zenderia.app.rx.bus;

import org.jetbrains.annotations.Nullable;

public final class NullableIndexEvent {

    @Nullable
    private final Integer index;

    public NullableIndexEvent(@Nullable Integer index) {
        this.index = index;
    }

    @Nullable
    public final Integer getIndex() {
        return index;
    }
}
