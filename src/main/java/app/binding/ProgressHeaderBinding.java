/*
 * Keeps a ConstraintLayout root together with a divider view, a header TextView and a ProgressBar.
 * bind resolves those three by id in that order, stops at the first one that is missing and throws
 * a NullPointerException carrying its resource name. inflate creates the tree and calls bind. The
 * holder has no state beyond these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View headerBottomDivider;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar loading;

  private ProgressHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View headerBottomDivider,
      @NonNull TextView headerText, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.headerBottomDivider = headerBottomDivider;
    this.headerText = headerText;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups leave this block by break and carry the last assigned id to the error path.
    // For example, a missing headerText skips the loading lookup entirely.
    missingId: {
      id = 2131429208;
      View headerBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomDivider == null) {
        break missingId;
      }

      id = 2131429209;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131429210;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. A root of another type fails here after all children
      // were found.
      return new ProgressHeaderBinding((ConstraintLayout) rootView, headerBottomDivider, headerText,
          loading);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProgressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the root, and it can still be added
    // to parent just below.
    View root = inflater.inflate(2131624518, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
