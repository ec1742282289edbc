/*
 * Binds the two child views of a small inflated layout, a BetterTextView and an ImageView under a
 * ConstraintLayout root, to final fields. Either inflate overload leads into bind. bind checks
 * text first, then icon, and throws naming the first one absent, so an object is built only when
 * both are present.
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

import com.zenderia.app.R;

import kr.better.widget.BetterTextView;

public final class TextIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BetterTextView text;

    @NonNull
    public final ImageView icon;

    private TextIconBinding(@NonNull ConstraintLayout root, @NonNull BetterTextView text,
                             @NonNull ImageView icon) {
        this.root = root;
        this.text = text;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The view is inflated detached with the
     * parent's layout params and then added by addView.
     */
    @NonNull
    public static TextIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(2131624653, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, text before icon. When both are missing, the message names
     * text.
     */
    @NonNull
    public static TextIconBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text;
            BetterTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The root must be a ConstraintLayout or
            // this cast throws.
            return new TextIconBinding((ConstraintLayout) rootView, text, icon);
        }
        // id still holds the id whose lookup failed, which becomes the readable resource name in
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
