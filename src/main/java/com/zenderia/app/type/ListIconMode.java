/*
 * Two list icon modes, icon and keep, each with an integer code.
 */
package com.zenderia.app.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ListIconMode {
    ICON(0),
    KEEP(1);

    /**
     * ICON is 0 and KEEP is 1, so the code matches declaration order for both.
     */
    private final int code;

    @NotNull
    public static EnumEntries<ListIconMode> getEntries() {
        return entries;
    }

    private static final EnumEntries<ListIconMode> entries = EnumEntriesKt.enumEntries(values());

    public final int getCode() {
        return code;
    }

    ListIconMode(final int code) {
        this.code = code;
    }
}
