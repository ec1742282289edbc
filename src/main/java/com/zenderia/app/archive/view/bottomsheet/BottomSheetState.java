/*
 * Two-state enum, MAX then MIN, whose constants are also exposed as a Kotlin EnumEntries list
 * built once from values().
 */
package com.zenderia.app.archive.view.bottomsheet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BottomSheetState {
    MAX,
    MIN;

    @NotNull
    public static EnumEntries<BottomSheetState> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
