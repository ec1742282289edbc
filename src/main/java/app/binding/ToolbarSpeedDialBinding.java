/*
 * Holds typed references to nineteen child views of the toolbar_speed_dial layout under a
 * CoordinatorLayout root. These include an app bar, a DcToolbar, a speed-dial view with its
 * overlay, an add button, a recycler list with progress and empty-state views, and a search input
 * with two icons. The inflate overloads create the root and pass it to bind. bind resolves every
 * child in the fixed order below and builds the instance through the private constructor when all
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

/**
 * Fields are public and final, so callers read views directly and cannot swap them. Each field is
 * non-null because bind calls the constructor only after all nineteen lookups pass.
 */
public final class ToolbarSpeedDialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SpeedDialOverlayLayout speedDialOverlay;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View separator;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final DcToolbar toolbar;

  /**
   * Parameter order mirrors the lookup order in bind. Several TextView, View, ImageView and
   * ConstraintLayout parameters sit side by side, so a reordering mistake still compiles.
   */
  private ToolbarSpeedDialBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout contentLayout, @NonNull SpeedDialOverlayLayout speedDialOverlay,
      @NonNull SpeedDialView speedDial, @NonNull FloatingActionButton addButton,
      @NonNull TextView titleText, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView subtitleText, @NonNull View divider, @NonNull TextView countText,
      @NonNull View separator, @NonNull RecyclerView listView, @NonNull ProgressBar progressBar,
      @NonNull TextView emptyText, @NonNull ImageView searchIcon, @NonNull ImageView closeIcon,
      @NonNull EditText searchInput, @NonNull ConstraintLayout footerLayout,
      @NonNull DcToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.speedDialOverlay = speedDialOverlay;
    this.speedDial = speedDial;
    this.addButton = addButton;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.countText = countText;
    this.separator = separator;
    this.listView = listView;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.searchIcon = searchIcon;
    this.closeIcon = closeIcon;
    this.searchInput = searchInput;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so coordinator-specific calls
   * need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSpeedDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout parameters, so a caller adding
    // it to a container later must supply those itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSpeedDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which
    // bind needs because it casts that root to CoordinatorLayout.
    View root = inflater.inflate(R.layout.toolbar_speed_dial, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSpeedDialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A view that exists but has the wrong class throws ClassCastException at its assignment
    // rather than taking the missing-view path.
    missingId: {
      id = R.id.appBar;
      // rootView must be a ViewGroup. findChildViewById returns null for any other view, so
      // appBar, which is checked first, would then be reported missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.speedDialOverlay;
      SpeedDialOverlayLayout speedDialOverlay = ViewBindings.findChildViewById(rootView, id);
      if (speedDialOverlay == null) {
        break missingId;
      }

      id = R.id.speedDial;
      SpeedDialView speedDial = ViewBindings.findChildViewById(rootView, id);
      if (speedDial == null) {
        break missingId;
      }

      id = R.id.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // divider and separator are both plain View fields, told apart only by their ids, divider
      // and separator.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // toolbar is looked up last, so it is reported missing only when every other view was found.
      id = R.id.toolbar;
      DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when none of the nineteen lookups broke out of the block. The cast assumes
      // the root is a CoordinatorLayout.
      return new ToolbarSpeedDialBinding((CoordinatorLayout) rootView, appBar, contentLayout,
          speedDialOverlay, speedDial, addButton, titleText, headerLayout, subtitleText, divider,
          countText, separator, listView, progressBar, emptyText, searchIcon, closeIcon, searchInput,
          footerLayout, toolbar);
    }
    // getResourceName yields the full name, e.g. "com.zenderia.app:id/appBar", so the message says
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and the inflate methods can fail here without
    // declaring a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
