/*
 * Member ranks with integer levels that rise from non-member up to manager.
 */
package com.zenderia.app.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MemberLevel {
    NON_MEMBER(0),
    MEMBER(1),
    SUB_MANAGER(2),
    MANAGER(3);

    /**
     * The levels run 0 to 3 in declaration order, so a higher value always means a higher rank.
     */
    private final int level;

    @NotNull
    public static EnumEntries<MemberLevel> getEntries() {
        return entries;
    }

    private static final EnumEntries<MemberLevel> entries = EnumEntriesKt.enumEntries(values());

    MemberLevel(int level) {
        this.level = level;
    }

    public final int getLevel() {
        return level;
    }
}
