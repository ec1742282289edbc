/*
 * Immutable wrapper for one keyword string; null is accepted and returned as given.
 */
package com.zenderia.app.rx.bus;

import org.jetbrains.annotations.Nullable;

public final class KeywordEvent {

    @Nullable
    private final String keyword;

    public KeywordEvent(@Nullable String keyword) {
        this.keyword = keyword;
    }

    @Nullable
    public final String getKeyword() {
        return keyword;
    }
}
