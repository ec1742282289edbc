/*
 * Binds a CoordinatorLayout-rooted screen holding two app bars, a toolbar, a tab strip, a
 * ViewPager2, two RecyclerViews, a search input, five numbered labels and several containers, and
 * exposes each as a public final field. inflate and inflateWithParent build the tree and both
 * defer to bind. bind resolves the children one after another and calls the private constructor
 * only when all of them were found. The root is exposed twice, through getRoot and through
 * coordinatorLayout, and a missing child ends binding with a NullPointerException carrying the
 * resource name of the first view not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Resolved from a child id, so unlike coordinatorLayout it is a CoordinatorLayout nested inside
   * the root rather than the root itself.
   */
  @NonNull
  public final CoordinatorLayout bodyLayout;

  /**
   * Always the same object as the root, because bind casts the passed view and hands it in for
   * both this argument and the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Bound as a TextView; a view of another type under its id makes bind throw ClassCastException
   * at the assignment.
   */
  @NonNull
  public final TextView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClearableEditText searchInput;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView thirdLabel;

  /**
   * A second RecyclerView, separate from recyclerView; each is looked up by its own id.
   */
  @NonNull
  public final RecyclerView titleView;

  @NonNull
  public final AppBarLayout topAppBar;

  @NonNull
  public final DcToolbar toolbar;

  @NonNull
  public final ViewPager2 pager;

  private TabPagerBinding2(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout bodyLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView fifthLabel, @NonNull TextView firstLabel, @NonNull TextView fourthLabel,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView listView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ClearableEditText searchInput, @NonNull TextView secondLabel,
      @NonNull TabLayout tabLayout, @NonNull TextView thirdLabel,
      @NonNull RecyclerView titleView, @NonNull AppBarLayout topAppBar, @NonNull DcToolbar toolbar,
      @NonNull ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.bodyLayout = bodyLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fifthLabel = fifthLabel;
    this.firstLabel = firstLabel;
    this.fourthLabel = fourthLabel;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.listView = listView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.secondLabel = secondLabel;
    this.tabLayout = tabLayout;
    this.thirdLabel = thirdLabel;
    this.titleView = titleView;
    this.topAppBar = topAppBar;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes attachToRoot false, so the parent, if any, only supplies layout params;
    // attachment is done separately by addView, which needs a non-null parent.
    View view = inflater.inflate(2131624054, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static TabPagerBinding2 bind(@NonNull View view) {
    int id;
    // id is assigned before each lookup, so a break out of this block leaves the id of the failed
    // view for the message after it. Views are checked from appBar to pager, and only the first
    // missing one in that sequence is reported.
    missingId: {
      id = 2131431769;
      AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131431770;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131431771;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131431772;
      TextView listView = ViewBindings.findChildViewById(view, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131431773;
      CoordinatorLayout bodyLayout = ViewBindings.findChildViewById(view, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131431784;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(view, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131431785;
      TextView firstLabel = ViewBindings.findChildViewById(view, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131431786;
      TextView secondLabel = ViewBindings.findChildViewById(view, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131431787;
      TextView thirdLabel = ViewBindings.findChildViewById(view, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131431788;
      TextView fourthLabel = ViewBindings.findChildViewById(view, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131431789;
      TextView fifthLabel = ViewBindings.findChildViewById(view, id);
      if (fifthLabel == null) {
        break missingId;
      }

      // The root has no lookup of its own because findChildViewById searches only children.
      // Casting here means a root that is not a CoordinatorLayout throws ClassCastException once
      // the eleven earlier lookups have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;

      id = 2131431800;
      RecyclerView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131431801;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131431802;
      ClearableEditText searchInput = ViewBindings.findChildViewById(view, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131431804;
      TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131431805;
      AppBarLayout topAppBar = ViewBindings.findChildViewById(view, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = 2131431806;
      FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131431807;
      DcToolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131431808;
      ViewPager2 pager = ViewBindings.findChildViewById(view, id);
      if (pager == null) {
        break missingId;
      }

      // coordinatorLayout fills both the root slot and the coordinatorLayout slot; every other
      // argument is a found child.
      return new TabPagerBinding2(coordinatorLayout, appBar, bodyLayout, coordinatorLayout,
          fifthLabel, firstLabel, fourthLabel, frameLayout, imageView, infoLayout, listView,
          progressBar, recyclerView, searchInput, secondLabel, tabLayout, thirdLabel, titleView,
          topAppBar, toolbar, pager);
    }
    // Runs only after a break; the exception text is the fixed prefix followed by the name
    // getResourceName returns for id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
