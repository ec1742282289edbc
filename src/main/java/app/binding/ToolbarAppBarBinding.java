/*
 * Wraps a CoordinatorLayout root holding an app bar, a toolbar and a content frame, and also
 * exposes the root as container. inflate, inflateWithParent and direct callers all reach bind,
 * which finds the three children, reuses the root for container, and only then builds the
 * instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarAppBarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same object as getRoot's result; bind casts the root view for it instead of searching, because
   * findChildViewById skips the view itself.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final DcToolbar toolbar;

  private ToolbarAppBarBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout contentFrame, @NonNull CoordinatorLayout container,
      @NonNull DcToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToolbarAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ToolbarAppBarBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw; otherwise the root stays
    // detached for the caller.
    View view = inflater.inflate(2131624002, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ToolbarAppBarBinding bind(@NonNull View view) {
    int id;
    // The id of the current lookup is kept in id, so a missing app bar, content frame or toolbar,
    // checked in that order, is named in the exception.
    missingId: {
      id = 2131429732;
      AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131429733;
      FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Cast between lookups: a root of another type throws ClassCastException after the app bar
      // and frame are found and before the toolbar is looked up.
      CoordinatorLayout container = (CoordinatorLayout) view;

      id = 2131429735;
      DcToolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarAppBarBinding((CoordinatorLayout) view, appBar, contentFrame, container,
          toolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
