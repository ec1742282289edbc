/*
 * Immutable pairing of a nullable title with an int code; unlike NullableCodeEvent, the code here
 * is primitive and cannot be null.
 */
package com.zenderia.app.rx.bus;

import org.jetbrains.annotations.Nullable;

public final class TitledCodeEvent {

    @Nullable
    private final String title;

    private final int code;

    public TitledCodeEvent(@Nullable String title, int code) {
        this.title = title;
        this.code = code;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final int getCode() {
        return code;
    }
}
