/*
 * Binds a layout whose ConstraintLayout root contains a BetterTextView and an ImageView, exposed
 * as title and icon. inflate builds the layout from its resource and passes the root to bind. bind
 * resolves both children by id and throws on the first one it cannot find.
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

public final class ItemTitleIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final BetterTextView title;

    /**
     * The parameters come as icon then title, the reverse of the lookup order in bind. Matching by
     * name keeps each argument in its proper field.
     */
    private ItemTitleIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull BetterTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never done by the inflater; with attachToParent true, a null parent fails
        // at addView.
        View root = inflater.inflate(2131624383, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleIconBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // title is looked up before icon, so if both are missing only title's id appears in
            // the message.
            id = 2131428885;
            BetterTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131428886;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups. A root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-view exception.
            return new ItemTitleIconBinding((ConstraintLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
