/*
 * Binds a screen layout whose CoordinatorLayout root holds an AppBarLayout, a Toolbar, two
 * ProgressBars, two FrameLayouts, a RelativeLayout and a plain View, all exposed as final fields.
 * The inflate overloads create the layout from its resource and pass the root to bind. bind
 * resolves eight children by id in ascending id order, stops at the first one absent and throws
 * with its resource name. cdMainContent is not a child but the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarScreenBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * This is the same object as rootView, filled in bind by casting the root.
     */
    @NonNull
    public final CoordinatorLayout cdMainContent;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FrameLayout frameContainerMobile;

    /**
     * pbProgress and pbProgressBar are two distinct views with different ids, and both must exist
     * for bind to succeed.
     */
    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final ProgressBar pbProgressBar;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final View sep;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull CoordinatorLayout cdMainContent, @NonNull FrameLayout frameContainer,
            @NonNull FrameLayout frameContainerMobile, @NonNull ProgressBar pbProgress,
            @NonNull ProgressBar pbProgressBar, @NonNull RelativeLayout relativeLayout, @NonNull View sep,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.cdMainContent = cdMainContent;
        this.frameContainer = frameContainer;
        this.frameContainerMobile = frameContainerMobile;
        this.pbProgress = pbProgress;
        this.pbProgressBar = pbProgressBar;
        this.relativeLayout = relativeLayout;
        this.sep = sep;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches by itself; addView attaches only when the flag is true and
        // then needs a non-null parent.
        View root = inflater.inflate(2131624070, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarScreenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Ids are checked in increasing order. If the view for 2131427605 is present but the
            // one for 2131427726 is not, id still holds 2131427726 at the break, and the exception
            // names that resource.
            id = 2131427605;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = 2131427726;
            ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            // The root is taken by a cast between two lookups, because findChildViewById searches
            // only below rootView. A root that is not a CoordinatorLayout throws
            // ClassCastException here, after appBarLayout and pbProgress were already found.
            CoordinatorLayout cdMainContent = (CoordinatorLayout) rootView;

            id = 2131428854;
            // sep is requested as a plain View, so any view class carrying this id is accepted.
            View sep = ViewBindings.findChildViewById(rootView, id);
            if (sep == null) {
                break missingId;
            }

            id = 2131430696;
            ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (pbProgressBar == null) {
                break missingId;
            }

            id = 2131431684;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131431743;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131431935;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = 2131432080;
            FrameLayout frameContainerMobile = ViewBindings.findChildViewById(rootView, id);
            if (frameContainerMobile == null) {
                break missingId;
            }

            // rootView and cdMainContent receive the same object, and every other argument has
            // passed its null check.
            return new ToolbarScreenBinding((CoordinatorLayout) rootView, appBarLayout, cdMainContent,
                    frameContainer, frameContainerMobile, pbProgress, pbProgressBar, relativeLayout, sep, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
