/*
 * Binds a ConstraintLayout-rooted layout that holds an included header, a RecyclerView and a
 * ProgressBar. inflate builds the view tree and hands its root to bind. bind finds each child by
 * id in a fixed order, wraps the header's view in its own binding type, and throws naming the
 * first id that is absent. The header is exposed as a nested binding and not as a raw view, so
 * callers reach its children through includedHeader.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Nested binding built from the included header's root view, not the view itself.
   */
  @NonNull
  public final IncludedHeaderBinding includedHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private IncludedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedHeaderBinding includedHeader, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootLayout = rootView;
    this.includedHeader = includedHeader;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives this layout's root; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(2131624174, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named.
    int id;
    missingId: {
      id = 2131429863;
      // Fetched as a plain View and handed whole to IncludedHeaderBinding.bind. That call runs
      // before the remaining lookups, so anything it throws ends this bind before recyclerView and
      // progressBar are checked.
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      IncludedHeaderBinding binding_includedHeader = IncludedHeaderBinding.bind(includedHeader);

      id = 2131429864;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131429865;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type shows up as
      // ClassCastException only when all three ids are present.
      return new IncludedListBinding((ConstraintLayout) rootView, binding_includedHeader,
          recyclerView, progressBar);
    }
    // id still holds the lookup that broke out, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
