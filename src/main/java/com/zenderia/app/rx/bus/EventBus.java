/*
 * Contract: post takes any non-null object; ofType returns an Observable typed by class.
 */
package com.zenderia.app.rx.bus;

import rx.Observable;

import org.jetbrains.annotations.NotNull;

public interface EventBus {
    void post(@NotNull Object event);

    @NotNull
    <T> Observable<T> ofType(@NotNull Class<T> type);
}
