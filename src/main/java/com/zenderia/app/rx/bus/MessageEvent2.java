/*
 * Immutable wrapper for one message string; null is stored and returned without substitution.
 */
package com.zenderia.app.rx.bus;

import org.jetbrains.annotations.Nullable;

public final class MessageEvent2 {

    @Nullable
    private final String message;

    public MessageEvent2(@Nullable String message) {
        this.message = message;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }
}
