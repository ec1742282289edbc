// Stand-in for the designcompat library (no registry serves it): sets up a screen's action bar
// with its up button, as the screens that call it handle android.R.id.home.
package kr.bhbfhfb.designcompat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public final class ActionBarCompat {
    private ActionBarCompat() {}

    public static void setup(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
