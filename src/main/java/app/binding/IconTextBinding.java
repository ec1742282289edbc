/*
 * Binds a layout whose root is a ConstraintLayout holding an ImageView and a TextView, exposed as
 * icon and label. Both inflate overloads end in bind, which finds each child by ID, throws if one
 * is missing, and builds the binding around the cast root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private IconTextBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView icon,
        @NonNull TextView label
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent is applied by the addView call below rather than by the inflater. A true
        // value needs a non-null parent.
        View root = inflater.inflate(2131624443, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        ImageView icon;
        int iconView = 2131428634;
        icon = ViewBindings.findChildViewById(rootView, iconView);
        if (icon == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(iconView)
                )
            );
        }

        TextView label;
        int labelView = 2131428636;
        label = ViewBindings.findChildViewById(rootView, labelView);
        // Reached only after icon was found, so a layout missing both children reports the icon
        // ID.
        if (label == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(labelView)
                )
            );
        }

        // The root is cast only here, so a wrong root type surfaces only after both children were
        // found. The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new IconTextBinding((ConstraintLayout) rootView, icon, label);
    }
}
