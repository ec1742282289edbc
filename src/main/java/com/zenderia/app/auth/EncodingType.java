/*
 * Enum of two encodings, BASE64 and HEX, each carrying a short label read through getLabel. A
 * Kotlin EnumEntries view is built once from values().
 */
package com.zenderia.app.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EncodingType {
    BASE64("base"),
    HEX("hex");

    public static @NotNull EnumEntries<EncodingType> getEntries() {
        return ENTRIES;
    }

    @NotNull
    private final String label;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    EncodingType(String label) {
        this.label = label;
    }

    @NotNull
    public final String getLabel() {
        return label;
    }
}
