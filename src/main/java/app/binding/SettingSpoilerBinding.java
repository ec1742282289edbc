/*
 * Binds the setting_spoiler layout to typed fields. An inflate method builds the view tree and
 * optionally adds it to a parent. The private constructor resolves all four children by id before
 * the binding is returned, and getRoot hands back the LinearLayout that holds them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.zenderia.app.R;

/**
 * Binds the setting_spoiler layout: the app bar with its toolbar and the spoiler warning row with its value.
 */
public final class SettingSpoilerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView settingSpoilerWarn;

    @NonNull
    public final TextView settingSpoilerWarnValue;

    /**
     * requireViewById throws IllegalArgumentException on an id that is not in the tree.
     * Construction therefore either yields four non-null fields or fails at once.
     */
    private SettingSpoilerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.appBarLayout = rootView.requireViewById(R.id.app_bar_layout);
        this.toolbar = rootView.requireViewById(R.id.toolbar);
        this.settingSpoilerWarn = rootView.requireViewById(R.id.setting_spoiler_warn);
        this.settingSpoilerWarnValue = rootView.requireViewById(R.id.setting_spoiler_warn_value);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingSpoilerBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the three-argument form with no parent and no attaching, so the root's layout_
        // attributes have no parent to be read against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingSpoilerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent here gives the root layout params of the parent's type, even though
        // the parent is only added to below.
        View root = inflater.inflate(R.layout.setting_spoiler, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new SettingSpoilerBinding((LinearLayout) root);
    }
}
