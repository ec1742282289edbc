/*
 * Post sort orders, each holding an optional string label.
 */
package com.zenderia.app.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 게시글 정렬 방법
 */
public enum PostSortType {
    /**
     * DEFAULT has a null label, so getLabel() returns null for it; callers must check for that
     * before using the label.
     */
    DEFAULT(null), NEW("new"),  REPLY("reply");

    @Nullable
    public final String getLabel() {
        return label;
    }

    @Nullable
    private final String label;

    @NotNull
    public static EnumEntries<PostSortType> getEntries() {
        return entries;
    }

    private static final EnumEntries<PostSortType> entries = EnumEntriesKt.enumEntries(values());

    PostSortType(final String label) {
        this.label = label;
    }
}
