// Stand-in for the designcompat library (no registry serves it): lays the screen out edge to
// edge, under the system bars, so that the screen pads its own content by the insets.
package kr.bhbfhfb.designcompat;

import android.app.Activity;

import androidx.core.view.WindowCompat;

public final class DesignCompat {
    private DesignCompat() {}

    public static void applyTo(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
