/*
 * Holds references to the six required children of a FrameLayout root: three text views, an
 * EditText, a ProgressBar and a ConstraintLayout. inflate produces the tree and hands it to bind.
 * bind checks each child by id in declaration order and constructs the holder only when all six
 * exist. A missing child ends the lookup with a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditorBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView fieldCounter;

  @NonNull
  public final EditText fieldEdit;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout progressPanel;

  private EditorBinding2(@NonNull FrameLayout rootView, @NonNull TextView desc, @NonNull TextView error,
      @NonNull TextView fieldCounter, @NonNull EditText fieldEdit, @NonNull ProgressBar loading,
      @NonNull ConstraintLayout progressPanel) {
    this.rootView = rootView;
    this.desc = desc;
    this.error = error;
    this.fieldCounter = fieldCounter;
    this.fieldEdit = fieldEdit;
    this.loading = loading;
    this.progressPanel = progressPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorBinding2 bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still holding that child's id, so the message reports
    // exactly the first missing view. For example, if fieldEdit is absent, desc, error and
    // fieldCounter were found and the loading and progressPanel lookups never run.
    missingId: {
      id = 2131429476;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = 2131429477;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = 2131429478;
      TextView fieldCounter = ViewBindings.findChildViewById(rootView, id);
      if (fieldCounter == null) {
        break missingId;
      }

      id = 2131429479;
      // The lookup result is assigned to EditText, so a view with this id of another class throws
      // ClassCastException rather than the missing-view error.
      EditText fieldEdit = ViewBindings.findChildViewById(rootView, id);
      if (fieldEdit == null) {
        break missingId;
      }

      id = 2131429480;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = 2131429481;
      ConstraintLayout progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      // The root must be a FrameLayout. A root of another type fails here even though every child
      // was found.
      return new EditorBinding2((FrameLayout) rootView, desc, error, fieldCounter, fieldEdit,
          loading, progressPanel);
    }
    // Reached only by a break. The resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditorBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent without attaching, so layout parameters come from parent when one is
    // given and the returned view is the root itself. The following check adds it to parent when
    // requested.
    View root = inflater.inflate(2131624193, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
