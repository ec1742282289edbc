/*
 * Holds typed references to the views of one inflated layout whose root is a CoordinatorLayout, so
 * callers reach the app bar, texts, frame, icon, list and toolbar without repeated lookups. Both
 * inflate overloads create the layout and pass its root to bind. bind finds each required child in
 * a fixed order and calls the private constructor only when all nine were found, so every instance
 * is complete. The fields are final and are set once.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class BoardListBinding implements ViewBinding {
    /**
     * The view given to bind, reached through getRoot; the nine public fields refer to views found
     * beneath it.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final DcToolbar toolbar;

    /**
     * Only bind calls this, after every lookup succeeded; arguments are assigned purely by
     * position, so the order here must match the call in bind.
     */
    private BoardListBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull DcToolbar dcToolbar) {
        this.rootLayout = coordinatorLayout;
        this.appBar = appBarLayout;
        this.titleText = textView;
        this.contentFrame = frameLayout;
        this.emptyText = textView2;
        this.emptyIcon = imageView;
        this.recyclerView = recyclerView2;
        this.footerText = textView3;
        this.headerText = textView4;
        this.toolbar = dcToolbar;
    }

    @NonNull
    public static BoardListBinding bind(@NonNull View view) {
        // i holds the ID of the lookup in progress, so the throw below names the view that was
        // missing; e.g. if the app bar and title are found but the frame is not, i still holds the
        // third ID when control leaves the nested ifs.
        int i = 2131430258;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = 2131430260;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = 2131430261;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = 2131430262;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = 2131430263;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = 2131430264;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView2 != null) {
                                i = 2131430265;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = 2131430266;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = 2131430268;
                                        DcToolbar dcToolbar = (DcToolbar) ViewBindings.findChildViewById(view, i);
                                        if (dcToolbar != null) {
                                            // The root is cast, not looked up, so a root that is
                                            // not a CoordinatorLayout throws ClassCastException
                                            // here rather than the missing-view exception.
                                            return new BoardListBinding((CoordinatorLayout) view, appBarLayout, textView, frameLayout, textView2, imageView, recyclerView2, textView3, textView4, dcToolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; later lookups never run, so only the first missing
        // view in order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** The post head settings screen's save button: the footer text. */
    @NonNull
    public TextView getPostHeadSettingSave() {
        // Returns the same object as the public footerText field, so both names reach one view.
        return footerText;
    }

    @NonNull
    public static BoardListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout attributes are not applied at this point.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BoardListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with false applies the parent's layout params without attaching; when
        // z is true the parent must be non-null, and it gains the view before bind runs, so the
        // view stays attached even if bind throws.
        View inflate = layoutInflater.inflate(2131624013, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootLayout;
    }
}
