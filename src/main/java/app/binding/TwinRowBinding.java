/*
 * Binds a ConstraintLayout-rooted layout made of two LinearLayout rows, each paired with a
 * TextView. inflate builds the tree from the layout resource and delegates to bind. bind finds
 * row1, text1, row2 and text2 in that order and builds the binding only if all four exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwinRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field points at the view found under its own id in bind; the binding adds no link between
   * a row and its text.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final TextView text2;

  private TwinRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout row1,
      @NonNull TextView text1, @NonNull LinearLayout row2, @NonNull TextView text2) {
    this.rootView = rootView;
    this.row1 = row1;
    this.text1 = text1;
    this.row2 = row2;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwinRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller must add getRoot() to a hierarchy
    // before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwinRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624144, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, so parent must be non-null here or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwinRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so that a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131428464;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = 2131428465;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131428466;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = 2131428467;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException after all four children were found.
      return new TwinRowBinding((ConstraintLayout) rootView, row1, text1, row2, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
