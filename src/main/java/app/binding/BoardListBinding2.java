/*
 * Holds typed references to the fourteen required child views of a CoordinatorLayout root, so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up each child by id in a fixed order and builds the holder only
 * when every lookup succeeds. The first child that is not found stops the lookup and ends in a
 * NullPointerException naming that child's resource id. Callers then use the public final fields
 * for the children and getRoot for the root.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class BoardListBinding2 implements ViewBinding {
  /**
   * The view passed to bind, narrowed to CoordinatorLayout by the cast in bind. Within this class,
   * getRoot is its only reader.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView contentName;

  @NonNull
  public final TextView contentSubtext;

  @NonNull
  public final TextView counter;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final View inputDivider;

  @NonNull
  public final ConstraintLayout listFooter;

  /**
   * Only the reference is stored. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView noResult;

  /**
   * Declared as ClearableEditText, so a view with this id of another class fails the assignment in
   * bind with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final ClearableEditText searchEdit;

  @NonNull
  public final DcToolbar toolbar;

  @NonNull
  public final ConstraintLayout viewFooter;

  /**
   * Private so that instances come only from bind, which has already checked every child before
   * calling it.
   */
  private BoardListBinding2(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView centerTitle, @NonNull ConstraintLayout content, @NonNull TextView contentName,
      @NonNull TextView contentSubtext, @NonNull TextView counter,
      @NonNull LinearLayout favoriteLayout, @NonNull View inputDivider,
      @NonNull ConstraintLayout listFooter, @NonNull RecyclerView listView,
      @NonNull TextView noResult, @NonNull ClearableEditText searchEdit,
      @NonNull DcToolbar toolbar, @NonNull ConstraintLayout viewFooter) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.centerTitle = centerTitle;
    this.content = content;
    this.contentName = contentName;
    this.contentSubtext = contentSubtext;
    this.counter = counter;
    this.favoriteLayout = favoriteLayout;
    this.inputDivider = inputDivider;
    this.listFooter = listFooter;
    this.listView = listView;
    this.noResult = noResult;
    this.searchEdit = searchEdit;
    this.toolbar = toolbar;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Works on an existing tree as well as a freshly inflated one. rootView must be a
   * CoordinatorLayout, or the final cast throws ClassCastException even after all children were
   * found.
   */
  @NonNull
  public static BoardListBinding2 bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so after a break it still holds the id of the child
    // that was not found.
    int id;
    // Labeled block: each failed lookup breaks out of it, skips the return and falls through to
    // the error path below. Lookups run in field order, so when several children are absent only
    // the first one is reported.
    missingId: {
      id = 2131428890;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131428891;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = 2131428892;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131428893;
      TextView contentName = ViewBindings.findChildViewById(rootView, id);
      if (contentName == null) {
        break missingId;
      }

      id = 2131428894;
      TextView contentSubtext = ViewBindings.findChildViewById(rootView, id);
      if (contentSubtext == null) {
        break missingId;
      }

      id = 2131428895;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = 2131428896;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = 2131428897;
      View inputDivider = ViewBindings.findChildViewById(rootView, id);
      if (inputDivider == null) {
        break missingId;
      }

      id = 2131428898;
      ConstraintLayout listFooter = ViewBindings.findChildViewById(rootView, id);
      if (listFooter == null) {
        break missingId;
      }

      id = 2131428899;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131428900;
      TextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = 2131428901;
      ClearableEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = 2131428902;
      DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131428903;
      ConstraintLayout viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new BoardListBinding2((CoordinatorLayout) rootView, appBar, centerTitle, content,
          contentName, contentSubtext, counter, favoriteLayout, inputDivider, listFooter, listView,
          noResult, searchEdit, toolbar, viewFooter);
    }
    // Converts the numeric id into its resource name so the exception text names the view instead
    // of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes no parent and no attach, so the inflated root gets no layout parameters from a parent.
   */
  @NonNull
  public static BoardListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether the new root is added to parent. With false, parent still
   * shapes the root's layout parameters.
   */
  @NonNull
  public static BoardListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root itself rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(2131623988, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added before bind runs, so if bind throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
