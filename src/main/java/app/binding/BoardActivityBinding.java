/*
 * Binds the board_activity layout to typed fields for its app bar, list area, toolbar, quick-post
 * and tab containers, and a mask view. Inflation goes through the inflate overloads into bind.
 * bind resolves fourteen child ids in order and takes one more field straight from the root. It
 * throws a NullPointerException naming the first id it cannot find. The fields of the resulting
 * binding are final and point to views inside the same CoordinatorLayout tree that getRoot
 * returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class BoardActivityBinding implements ViewBinding {
    /**
     * Holds the same object as bbsapp, since bind fills both from one root; any state changed
     * through one is visible through the other.
     */
    @NonNull private final CoordinatorLayout rootView;

    @NonNull public final AppBarLayout appbar;

    /**
     * Typed as a plain View, so any widget class under R.id.appbar_left is accepted with no cast
     * failure possible.
     */
    @NonNull public final View appbarLeft;

    @NonNull public final ImageView appbarLogo;

    @NonNull public final TextView appbarTitle;

    @NonNull public final TextView appbarTitle2;

    @NonNull public final View appbarUnderline;

    @NonNull public final ConstraintLayout bbsInputArea;

    @NonNull public final RecyclerView bbsList;

    @NonNull public final TextView bbsNoListText;

    /**
     * Always the identical object that getRoot returns, so callers may use either one.
     */
    @NonNull public final CoordinatorLayout bbsapp;

    @NonNull public final FrameLayout bbsappView;

    /**
     * The view under R.id.bbsapp_view_toolbar must be a DcToolbar or a subclass, or the assignment
     * in bind throws a ClassCastException.
     */
    @NonNull public final DcToolbar bbsappViewToolbar;

    @NonNull public final ConstraintLayout bbsquickpost;

    @NonNull public final ConstraintLayout bbstab;

    @NonNull public final View mask;

    /**
     * Only bind calls this constructor. It copies the references as given, with bbsapp passed the
     * same object as rootView.
     */
    private BoardActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull View appbarLeft, @NonNull ImageView appbarLogo,
            @NonNull TextView appbarTitle, @NonNull TextView appbarTitle2,
            @NonNull View appbarUnderline, @NonNull ConstraintLayout bbsInputArea,
            @NonNull RecyclerView bbsList, @NonNull TextView bbsNoListText,
            @NonNull CoordinatorLayout bbsapp, @NonNull FrameLayout bbsappView,
            @NonNull DcToolbar bbsappViewToolbar, @NonNull ConstraintLayout bbsquickpost,
            @NonNull ConstraintLayout bbstab, @NonNull View mask) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.appbarLeft = appbarLeft;
        this.appbarLogo = appbarLogo;
        this.appbarTitle = appbarTitle;
        this.appbarTitle2 = appbarTitle2;
        this.appbarUnderline = appbarUnderline;
        this.bbsInputArea = bbsInputArea;
        this.bbsList = bbsList;
        this.bbsNoListText = bbsNoListText;
        this.bbsapp = bbsapp;
        this.bbsappView = bbsappView;
        this.bbsappViewToolbar = bbsappViewToolbar;
        this.bbsquickpost = bbsquickpost;
        this.bbstab = bbstab;
        this.mask = mask;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container LayoutParams and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoardActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for LayoutParams. Attaching happens separately below, so the
        // value passed to bind is the layout's own CoordinatorLayout and not the parent.
        View root = inflater.inflate(R.layout.board_activity, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoardActivityBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so a break leaves the missing view's id
        // for the error message.
        int id;
        // Any break out of this block skips the return and falls through to the throw below.
        missingId: {
            id = R.id.appbar;
            // Only descendants of rootView are searched; a null result means no view in the tree
            // carries the id.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.appbar_left;
            View appbarLeft = ViewBindings.findChildViewById(rootView, id);
            if (appbarLeft == null) {
                break missingId;
            }

            id = R.id.appbar_logo;
            ImageView appbarLogo = ViewBindings.findChildViewById(rootView, id);
            if (appbarLogo == null) {
                break missingId;
            }

            id = R.id.appbar_title;
            TextView appbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (appbarTitle == null) {
                break missingId;
            }

            id = R.id.appbar_title2;
            TextView appbarTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (appbarTitle2 == null) {
                break missingId;
            }

            id = R.id.appbar_underline;
            View appbarUnderline = ViewBindings.findChildViewById(rootView, id);
            if (appbarUnderline == null) {
                break missingId;
            }

            id = R.id.bbs_input_area;
            ConstraintLayout bbsInputArea = ViewBindings.findChildViewById(rootView, id);
            if (bbsInputArea == null) {
                break missingId;
            }

            id = R.id.bbs_list;
            RecyclerView bbsList = ViewBindings.findChildViewById(rootView, id);
            if (bbsList == null) {
                break missingId;
            }

            id = R.id.bbs_no_list_text;
            TextView bbsNoListText = ViewBindings.findChildViewById(rootView, id);
            if (bbsNoListText == null) {
                break missingId;
            }

            // bbsapp is the root view itself
            CoordinatorLayout bbsapp = (CoordinatorLayout) rootView;

            // The cast just above has already run, so a root that is not a CoordinatorLayout fails
            // with a ClassCastException before this lookup and before any later id is checked.
            id = R.id.bbsapp_view;
            FrameLayout bbsappView = ViewBindings.findChildViewById(rootView, id);
            if (bbsappView == null) {
                break missingId;
            }

            id = R.id.bbsapp_view_toolbar;
            DcToolbar bbsappViewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (bbsappViewToolbar == null) {
                break missingId;
            }

            id = R.id.bbsquickpost;
            ConstraintLayout bbsquickpost = ViewBindings.findChildViewById(rootView, id);
            if (bbsquickpost == null) {
                break missingId;
            }

            id = R.id.bbstab;
            ConstraintLayout bbstab = ViewBindings.findChildViewById(rootView, id);
            if (bbstab == null) {
                break missingId;
            }

            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            // Casts rootView a second time; by this point the earlier cast has succeeded, so this
            // cast cannot fail.
            return new BoardActivityBinding((CoordinatorLayout) rootView, appbar, appbarLeft,
                    appbarLogo, appbarTitle, appbarTitle2, appbarUnderline, bbsInputArea, bbsList,
                    bbsNoListText, bbsapp, bbsappView, bbsappViewToolbar, bbsquickpost, bbstab, mask);
        }
        // getResourceName gives the full resource name of the missing id. For example, if only
        // mask is absent, thirteen lookups succeed and the message names mask.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
