/*
 * Two refresh choices, keep and refresh, each with an integer code.
 */
package com.zenderia.app.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RefreshPolicy {
    KEEP(0),
    REFRESH(1);

    /**
     * KEEP is 0 and REFRESH is 1, matching their declaration order.
     */
    private final int code;

    @NotNull
    public static EnumEntries<RefreshPolicy> getEntries() {
        return entries;
    }

    private static final EnumEntries<RefreshPolicy> entries = EnumEntriesKt.enumEntries(values());

    public final int getCode() {
        return code;
    }

    RefreshPolicy(final int code) {
        this.code = code;
    }

}
