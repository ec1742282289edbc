/*
 * Binds the recycler_list layout, a ConstraintLayout root with a label TextView and a RecyclerView
 * list, and gives callers both views as fields. inflate passes the inflated root to bind, which
 * checks both IDs before building the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView list;

  private RecyclerListBinding4(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView label, @NonNull final RecyclerView list) {
    this.rootView = rootView;
    this.label = label;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding4 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding4 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding4 bind(@NonNull final View rootView) {
    // Tracks the last ID looked up. It stays R.id.label if the label is absent and becomes
    // R.id.list only once the label has been found.
    int id;

    id = R.id.label;
    final TextView label = ViewBindings.findChildViewById(rootView, id);
    // The nested checks act as an early exit: construction is reached only when both lookups
    // succeed, and every other path falls through to the error below with id naming the first
    // missing view. For example, with the label present and the list absent, id ends as R.id.list.
    if (label != null) {
      id = R.id.list;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list != null) {
        return new RecyclerListBinding4((ConstraintLayout) rootView, label, list);
      }
    }

    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
