/*
 * Binds a CoordinatorLayout list screen with an app bar, a toolbar, a progress bar, an empty-state
 * container with its text, and a RecyclerView. inflate creates the tree and delegates to bind.
 * bind resolves six children by id in a fixed order and stops at the first absent one, throwing
 * with its resource name. Otherwise it builds the holder with every field set. The progress bar,
 * the empty views and the list are all exposed together, so the code using this holder chooses
 * which of them is shown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class ProgressListBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DcToolbar toolbar;

  /**
   * Parameters follow the lookup order in bind, not the field declaration order; fields are
   * assigned by name, so each ends up correct as long as the call in bind matches this signature.
   */
  private ProgressListBinding2(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull DcToolbar toolbar, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout emptyContainer, @NonNull TextView emptyText,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this layout's root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(2131624020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressListBinding2 bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // earliest one in this sequence.
      id = 2131428682;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131428700;
      DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131429369;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131429371;
      // Must be a LinearLayout; a view of another class with this id throws ClassCastException at
      // this assignment, not the missing-view message.
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = 2131431168;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131431169;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast happens last and throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ProgressListBinding2((CoordinatorLayout) rootView, appBar, toolbar,
          progressBar, emptyContainer, emptyText, recyclerView);
    }
    // id still holds the lookup that broke out, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
