/*
 * Watches global focus changes in a view's tree and, on each one, posts a ViewIdEvent with the
 * newly focused view's id through ContextBusKt.postEvent on the context returned by
 * Tool.unwrapContext. The view is held through a WeakReference; the constructor registers this
 * listener with its ViewTreeObserver, and release unregisters it. If the view has been collected
 * before release runs, release returns without unregistering.
 */
package com.zenderia.app.rx.bus;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zenderia.app.base.Releasable;
import com.zenderia.app.util.Tool;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FocusTracker implements ViewTreeObserver.OnGlobalFocusChangeListener, Releasable {

    @NotNull
    private final WeakReference<View> viewRef;

    public FocusTracker(@Nullable View view) {
        this.viewRef = new WeakReference<>(view);

        if (view != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();

            if (observer != null) {
                observer.addOnGlobalFocusChangeListener(this);
            }
        }
    }

    @Override
    public void onGlobalFocusChanged(@Nullable View oldFocus, @Nullable View newFocus) {
        Context context = newFocus != null ? newFocus.getContext() : null;

        // Fall back to the tracked view's context when the newly focused view has none
        if (context == null) {
            View view = viewRef.get();

            if (view != null) {
                context = view.getContext();
            }

            if (context == null) {
                return;
            }
        }

        context = Tool.unwrapContext(context);

        if (context != null) {
            // When focus is cleared and newFocus is null, the event carries id 0; nothing is
            // posted if no context can be found.
            int viewId = newFocus != null ? newFocus.getId() : 0;

            ContextBusKt.postEvent(context, new ViewIdEvent(viewId));
        }
    }

    @Override
    public void release() {
        View view = viewRef.get();

        if (view == null) {
            return;
        }

        ViewTreeObserver observer = view.getViewTreeObserver();

        observer.removeOnGlobalFocusChangeListener(this);
    }
}
