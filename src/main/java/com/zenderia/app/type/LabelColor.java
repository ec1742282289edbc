/*
 * Label colours, each with an integer code that is kept apart from its position in the enum.
 */
package com.zenderia.app.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 라벨색상코드 값
 */
public enum LabelColor {
    PURPLE(0),
    GRAY(1),
    LGRAY(3),
    /**
     * BASIC is declared after LGRAY but has the lower code, so ordinal() and getCode() differ:
     * LGRAY has ordinal 2 and code 3.
     */
    BASIC(2);

    private final int code;

    @NotNull
    public static EnumEntries<LabelColor> getEntries() {
        return entries;
    }

    private static final EnumEntries<LabelColor> entries = EnumEntriesKt.enumEntries(values());

    public final int getCode() {
        return code;
    }

    LabelColor(final int code) {
        this.code = code;
    }
}
