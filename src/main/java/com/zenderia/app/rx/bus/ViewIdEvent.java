/*
 * Immutable carrier of a view id; FocusTracker posts one with 0 when focus is cleared.
 */
package com.zenderia.app.rx.bus;

import androidx.annotation.IdRes;

public final class ViewIdEvent {

    private final int viewId;

    public ViewIdEvent(@IdRes int viewId) {
        this.viewId = viewId;
    }

    public final int getViewId() {
        return viewId;
    }
}
