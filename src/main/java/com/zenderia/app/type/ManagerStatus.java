/*
 * Manager roles, each mapped to a one-letter string code.
 */
package com.zenderia.app.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 매니저 직책
 */
public enum ManagerStatus {

    /**
     * Each code is one distinct letter: M, S, W and T.
     */
    MANAGER("M"),
    SUB_MANAGER("S"),
    IN_REVIEW("W"),
    TRANSFER("T");

    @NotNull
    public final String getCode() {
        return code;
    }

    @NotNull
    private final String code;

    /**
     * Entries come in declaration order, so MANAGER comes first and TRANSFER last.
     */
    @NotNull
    public static EnumEntries<ManagerStatus> getEntries() {
        return entries;
    }

    private static final EnumEntries<ManagerStatus> entries = EnumEntriesKt.enumEntries(values());

    ManagerStatus(final String code) {
        this.code = code;
    }
}
