/*
 * Supplies one shared do-nothing callback over an object and a Boolean that returns Unit.INSTANCE,
 * for callers that must pass a listener but want no reaction.
 */
package app.callback.noop;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shared instance. invoke ignores both arguments and does nothing.
 */
public final class NoOpListener implements Function2<Object, Boolean, Unit> {
    @NotNull
    public static final NoOpListener INSTANCE = new NoOpListener();

    private NoOpListener() {
    }

    @Override
    public Unit invoke(@Nullable Object view, Boolean shouldRefresh) {
        return Unit.INSTANCE;
    }
}
