/*
 * Binds a layout with a ConstraintLayout root holding a RecyclerView, a TextView, a LinearLayout
 * and a BetterTextView, each found by resource id. The one-argument inflate delegates to the
 * three-argument one, which inflates a fixed layout resource, may attach it, and calls bind. bind
 * checks the four ids in order and throws a NullPointerException naming the first missing one, so
 * every field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.better.widget.BetterTextView;

public final class RecyclerListBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final BetterTextView messageText;

    private RecyclerListBinding3(
        @NonNull ConstraintLayout root,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView emptyText,
        @NonNull LinearLayout container,
        @NonNull BetterTextView messageText
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.container = container;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and not attaching; the root is left detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater derive the root's layout params
        // from it while still returning the root itself rather than the parent. The explicit
        // addView that follows is then the only attach step.
        View root = inflater.inflate(2131624598, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because bind runs after the optional attach, a missing child throws with the root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding3 bind(@NonNull View rootView) {
        // Id of the view being looked up, reported if it is missing.
        int id;
        // Ids are tried in the same order as the fields, and id is reassigned before each lookup
        // so the throw after the block names the one that failed. For example, it names 2131430951
        // when emptyText is absent.
        missingId: {
            id = 2131430924;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131430951;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = 2131430952;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131430953;
            BetterTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // A root of any class other than ConstraintLayout fails this cast with
            // ClassCastException even after all four lookups succeeded.
            return new RecyclerListBinding3((ConstraintLayout) rootView, recyclerView, emptyText, container, messageText);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
