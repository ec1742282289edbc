// Stand-in for the Naver GFP SDK's ad debugger overlay entry: one ad view's box, its visibility
// state ("VISIBLE" or another), colour and label.
package com.naver.gfpsdk.internal.debugger.ui.widget;

import android.graphics.Rect;

public final class OverlayItem {
    public final Rect bounds;
    public final String state;
    public final int color;
    public final String label;

    public OverlayItem(Rect bounds, String state, int color, String label) {
        this.bounds = bounds;
        this.state = state;
        this.color = color;
        this.label = label;
    }
}
