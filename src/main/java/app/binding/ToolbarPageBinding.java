/*
 * Binds the toolbar_page layout: a CoordinatorLayout root holding a nested coordinator, a toolbar,
 * a pager, a progress bar, content and empty-state views, paired text and shadow views, an action
 * row and an included sub-layout. bind looks up fourteen IDs in a fixed order, stops at the first
 * missing one and throws a NullPointerException with its resource name. The included sub-layout is
 * found as a plain View and handed to IncludeBinding.bind. Its own children are then resolved by
 * that class and reached through includedBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.browser.views.ShadowLayout;
import com.zenderia.app.view.DcToolbar;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import kr.better.widget.BetterTextView;

public final class ToolbarPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A CoordinatorLayout found by ID under the root and held in its own field, apart from rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BetterTextView primaryText;

  @NonNull
  public final ShadowLayout primaryShadow;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final BetterTextView secondaryText;

  @NonNull
  public final ShadowLayout secondaryShadow;

  /**
   * Group is a ConstraintLayout helper that applies visibility to the views it references; it is
   * found by ID like any other view.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerViewPager pager;

  @NonNull
  public final DcToolbar toolbar;

  /**
   * Not a view but the binding object for the included layout, which bind builds from the view
   * with ID included_binding.
   */
  @NonNull
  public final IncludeBinding includedBinding;

  /**
   * Private; bind supplies every argument after its null checks, including the already-built
   * included binding.
   */
  private ToolbarPageBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final CoordinatorLayout coordinator, @NonNull final TextView titleText,
      @NonNull final BetterTextView primaryText, @NonNull final ShadowLayout primaryShadow,
      @NonNull final LinearLayout actionRow, @NonNull final BetterTextView secondaryText,
      @NonNull final ShadowLayout secondaryShadow, @NonNull final Group contentGroup,
      @NonNull final TextView emptyText, @NonNull final ConstraintLayout contentLayout,
      @NonNull final ProgressBar progress, @NonNull final RecyclerViewPager pager,
      @NonNull final DcToolbar toolbar, @NonNull final IncludeBinding includedBinding) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.titleText = titleText;
    this.primaryText = primaryText;
    this.primaryShadow = primaryShadow;
    this.actionRow = actionRow;
    this.secondaryText = secondaryText;
    this.secondaryShadow = secondaryShadow;
    this.contentGroup = contentGroup;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.progress = progress;
    this.pager = pager;
    this.toolbar = toolbar;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.toolbar_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ToolbarPageBinding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id naming that view, and only a
    // complete set of fourteen reaches the return inside. If progress is absent, for example,
    // pager, toolbar and the included view are never searched, and the message names progress.
    missingId: {
      id = R.id.coordinator;
      final CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primary_text;
      final BetterTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.primary_shadow;
      final ShadowLayout primaryShadow = ViewBindings.findChildViewById(rootView, id);
      if (primaryShadow == null) {
        break missingId;
      }

      id = R.id.action_row;
      final LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      final BetterTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.secondary_shadow;
      final ShadowLayout secondaryShadow = ViewBindings.findChildViewById(rootView, id);
      if (secondaryShadow == null) {
        break missingId;
      }

      id = R.id.content_group;
      final Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.empty_text;
      final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      final ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.pager;
      final RecyclerViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.included_binding;
      // Looked up as a generic View because only its presence is checked here; its typed wrapper
      // comes from the next step.
      final View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // The included layout's own lookups are delegated to IncludeBinding.bind, which runs only
      // after the included root has been found. A missing included root is therefore reported here
      // under its own ID rather than inside that call.
      final IncludeBinding binding_includedBinding = IncludeBinding.bind(includedBinding);

      // The root is cast to CoordinatorLayout only now, after all lookups, so a root of another
      // type throws ClassCastException at this point.
      return new ToolbarPageBinding((CoordinatorLayout) rootView, coordinator, titleText,
          primaryText, primaryShadow, actionRow, secondaryText, secondaryShadow, contentGroup,
          emptyText, contentLayout, progress, pager, toolbar, binding_includedBinding);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
