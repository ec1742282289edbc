/*
 * Binds a layout whose root is a LinearLayout holding an icon ImageView and a label TextView. Both
 * inflate overloads end in bind, which finds the two children by ID, throws if either is missing,
 * and wraps them with the root in a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearIconTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private LinearIconTextBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView icon,
        @NonNull TextView label
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearIconTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearIconTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent only informs layout params here; attaching is done by addView below. That call
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131624495, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearIconTextBinding bind(@NonNull View rootView) {
        ImageView icon;
        int iconView = 2131429288;
        icon = ViewBindings.findChildViewById(rootView, iconView);
        // A null result means no view with this ID was found under rootView. The exception names
        // the ID by its resource name.
        if (icon == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(iconView)
                )
            );
        }

        TextView label;
        int labelView = 2131429289;
        label = ViewBindings.findChildViewById(rootView, labelView);
        if (label == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(labelView)
                )
            );
        }

        // Throws ClassCastException when the root is not a LinearLayout, after both children were
        // found.
        return new LinearIconTextBinding((LinearLayout) rootView, icon, label);
    }
}
