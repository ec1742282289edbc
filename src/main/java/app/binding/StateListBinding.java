/*
 * Collects the state_list layout, rooted in a ConstraintLayout, into a RecyclerView reference and
 * a StateAnnounceView reference. inflate and inflateWithParent inflate the layout and call bind,
 * which throws naming the first absent id, so a returned binding always holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.StateAnnounceView;

public final class StateListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateAnnounceView stateAnnounce;

    /**
     * Private, so instances come only from bind, after both lookups have succeeded.
     */
    private StateListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull StateAnnounceView stateAnnounce) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.stateAnnounce = stateAnnounce;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StateListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // recycler_view is checked before state_announce; if both are absent, the message
            // names recycler_view.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.state_announce;
            StateAnnounceView stateAnnounce = ViewBindings.findChildViewById(rootView, id);
            if (stateAnnounce == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new StateListBinding((ConstraintLayout) rootView, recyclerView, stateAnnounce);
        }
        // id holds whichever of the two ids the block broke on.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static StateListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the list's own root is returned; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.state_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
