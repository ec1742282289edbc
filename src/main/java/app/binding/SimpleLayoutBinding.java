/*
 * Inflation and binding follow the same inflate-then-bind path as the other bindings, using a
 * fixed layout resource. Here bind performs no child lookups, so it can fail only on a null or
 * wrongly typed root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose only bound view is its ConstraintLayout root.
 */
public final class SimpleLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private SimpleLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the layout's own root is returned for bind. When attachToParent is
        // true, parent.addView runs next, so parent must be non-null then.
        View root = inflater.inflate(2131624367, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleLayoutBinding bind(@NonNull View view) {
        // Casting null does not throw, so without this check a null view would produce a binding
        // whose getRoot returns null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new SimpleLayoutBinding((ConstraintLayout) view);
    }
}
