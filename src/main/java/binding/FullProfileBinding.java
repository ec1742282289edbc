/*
 * Binds full_profile to three typed fields under a LinearLayout root. An inflate method creates
 * the tree and optionally attaches it. The private constructor resolves each child by id, after
 * which callers reach them through the fields and the tree through getRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import com.zenderia.app.R;

/**
 * Binds the full_profile layout: the app bar with its toolbar and the list of profile fields.
 */
public final class FullProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * requireViewById throws IllegalArgumentException when an id is absent, so the binding is
     * never built with a null field.
     */
    private FullProfileBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.appBar = rootView.requireViewById(R.id.app_bar);
        this.toolbar = rootView.requireViewById(R.id.toolbar);
        this.recyclerView = rootView.requireViewById(R.id.recycler_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater drops the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent shapes the root's layout params even when it is not attached here.
        View root = inflater.inflate(R.layout.full_profile, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, or this cast throws.
        return new FullProfileBinding((LinearLayout) root);
    }
}
