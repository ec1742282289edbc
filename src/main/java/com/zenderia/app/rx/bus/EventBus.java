package com.zenderia.app.rx.bus;

import rx.g_2;

import org.jetbrains.annotations.NotNull;

/**
 * Any non-null object may be posted; ofType takes a Class and returns a result typed by it.
 */
public interface EventBus {
    void post(@NotNull Object event);

    @NotNull
    <T> g_2<T> ofType(@NotNull Class<T> type);
}
