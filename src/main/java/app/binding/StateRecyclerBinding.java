/*
 * Binds a layout whose root is a FrameLayout holding a RecyclerView and a StateAnnounceView,
 * exposed as list and stateView. Both inflate overloads end in bind, which checks the two children
 * in order, throws on the first missing one, and then builds the binding around the cast root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.StateAnnounceView;

public final class StateRecyclerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final StateAnnounceView stateView;

    private StateRecyclerBinding(
        @NonNull FrameLayout rootView,
        @NonNull RecyclerView list,
        @NonNull StateAnnounceView stateView
    ) {
        this.rootView = rootView;
        this.list = list;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StateRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StateRecyclerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater never attaches; addView below does. That call requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(2131624170, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StateRecyclerBinding bind(@NonNull View rootView) {
        RecyclerView list;
        int listView = 2131428270;
        list = ViewBindings.findChildViewById(rootView, listView);
        // list is checked first, so a layout lacking both children reports the list ID.
        if (list == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(listView)
                )
            );
        }

        StateAnnounceView stateView;
        int stateViewView = 2131428272;
        stateView = ViewBindings.findChildViewById(rootView, stateViewView);
        // Throws a NullPointerException with the resource name of stateViewView when that child is
        // absent.
        if (stateView == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(stateViewView)
                )
            );
        }

        // Throws ClassCastException when the root is not a FrameLayout.
        return new StateRecyclerBinding((FrameLayout) rootView, list, stateView);
    }
}
