/*
 * Wraps the simple_container layout, whose root FrameLayout is the only view this binding exposes.
 * There are no child fields, so inflate just builds the tree, attaches it if asked, and returns
 * the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenderia.app.R;

/**
 * Binds the simple_container layout, an empty row.
 */
public final class SimpleContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * No lookups are made here, so no id can be missing. A layout whose root isn't a FrameLayout
     * fails at the cast in inflate instead.
     */
    private SimpleContainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.simple_container, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return new SimpleContainerBinding((FrameLayout) root);
    }
}
