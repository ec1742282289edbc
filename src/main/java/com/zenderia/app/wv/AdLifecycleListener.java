package com.zenderia.app.wv;

/**
 * A view or holder that shows ads and follows its screen's pause, resume and destroy.
 */
public interface AdLifecycleListener {
    void onPause();

    void onResume();

    void onDestroy();

    /** Whether an ad is showing that should keep its screen from being rebuilt. */
    default boolean hasActiveAd() {
        return false;
    }

    /** Whether the list is loading its next page. */
    default boolean isLoadingMore() {
        return false;
    }
}
