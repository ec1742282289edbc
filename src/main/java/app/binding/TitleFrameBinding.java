/*
 * Binds a ConstraintLayout root with a centerTitle TextView and a FrameLayout contentArea. bind
 * resolves the title and then the content area by id. If either is missing, it throws a
 * NullPointerException naming that id; otherwise it wraps both together with the root. The inflate
 * overloads produce the tree and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerTitle;

  /**
   * Only the reference is stored. This class adds nothing to the content area.
   */
  @NonNull
  public final FrameLayout contentArea;

  private TitleFrameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView centerTitle,
      @NonNull FrameLayout contentArea) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.contentArea = contentArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleFrameBinding bind(@NonNull View rootView) {
    int id;
    // If centerTitle is missing, the break skips the contentArea lookup, so only the title's id is
    // reported.
    missingId: {
      id = 2131429182;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = 2131429183;
      FrameLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TitleFrameBinding((ConstraintLayout) rootView, centerTitle, contentArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TitleFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind gets the root itself. Whether it joins parent is decided
    // just below.
    View root = inflater.inflate(2131624362, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
