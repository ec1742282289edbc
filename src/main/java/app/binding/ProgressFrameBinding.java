/*
 * Holds typed references to the views of the progress_frame layout, so callers can reach them
 * without repeated lookups. Instances come only from bind, which both inflate overloads call after
 * inflating the layout. bind finds each child by id in a fixed order and fails on the first one
 * that is missing. The root must be a ConstraintLayout, and the container field is that same root
 * object cast again, so getRoot and container return one view. All fields are final and set once,
 * so a binding refers to exactly one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class ProgressFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView overlayIcon;

  /**
   * Private, so only bind creates bindings. bind calls this only after every lookup has returned a
   * non-null view.
   */
  private ProgressFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView topIcon,
      @NonNull ImageView bottomIcon, @NonNull TextView titleText, @NonNull Barrier topBarrier,
      @NonNull TextView subtitleText, @NonNull Barrier bottomBarrier,
      @NonNull FrameLayout frameContainer, @NonNull ProgressBar progressBar,
      @NonNull ImageView overlayIcon) {
    this.rootView = rootView;
    this.container = container;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.titleText = titleText;
    this.topBarrier = topBarrier;
    this.subtitleText = subtitleText;
    this.bottomBarrier = bottomBarrier;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
    this.overlayIcon = overlayIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and gets no layout params
    // from a parent; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the explicit addView below. An attachToParent of true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.progress_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFrameBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.top_icon;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when none has the id. A non-ViewGroup root therefore fails on this first
      // lookup, and the error names top_icon.
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.bottom_icon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.overlay_icon;
      ImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      return new ProgressFrameBinding((ConstraintLayout) rootView, container, topIcon, bottomIcon,
          titleText, topBarrier, subtitleText, bottomBarrier, frameContainer, progressBar,
          overlayIcon);
    }
    // Reached only through a break, with id still holding the first lookup that came back null.
    // For example, if bottom_icon is absent, id is R.id.bottom_icon, no later lookup runs, and the
    // message ends with its id/bottom_icon resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
