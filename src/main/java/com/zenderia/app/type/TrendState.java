/*
 * Trend directions, each holding a string label and mapped to its own drawable icon.
 */
package com.zenderia.app.type;

import androidx.annotation.DrawableRes;

import com.zenderia.app.R;

public enum TrendState {
    UP("up"),
    DOWN("down"),
    NEW("new"),
    STOP("stop");

    private final String label;

    TrendState(final String label) {
        this.label = label;
    }

    /**
     * Picks the icon with a switch on this constant; STOP and the default branch share the stop
     * icon.
     */
    @DrawableRes
    public int getIconRes() {
        switch (this) {
            case UP:
                return R.drawable.ic_trend_up;
            case DOWN:
                return R.drawable.ic_trend_down;
            case NEW:
                return R.drawable.ic_trend_new;
            case STOP:
            default:
                return R.drawable.ic_trend_stop;
        }
    }

    public String getLabel() {
        return label;
    }
}
