/*
 * Binds a layout with a ConstraintLayout root and one TextView child, exposed as text. Both
 * inflate overloads lead to bind, which finds the child by ID, throws if it is absent, and wraps
 * it with the cast root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    private SingleTextBinding4(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding4 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding4 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(2131624225, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding4 bind(@NonNull View rootView) {
        TextView text;
        int rid = 2131428767;
        text = ViewBindings.findChildViewById(rootView, rid);
        // A missing text view throws a NullPointerException naming the resource for rid.
        if (text == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(rid)
                )
            );
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new SingleTextBinding4((ConstraintLayout) rootView, text);
    }
}
