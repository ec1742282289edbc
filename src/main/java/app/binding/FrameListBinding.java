/*
 * Binds a layout with a FrameLayout root holding a header text, an inner frame and a RecyclerView,
 * and gives callers typed, non-null references to them. inflate delegates to inflateWithParent,
 * which inflates the layout and can add the root to a parent before handing it to bind. bind is
 * the single place where children are resolved and the instance is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FrameListBinding(@NonNull FrameLayout rootLayout, @NonNull TextView headerView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FrameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FrameListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent throws at addView; otherwise the inflated
    // view is left unattached for the caller to place.
    View view = inflater.inflate(2131624208, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FrameListBinding bind(@NonNull View view) {
    int id;
    // On a failed lookup, control leaves the block with id still set to the searched id;
    // getResourceName turns it into a readable name for the NullPointerException.
    missingId: {
      id = 2131431244;
      TextView headerView = ViewBindings.findChildViewById(view, id);
      if (headerView == null) {
        break missingId;
      }

      id = 2131431245;
      FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131431246;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a FrameLayout; any other root type
      // throws ClassCastException.
      return new FrameListBinding((FrameLayout) view, headerView, frameLayout, recyclerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
