/*
 * Exposes the layout views of a post screen through getters. The @NotNull getters must always
 * return a view. getOptionalFrame and getOptionalView may return null, so callers must check them
 * first. getHeaderBinding hands out a binding object instead of a single view.
 */
package com.zenderia.app.post;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zenderia.app.view.ContentProgressBar;
import com.zenderia.app.view.HackyDrawerLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PostLayoutHost {
    @NotNull
    CoordinatorLayout getMainCoordinator();

    @NotNull
    CoordinatorLayout getTertiaryCoordinator();

    @NotNull
    CoordinatorLayout getRoot();

    @NotNull
    CoordinatorLayout getContentCoordinator();

    @NotNull
    FrameLayout getContentFrame();

    @Nullable
    FrameLayout getOptionalFrame();

    @NotNull
    ContentProgressBar getProgressBar();

    @NotNull
    PostBindings.SideMenuBinding getHeaderBinding();

    @NotNull
    HackyDrawerLayout getSecondaryDrawer();

    @NotNull
    FrameLayout getSecondaryFrame();

    @NotNull
    HackyDrawerLayout getDrawerLayout();

    @NotNull
    CoordinatorLayout getSecondaryCoordinator();

    @Nullable
    View getOptionalView();
}
