/*
 * Binds a layout rooted at a ConstraintLayout and gathers eight child views, among them a
 * RecyclerView, a SwipeRefreshLayout, a ProgressBar and a Guideline, into public final fields.
 * inflate creates the tree from a fixed layout resource and passes its root to bind. bind looks
 * the children up one at a time in a nested chain and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first ID that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView countView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final Guideline listGuideline;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The parameter order matches the order in which bind finds the views, and each argument is
     * stored unchanged in the field of matching position.
     */
    private RecyclerListBinding(@NonNull ConstraintLayout root, @NonNull TextView emptyText,
            @NonNull TextView title, @NonNull ConstraintLayout toolbar,
            @NonNull TextView status, @NonNull RecyclerView list,
            @NonNull Guideline divider, @NonNull ProgressBar progress,
            @NonNull SwipeRefreshLayout swipe) {
        this.root = root;
        this.emptyView = emptyText;
        this.titleView = title;
        this.headerLayout = toolbar;
        this.countView = status;
        this.recyclerList = list;
        this.listGuideline = divider;
        this.progressBar = progress;
        this.refreshLayout = swipe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach; the caller owns placing the returned root
        // into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the inflated root as the return value, so bind
        // receives the layout's own root rather than parent. When attachToParent is true, parent
        // is added to by hand and so must be non-null.
        android.view.View root = inflater.inflate(2131624198, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull android.view.View rootView) {
        // id tracks the lookup in progress: each branch assigns it just before searching, so after
        // any failed search the throw below reports exactly that view. For example, if the first
        // four views are found but the RecyclerView search returns null, id holds the fifth value
        // searched.
        int id;
        id = 2131429891;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText != null) {
            id = 2131429892;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = 2131429893;
                ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = 2131429896;
                    TextView status = ViewBindings.findChildViewById(rootView, id);
                    if (status != null) {
                        id = 2131429902;
                        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                        if (list != null) {
                            id = 2131429903;
                            Guideline divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                id = 2131429904;
                                ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                                if (progress != null) {
                                    id = 2131429905;
                                    SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
                                    if (swipe != null) {
                                        // The root is cast only after all eight children are
                                        // found. A wrongly typed root with a missing child
                                        // therefore reports the missing child first, while a
                                        // wrongly typed root with every child present raises
                                        // ClassCastException here.
                                        return new RecyclerListBinding((ConstraintLayout) rootView,
                                                emptyText, title, toolbar, status, list,
                                                divider, progress, swipe);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing integer ID into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
