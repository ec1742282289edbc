/*
 * Binds a layout whose root is a DividerLinearLayout holding three TextViews named first, second
 * and third. The inflate overloads create the layout and call bind, which resolves the three
 * children by id in that order. It throws with the resource name of the first child absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DividerLinearLayout;

public final class DividerTextBinding implements ViewBinding {
    @NonNull
    private final DividerLinearLayout rootView;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView third;

    private DividerTextBinding(@NonNull DividerLinearLayout rootView, @NonNull TextView first,
            @NonNull TextView second, @NonNull TextView third) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    @NonNull
    public DividerLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView below, which runs only when asked and then needs a non-null
        // parent.
        View root = inflater.inflate(2131624591, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // first is checked before second and third, so when several are absent the message
            // names first's id.
            id = 2131430899;
            TextView first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = 2131430900;
            TextView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = 2131430901;
            TextView third = ViewBindings.findChildViewById(rootView, id);
            if (third == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a DividerLinearLayout throws
            // ClassCastException even though all three children were found.
            return new DividerTextBinding((DividerLinearLayout) rootView, first, second, third);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
