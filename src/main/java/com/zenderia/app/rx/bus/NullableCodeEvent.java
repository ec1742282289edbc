/*
 * Immutable holder of a boxed Integer code; null is kept, so callers must check before unboxing.
 */
package com.zenderia.app.rx.bus;

import org.jetbrains.annotations.Nullable;

public final class NullableCodeEvent {

    @Nullable
    private final Integer code;

    public NullableCodeEvent(@Nullable Integer code) {
        this.code = code;
    }

    @Nullable
    public final Integer getCode() {
        return code;
    }
}
