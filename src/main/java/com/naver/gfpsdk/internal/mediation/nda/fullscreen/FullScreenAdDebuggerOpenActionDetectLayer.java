/*
 * A FrameLayout that passes every touch crossing it to an OpenActionTouchListener before normal
 * dispatch, and claims unhandled touches itself while DebugState.ENABLED is set. The
 * FullScreenAdHandler listener is held weakly, so this layer does not keep the handler alive.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import unnamed.DebugState;
import unnamed.OpenActionTouchListener;

public final class FullScreenAdDebuggerOpenActionDetectLayer extends FrameLayout {

    public WeakReference<FullScreenAdHandler> listenerRef;

    public FullScreenAdDebuggerOpenActionDetectLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenAdDebuggerOpenActionDetectLayer(Context context) {
        this(context, null);
    }

    public final OpenActionTouchListener touchListener = new OpenActionTouchListener(this);


    public final FullScreenAdHandler getListener() {
        return listenerRef != null ? listenerRef.get() : null;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener sees each event first and its result is ignored, so children still receive
        // every event.
        touchListener.onTouch(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true claims a gesture no child handled, so its later events keep reaching this
        // layer.
        if (DebugState.ENABLED.get()) {
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }


    public final void setListener(FullScreenAdHandler listener) {
        this.listenerRef = listener != null ? new WeakReference<>(listener) : null;
    }
}
