/*
 * Binds a layout with a ConstraintLayout root that holds two TextViews and a plain View, exposed
 * as titleText, divider and valueText. Both inflate overloads lead to bind, which looks up the
 * three children in order, throws on the first that is absent, and only then casts the root and
 * builds the binding.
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

public final class TextPairBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * Declared as View, so bind accepts any view type under this ID.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView valueText;

    private TextPairBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView titleText,
        @NonNull View divider,
        @NonNull TextView valueText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.divider = divider;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPairBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attaching is left to addView below, which requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(2131624391, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding2 bind(@NonNull View rootView) {
        TextView titleText;
        int titleTextView = 2131428040;
        titleText = ViewBindings.findChildViewById(rootView, titleTextView);
        if (titleText == null) {
            // Throws a NullPointerException with the fixed prefix plus the ID's resource name. The
            // same holds for the two lookups below.
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(titleTextView)
                )
            );
        }

        View divider;
        int dividerView = 2131428041;
        divider = ViewBindings.findChildViewById(rootView, dividerView);
        if (divider == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(dividerView)
                )
            );
        }

        TextView valueText;
        int valueTextView = 2131428042;
        valueText = ViewBindings.findChildViewById(rootView, valueTextView);
        // valueText is checked last. If it and titleText are both absent, the message names
        // titleText's ID.
        if (valueText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(valueTextView)
                )
            );
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new TextPairBinding2(
            (ConstraintLayout) rootView,
            titleText,
            divider,
            valueText
        );
    }
}
