/*
 * Collects the views of the app_bar_screen layout into one object of typed, non-null references;
 * the layout's root must be a CoordinatorLayout. Callers either pass an inflated view to bind, or
 * call inflate or inflateWithParent, which inflate the layout and then call bind. bind looks up
 * fifteen child ids in a fixed order. It either builds the object with every reference set or
 * throws at the first id it cannot find, so a returned binding never holds a partial set. The
 * object keeps nothing but these references; all visible state lives in the views themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarScreenBinding2 implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it already typed as
     * CoordinatorLayout so callers need no cast.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView summaryText;

    /**
     * Calling inflate on a ViewStub takes it out of its parent, so after that this reference
     * points at a detached stub and not at the inflated content.
     */
    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final DcToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already found every argument under the
     * same root.
     */
    private AppBarScreenBinding2(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ImageView logoImage, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView countText, @NonNull CheckBox checkBox,
            @NonNull TextView dateText, @NonNull TextView descriptionText,
            @NonNull View divider, @NonNull TextView subtitleText,
            @NonNull TextView summaryText, @NonNull ViewStub emptyStub,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
            @NonNull Guideline guideline, @NonNull DcToolbar toolbar) {
        this.root = rootView;
        this.appBar = appBar;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.checkBox = checkBox;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.emptyStub = emptyStub;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.guideline = guideline;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppBarScreenBinding2 bind(@NonNull View rootView) {
        // Declared outside the labeled block so the failure path after the block can still read
        // which lookup failed.
        int id;
        // Each step sets id before its search and leaves this block on null. The return at the end
        // runs only when all fifteen views are found; any break falls through to the throw below.
        missingId: {
            id = R.id.app_bar;
            // findChildViewById searches the children of rootView, not rootView itself. Its result
            // is cast to the declared type at this assignment, so a view that has this id but a
            // different class fails here with ClassCastException and never reaches the null check.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The order of lookups matters only for the error message: if both logo_image and
            // toolbar are absent, the message names logo_image because it is checked first.
            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // Typed as a plain View, so a view of any class with this id passes.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.summary_text;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.empty_stub;
            ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
            if (emptyStub == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // Checked last, so toolbar is reported missing only when every earlier id was found.
            id = R.id.toolbar;
            DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the root is a CoordinatorLayout. A root of another class fails here
            // with ClassCastException, after all fifteen lookups have already succeeded.
            return new AppBarScreenBinding2((CoordinatorLayout) rootView, appBar, logoImage,
                    contentLayout, countText, checkBox, dateText, descriptionText, divider,
                    subtitleText, summaryText, emptyStub, recyclerView, titleText, guideline,
                    toolbar);
        }
        // Reached only through a break, so id holds the first missing id; getResourceName turns it
        // into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException; bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AppBarScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes have no parent to resolve against
        // when it is inflated.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static AppBarScreenBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root and not the parent;
        // when a parent is given, it still supplies the layout params for that root.
        View root = inflater.inflate(R.layout.app_bar_screen, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after the attach, so a missing id throws while the root is already added to
        // parent.
        return bind(root);
    }
}
