/*
 * Counts events in memory and, once the count reaches a configured threshold, turns a prompt flag
 * on both here and in AppSettings. reset zeroes the count and turns both off. The threshold and
 * the first flag value are read once, when the class is initialised, and the count starts at zero.
 */
package com.zenderia.app.util;

import org.jetbrains.annotations.NotNull;

public final class PromptCounter {
    private PromptCounter() {
    }

    @NotNull
    public static final PromptCounter INSTANCE = new PromptCounter();
    private static int count;
    private static final int threshold;
    private static boolean enabled;

    private final void setEnabled(boolean enabled) {
        if (PromptCounter.enabled != enabled) {
            PromptCounter.enabled = enabled;
        }
    }

    /**
     * Events are not counted while the flag is on. With a threshold of 3 and the flag off, the
     * third call brings the count to 3 and sets the flag.
     */
    public final void recordEvent() {
        if (enabled) {
            return;
        }
        count++;

        if (count >= threshold) {
            AppSettings.INSTANCE.setPromptEnabled(true);
            setEnabled(true);
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void reset() {
        PromptCounter.count = 0;

        if (enabled) {
            AppSettings.INSTANCE.setPromptEnabled(false);
            setEnabled(false);
        }
    }

    static {
        threshold = AppConfig.INSTANCE.getPromptThreshold();
        enabled = AppSettings.INSTANCE.isPromptEnabled();
    }
}
