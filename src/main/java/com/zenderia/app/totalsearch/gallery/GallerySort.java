/*
 * Two sort orders, POPULAR and NAME, each carrying one fixed int passed to its constructor and
 * read back through getLabelRes; getEntries returns a Kotlin EnumEntries list built once from
 * values().
 */
package com.zenderia.app.totalsearch.gallery;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GallerySort {
    POPULAR(2132083745),
    NAME(2132083744);

    private static final EnumEntries<GallerySort> entries = EnumEntriesKt.enumEntries(values());

    private final int labelRes;

    GallerySort(int labelRes) {
        this.labelRes = labelRes;
    }

    @NotNull
    public static EnumEntries<GallerySort> getEntries() {
        return entries;
    }

    public int getLabelRes() {
        return labelRes;
    }
}
