/*
 * Binds a layout with a ConstraintLayout root, an icon ImageView, a label TextView and a badge
 * ImageView, each held in a final field. Both inflate overloads lead to bind, which checks the
 * three children in order and throws on the first missing one before casting the root and calling
 * the private constructor.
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

public final class ImageTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView badge;

    private ImageTextBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView icon,
        @NonNull TextView label,
        @NonNull ImageView badge
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.badge = badge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the returned root has no parent and must
        // be added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating unattached and then calling addView keeps attaching in one place. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(2131624599, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        ImageView icon;
        int iconView = 2131428730;
        icon = ViewBindings.findChildViewById(rootView, iconView);
        if (icon == null) {
            // Throws a NullPointerException whose message is the fixed prefix followed by the
            // resource name of the missing ID.
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(iconView)
                )
            );
        }

        TextView label;
        int labelView = 2131428764;
        label = ViewBindings.findChildViewById(rootView, labelView);
        if (label == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(labelView)
                )
            );
        }

        ImageView badge;
        int badgeView = 2131430123;
        badge = ViewBindings.findChildViewById(rootView, badgeView);
        // badge is checked last, so a layout lacking both label and badge is reported as missing
        // label.
        if (badge == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(badgeView)
                )
            );
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new ImageTextBinding2(
            (ConstraintLayout) rootView,
            icon,
            label,
            badge
        );
    }
}
