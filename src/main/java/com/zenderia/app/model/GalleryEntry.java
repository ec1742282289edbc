/*
 * Read-only contract for a gallery list entry: its id, name, texts, position, state, trend type
 * and availability. Because it extends Comparator, every implementation must supply compare for
 * sorting entries.
 */
package com.zenderia.app.model;

import com.zenderia.app.type.TrendState;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GalleryEntry extends Comparator<GalleryEntry> {
    @Nullable String getDescription();

    int getId();

    @NotNull String getName();

    int getPosition();

    @Nullable String getState();

    @Nullable String getSubtitle();

    @NotNull String getTitle();

    @NotNull TrendState getType();

    @Nullable String getUrl();

    boolean isAvailable();
}
