/*
 * Two history lists, each with an integer code that matches its declaration order.
 */
package com.zenderia.app.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HistoryType {
    RECENT(0),
    BOOKMARK(1);

    /**
     * RECENT is 0 and BOOKMARK is 1, so code and ordinal are the same value for both.
     */
    private final int code;

    @NotNull
    public static EnumEntries<HistoryType> getEntries() {
        return entries;
    }

    private static final EnumEntries<HistoryType> entries = EnumEntriesKt.enumEntries(values());

    public final int getCode() {
        return code;
    }

    HistoryType(final int code) {
        this.code = code;
    }
}
