package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.DcToolbar;
import com.zenderia.app.view.StateAnnounceView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding class for a searchable list layout.
 */
public final class SearchListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View divider;

    @NonNull
    public final ClearableEditText searchInput;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout searchBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final StateAnnounceView stateView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final DcToolbar toolbar;

    /**
     * Private, so instances come only from bind, which passes non-null views only.
     */
    private SearchListBinding(@NonNull CoordinatorLayout root,
                              @NonNull AppBarLayout appBar,
                              @NonNull View divider,
                              @NonNull ClearableEditText searchInput,
                              @NonNull TextView countText,
                              @NonNull RecyclerView list,
                              @NonNull LinearLayout searchBar,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull TextView hintText,
                              @NonNull StateAnnounceView stateView,
                              @NonNull TextView statusText,
                              @NonNull DcToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.divider = divider;
        this.searchInput = searchInput;
        this.countText = countText;
        this.list = list;
        this.searchBar = searchBar;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.stateView = stateView;
        this.statusText = statusText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates and binds a view and returns the resulting binding.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The new binding instance.
     */
    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    /**
     * Inflates and binds a view and attaches it to a parent ViewGroup if required.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The parent view that this binding should be attached to.
     * @param attachToParent Whether the new view should be attached to the {@code parent}.
     * @return The new binding instance.
     */
    @NonNull
    public static SearchListBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root get layout params matching the parent. Attaching is
        // left to the next step, so the returned view is always this layout's root.
        View root = inflater.inflate(2131624027, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of the given {@code rootView} hierarchy.
     *
     * @param rootView The root of the view hierarchy to bind.
     * @return The new binding instance.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // All eleven views are required and are looked up in this order. The first one not found
        // ends the search, and its ID is the one reported. Reordering these steps changes which ID
        // appears in the error when several are missing.
        missingId: {
            id = 2131431364;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131431365;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131431366;
            // findChildViewById is generic, so a view of another class under this ID causes a
            // ClassCastException at this assignment rather than a null.
            ClearableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = 2131431367;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131431368;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = 2131431369;
            LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = 2131431370;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131431371;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131431372;
            StateAnnounceView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = 2131431373;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131431374;
            DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Several parameters
            // share a type, such as the four TextViews, so a swap would still compile. The cast
            // requires a CoordinatorLayout root.
            return new SearchListBinding((CoordinatorLayout) rootView, appBar, divider,
                    searchInput, countText, list, searchBar, contentLayout, hintText, stateView,
                    statusText, toolbar);
        }
        // Reached only after a break, so id always holds the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
