/*
 * Binds a CoordinatorLayout screen with two app bars, a toolbar and tabs, a header with logo and
 * title, an inner coordinator, a ViewPager, two frames and a ViewStub. inflate creates the tree
 * and calls bind. bind resolves twelve children by id and breaks out at the first absent one,
 * throwing with its resource name. Otherwise it casts the root and builds the holder. The ViewStub
 * is found by id like any other child, so bind has to run while the stub is still in the
 * hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ScreenPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppBarLayout secondaryAppBar;

  /**
   * Points at the stub itself; after ViewStub.inflate() replaces it in the hierarchy, this field
   * still refers to the detached stub, not the inflated layout.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final DcToolbar toolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout header;

  /**
   * A CoordinatorLayout found among the root's descendants, separate from the root returned by
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final FrameLayout frameTop;

  /**
   * Two AppBarLayout and two FrameLayout parameters appear here, so swapping either pair in the
   * call in bind still compiles but binds the views to the wrong fields.
   */
  private ScreenPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppBarLayout secondaryAppBar, @NonNull ViewStub stub, @NonNull DcToolbar toolbar,
      @NonNull TabLayout tabs, @NonNull ConstraintLayout header,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView logo, @NonNull TextView title,
      @NonNull ViewPager viewPager, @NonNull FrameLayout frameBottom,
      @NonNull FrameLayout frameTop) {
    this.rootLayout = rootView;
    this.appBar = appBar;
    this.secondaryAppBar = secondaryAppBar;
    this.stub = stub;
    this.toolbar = toolbar;
    this.tabs = tabs;
    this.header = header;
    this.coordinator = coordinator;
    this.logo = logo;
    this.title = title;
    this.viewPager = viewPager;
    this.frameBottom = frameBottom;
    this.frameTop = frameTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScreenPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this layout's root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(2131623967, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPagerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest in
      // this sequence is named.
      id = 2131427957;
      FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = 2131428143;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = 2131428799;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131428800;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131428801;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131430187;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131430196;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131430197;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = 2131430203;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = 2131430204;
      // Same type as appBar, so only the id assigned just before tells the two app bars apart.
      AppBarLayout secondaryAppBar = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAppBar == null) {
        break missingId;
      }

      id = 2131430205;
      // A view of another class at this id throws ClassCastException at this assignment and does
      // not reach the missing-view message.
      DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131431170;
      // ViewStub.inflate() removes the stub from its parent, so calling bind on a tree whose stub
      // was already inflated finds nothing here and throws naming this id.
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // All twelve children are non-null at this point; the root cast runs last and throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ScreenPagerBinding((CoordinatorLayout) rootView, appBar, secondaryAppBar, stub,
          toolbar, tabs, header, coordinator, logo, title, viewPager, frameBottom, frameTop);
    }
    // id holds the lookup that broke out, and getResourceName turns it into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
