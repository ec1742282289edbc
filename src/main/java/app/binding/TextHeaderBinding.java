/*
 * Binds a layout whose ConstraintLayout root is exposed twice, as the root and as contentLayout,
 * plus one BetterTextView child found by id. inflate builds the root from a fixed layout resource
 * and passes it to bind. bind throws a NullPointerException naming the id if the label is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.better.widget.BetterTextView;

public final class TextHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final BetterTextView labelText;

    private TextHeaderBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout contentLayout,
        @NonNull BetterTextView labelText
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextHeaderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent only supplies layout params here; the attach happens in the next step and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(2131624650, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextHeaderBinding bind(@NonNull View rootView) {
        // The root itself fills contentLayout, so getRoot() and contentLayout are the same object.
        // A root of another type fails this cast before any lookup.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        int idLabelText = 2131429847;
        // Only views beneath the root are searched, so a root carrying this id would not count. A
        // match of the wrong class fails the assignment with ClassCastException.
        BetterTextView labelText = ViewBindings.findChildViewById(rootView, idLabelText);
        if (labelText == null) {
            String missingId = rootView.getResources().getResourceName(idLabelText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new TextHeaderBinding(contentLayout, contentLayout, labelText);
    }
}
