/*
 * Two directions, each pairing a label with a signed step: UP holds "next" and 1, DOWN holds
 * "prev" and -1. The entries field caches values() once as Kotlin EnumEntries, and getEntries
 * returns that same cached list.
 */
package com.zenderia.app.scrap.edit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScrapDirection {

    UP("next", 1),
    DOWN("prev", -1);

    private static final EnumEntries<ScrapDirection> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String label;

    private final int step;

    ScrapDirection(@NotNull String label, int step) {
        this.label = label;
        this.step = step;
    }

    @NotNull
    public static EnumEntries<ScrapDirection> getEntries() {
        return entries;
    }

    public final int getStep() {
        return step;
    }

    @NotNull
    public final String getLabel() {
        return label;
    }
}
