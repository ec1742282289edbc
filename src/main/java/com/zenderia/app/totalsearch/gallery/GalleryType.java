/*
 * Five gallery kinds, ALL through PERSON, with no data of their own; getEntries returns a Kotlin
 * EnumEntries list built once from values() in declaration order.
 */
package com.zenderia.app.totalsearch.gallery;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GalleryType {
    ALL,
    MAJOR,
    MINOR,
    MINI,
    PERSON;

    private static final EnumEntries<GalleryType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<GalleryType> getEntries() {
        return entries;
    }
}
