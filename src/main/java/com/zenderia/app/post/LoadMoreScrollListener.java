/*
 * Asks its callback to load more items whenever the list scrolls vertically and the callback
 * reports that more can be loaded.
 */
package com.zenderia.app.post;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Weak, so the listener does not keep its callback alive; once the callback is collected,
     * scrolling does nothing.
     */
    private WeakReference<LoadMoreCallback> callbackRef;

    public LoadMoreScrollListener(LoadMoreCallback loadMoreCallback) {
        callbackRef = new WeakReference<>(loadMoreCallback);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // RecyclerView also calls onScrolled with (0, 0) after layout passes, and those calls are
        // skipped here. Any nonzero vertical move, up or down, triggers a check, so canLoadMore
        // must refuse while a load is already running.
        if (dy != 0) {
            LoadMoreCallback callback = callbackRef.get();

            if (callback != null && callback.canLoadMore()) {
                callback.loadMore();
            }
        }
    }

    public interface LoadMoreCallback {
        void loadMore();
        boolean canLoadMore();
    }
}
