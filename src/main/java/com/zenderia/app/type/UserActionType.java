package com.zenderia.app.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * User action kinds that carry no data beyond their name and order.
 */
public enum UserActionType {
    REPLY,
    RECOMMEND,
    POST,
    LOGIN;

    /**
     * Entries come in declaration order: REPLY, RECOMMEND, POST, LOGIN.
     */
    @NotNull
    public static EnumEntries<UserActionType> getEntries() {
        return entries;
    }

    private static final EnumEntries<UserActionType> entries = EnumEntriesKt.enumEntries(values());
}
