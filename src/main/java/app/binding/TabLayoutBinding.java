/*
 * Wraps a layout whose root view is a TabLayout and exposes it both as the root and as the
 * tabLayout field; no child lookups are done.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutBinding implements ViewBinding {
    @NonNull
    private final TabLayout rootView;

    /**
     * Refers to the same object as rootView, so changes through either reference affect one view.
     */
    @NonNull
    public final TabLayout tabLayout;

    private TabLayoutBinding(@NonNull TabLayout rootView, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public TabLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabLayoutBinding bind(@NonNull View rootView) {
        // Explicit null check so a null root fails here by name rather than at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the tab layout.
        TabLayout tabLayout = (TabLayout) rootView;
        return new TabLayoutBinding(tabLayout, tabLayout);
    }

    @NonNull
    public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The inflated root must be a TabLayout, or the cast in bind fails with a
        // ClassCastException.
        View root = inflater.inflate(2131624220, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
