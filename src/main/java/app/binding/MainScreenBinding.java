/*
 * Binds the main screen layout: a CoordinatorLayout holding an app bar with a toolbar, a header,
 * an info block, a list with a fast scroller, a container frame and a footer. bind resolves
 * fourteen children in a fixed order, stops at the first one that is absent, and throws with its
 * resource name. It builds the binding only when all fourteen are found. Several field names
 * differ from the ids they are filled from, so the constructor and bind together show which view
 * each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.google.android.material.appbar.AppBarLayout;

import kr.better.widget.BetterTextView;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appbarLayout;
    /**
     * Filled from R.id.info_barrier.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final FastScroller fastScroller;
    /**
     * Filled from R.id.main_sub.
     */
    @NonNull
    public final TextView headerSub;
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * Filled from R.id.discription_layout, looked up as a BetterTextView.
     */
    @NonNull
    public final BetterTextView headerText;
    /**
     * Filled from R.id.my_gall.
     */
    @NonNull
    public final ConstraintLayout infoLayout;
    /**
     * Filled from R.id.discription_text.
     */
    @NonNull
    public final BetterTextView infoText;
    /**
     * Filled from R.id.discription_thumb.
     */
    @NonNull
    public final ImageView infoView;
    @NonNull
    public final LinearLayout layoutFooter;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final DcToolbar toolbar;
    /**
     * Filled from R.id.main_text. It is declared last but is the seventh constructor argument,
     * between headerSub and headerLayout.
     */
    @NonNull
    public final TextView toolbarTitle;

    /**
     * The parameter order follows bind's lookup order, not the field declaration order. textView
     * becomes headerSub and textView2 becomes toolbarTitle, so swapping two same-typed arguments
     * would compile and silently bind the wrong view.
     */
    private MainScreenBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier2, @NonNull FrameLayout frameLayout, @NonNull FastScroller fastScroller2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout, @NonNull BetterTextView betterTextView, @NonNull ConstraintLayout constraintLayout, @NonNull BetterTextView betterTextView2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView2, @NonNull DcToolbar dcToolbar) {
        this.rootView = coordinatorLayout;
        this.appbarLayout = appBarLayout;
        this.barrier = barrier2;
        this.containerLayout = frameLayout;
        this.fastScroller = fastScroller2;
        this.headerSub = textView;
        this.toolbarTitle = textView2;
        this.headerLayout = linearLayout;
        this.headerText = betterTextView;
        this.infoLayout = constraintLayout;
        this.infoText = betterTextView2;
        this.infoView = imageView;
        this.layoutFooter = linearLayout2;
        this.recyclerView = recyclerView2;
        this.toolbar = dcToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View view) {
        // i is set before each lookup, so the exception names the first missing child. For
        // example, if recycler_view is absent, the eleven earlier lookups succeed, i holds
        // R.id.recycler_view when the throw is reached, and toolbar is never looked up.
        int i = R.id.appbar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar_layout);
        if (appBarLayout != null) {
            i = R.id.info_barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.info_barrier);
            if (barrier != null) {
                i = R.id.container_layout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container_layout);
                if (frameLayout != null) {
                    i = R.id.fast_scroller;
                    FastScroller fastScroller2 = (FastScroller) ViewBindings.findChildViewById(view, R.id.fast_scroller);
                    if (fastScroller2 != null) {
                        i = R.id.main_sub;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.main_sub);
                        if (textView != null) {
                            i = R.id.main_text;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.main_text);
                            if (textView2 != null) {
                                i = R.id.header_layout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.header_layout);
                                if (linearLayout != null) {
                                    i = R.id.discription_layout;
                                    BetterTextView betterTextView = (BetterTextView) ViewBindings.findChildViewById(view, R.id.discription_layout);
                                    if (betterTextView != null) {
                                        i = R.id.my_gall;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.my_gall);
                                        if (constraintLayout != null) {
                                            i = R.id.discription_text;
                                            BetterTextView betterTextView2 = (BetterTextView) ViewBindings.findChildViewById(view, R.id.discription_text);
                                            if (betterTextView2 != null) {
                                                i = R.id.discription_thumb;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.discription_thumb);
                                                if (imageView != null) {
                                                    i = R.id.layout_footer;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_footer);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.recycler_view;
                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                                        if (recyclerView2 != null) {
                                                            i = R.id.toolbar;
                                                            DcToolbar dcToolbar = (DcToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                            if (dcToolbar != null) {
                                                                // The root is cast to CoordinatorLayout without a
                                                                // check, so a root of another type fails with
                                                                // ClassCastException after all fourteen lookups
                                                                // succeed.
                                                                return new MainScreenBinding((CoordinatorLayout) view, appBarLayout, barrier, frameLayout, fastScroller2, textView, textView2, linearLayout, betterTextView, constraintLayout, betterTextView2, imageView, linearLayout2, recyclerView2, dcToolbar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters; when z is true the view is added to
        // viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_main_screen, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
