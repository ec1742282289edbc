/*
 * Declares a callback reporting which bookmark view and view type finished loading, along with a
 * possibly null list of entries.
 */
package com.zenderia.app.bookmark;

import com.zenderia.app.realm.BookmarkEntry;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 항목 로드 리스너
 *
 */
public interface OnItemsLoadedListener {

	void onItemsLoaded(@NotNull final BookmarkView view, @ViewType final int viewType,
	                   @Nullable final List<? extends BookmarkEntry> items);
}
