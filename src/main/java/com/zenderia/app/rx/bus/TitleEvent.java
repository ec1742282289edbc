/*
 * Immutable wrapper for one title string; null is accepted and returned as given.
 */
package com.zenderia.app.rx.bus;

import org.jetbrains.annotations.Nullable;

public final class TitleEvent {

    @Nullable
    private final String title;

    public TitleEvent(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }
}
