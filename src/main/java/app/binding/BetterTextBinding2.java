/*
 * Binds a layout rooted in a ConstraintLayout that holds an ImageView and a BetterTextView, and
 * exposes each as a final field. Both inflate overloads end in bind, which looks up the two
 * children by ID, throws if either is absent, and passes the views to the private constructor. The
 * root fills both rootView and the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.better.widget.BetterTextView;

public final class BetterTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final BetterTextView text;

    private BetterTextBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView icon,
        @NonNull BetterTextView text,
        @NonNull ConstraintLayout container
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BetterTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BetterTextBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed only for layout params, and attaching happens in the addView call
        // below. That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131624651, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BetterTextBinding2 bind(@NonNull View rootView) {
        ImageView icon;
        int iconView = 2131428887;
        icon = ViewBindings.findChildViewById(rootView, iconView);
        // A missing icon stops binding with a NullPointerException naming the ID's resource, so a
        // binding with a null field is never built.
        if (icon == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(iconView)
                )
            );
        }

        BetterTextView text;
        int textView = 2131431982;
        text = ViewBindings.findChildViewById(rootView, textView);
        if (text == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(textView)
                )
            );
        }

        // The cast fails with ClassCastException when bind gets a root that is not a
        // ConstraintLayout.
        ConstraintLayout container = (ConstraintLayout) rootView;

        return new BetterTextBinding2(container, icon, text, container);
    }
}
