/*
 * Binds a layout rooted in a ConstraintLayout with three TextViews, a plain divider View and two
 * RecyclerViews, each held in a final public field. Both inflate overloads end in bind, which
 * looks up the six children in a fixed order and throws on the first one that is absent. Only
 * after all six are found is the root cast and stored twice, as the private rootView behind
 * getRoot and as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostDetailBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Typed as plain View, so any view class with this ID satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final RecyclerView relatedList;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout container;

    private PostDetailBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull View divider,
        @NonNull RecyclerView commentList,
        @NonNull RecyclerView relatedList,
        @NonNull TextView countText,
        @NonNull ConstraintLayout container
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.commentList = commentList;
        this.relatedList = relatedList;
        this.countText = countText;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no parent for layout params, and the
        // root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostDetailBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent is handled by the addView below, not by the inflater. When it is true,
        // parent must be non-null.
        View root = inflater.inflate(2131624099, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostDetailBinding2 bind(@NonNull View rootView) {
        TextView titleText;
        int titleTextView = 2131427466;
        titleText = ViewBindings.findChildViewById(rootView, titleTextView);
        // Any null lookup here and below throws a NullPointerException with the prefix and the
        // resource name, so the constructor never receives a null view.
        if (titleText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(titleTextView)
                )
            );
        }

        TextView subtitleText;
        int subtitleTextView = 2131427467;
        subtitleText = ViewBindings.findChildViewById(rootView, subtitleTextView);
        if (subtitleText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(subtitleTextView)
                )
            );
        }

        View divider;
        int deviderView = 2131427468;
        // deviderView holds the divider's ID, and the lookup result goes to the divider field.
        divider = ViewBindings.findChildViewById(rootView, deviderView);
        if (divider == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(deviderView)
                )
            );
        }

        RecyclerView commentList;
        int commentListView = 2131427469;
        // The generic lookup result is cast at this assignment, so a view with this ID that is not
        // a RecyclerView fails with ClassCastException here.
        commentList = ViewBindings.findChildViewById(rootView, commentListView);
        if (commentList == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(commentListView)
                )
            );
        }

        RecyclerView relatedList;
        int relatedListView = 2131427470;
        relatedList = ViewBindings.findChildViewById(rootView, relatedListView);
        if (relatedList == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(relatedListView)
                )
            );
        }

        TextView countText;
        int countTextView = 2131427471;
        // countText is checked last, so its absence is reported only when the other five children
        // exist.
        countText = ViewBindings.findChildViewById(rootView, countTextView);
        if (countText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(countTextView)
                )
            );
        }

        // The cast comes after all lookups. A root that is not a ConstraintLayout throws
        // ClassCastException here.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // container fills both the first and last parameters, rootView and container.
        return new PostDetailBinding2(
            container,
            titleText,
            subtitleText,
            divider,
            commentList,
            relatedList,
            countText,
            container
        );
    }
}
