package app.callback.noop;

import callback.ResultCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shared instance. onResult ignores both arguments and does nothing.
 */
public final class NoOpListener implements ResultCallback {
    @NotNull
    public static final NoOpListener INSTANCE = new NoOpListener();

    private NoOpListener() {
    }

    @Override
    public void onResult(@Nullable Object view, boolean shouldRefresh) {
    }
}
