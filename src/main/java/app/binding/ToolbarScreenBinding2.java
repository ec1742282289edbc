/*
 * Wraps an inflated screen that has a CoordinatorLayout root in a binding that holds twenty typed
 * child views. Among them are an app bar, a header, two RecyclerViewPagers, each with an icon and
 * a label, an item row, a progress bar, a scroll view and a toolbar. inflate produces the root
 * view and passes it to bind. bind resolves each id in declaration order and either builds the
 * object with every view present or throws for the first id it cannot find. The fields are final
 * and public, and callers share them directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public final class ToolbarScreenBinding2 implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot, which returns it typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelText;

  /**
   * The first of two pagers. This one is bound from R.id.firstPager, not from an id named pager.
   */
  @NonNull
  public final RecyclerViewPager pager;

  @NonNull
  public final ImageView pagerIcon;

  @NonNull
  public final TextView pagerLabel;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemLabel;

  /**
   * The second pager, kept apart from pager, with its own icon and label fields that follow.
   */
  @NonNull
  public final RecyclerViewPager secondPager;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DcToolbar toolbar;

  /**
   * Private, and called only by bind once all twenty lookups have returned non-null views. Because
   * of that, the NonNull annotations on the fields hold.
   */
  private ToolbarScreenBinding2(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout header, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ImageView icon, @NonNull TextView labelText, @NonNull RecyclerViewPager pager,
      @NonNull ImageView pagerIcon, @NonNull TextView pagerLabel,
      @NonNull LinearLayout listContainer, @NonNull TextView itemTitle,
      @NonNull TextView itemSubtitle, @NonNull ImageView itemIcon, @NonNull TextView itemLabel,
      @NonNull RecyclerViewPager secondPager, @NonNull ImageView secondIcon,
      @NonNull TextView secondLabel, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull DcToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.header = header;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.labelText = labelText;
    this.pager = pager;
    this.pagerIcon = pagerIcon;
    this.pagerLabel = pagerLabel;
    this.listContainer = listContainer;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
    this.secondPager = secondPager;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView. The
   * one-argument overload avoids this by passing null and false.
   */
  @NonNull
  public static ToolbarScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout root itself,
    // which bind needs. The addView after it does the attaching.
    View root = inflater.inflate(2131624019, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below decides which id is reported when several are missing. Example:
   * if both header and toolbar are absent, the message names header because it is checked earlier.
   */
  @NonNull
  public static ToolbarScreenBinding2 bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the id that was not found.
    int id;
    // Each break leaves this block and lands at the throw. Falling out of the block normally can't
    // happen because it ends in a return.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Field and id names differ: titleText comes from R.id.headerTitle, and subtitleText and
      // icon below come from headerSubtitle and headerIcon.
      id = R.id.headerTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The field pager is looked up under R.id.firstPager.
      id = R.id.firstPager;
      RecyclerViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerIcon;
      ImageView pagerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pagerIcon == null) {
        break missingId;
      }

      id = R.id.pagerLabel;
      TextView pagerLabel = ViewBindings.findChildViewById(rootView, id);
      if (pagerLabel == null) {
        break missingId;
      }

      // The field listContainer is looked up under R.id.itemContainer.
      id = R.id.itemContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemSubtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemLabel;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.secondPager;
      RecyclerViewPager secondPager = ViewBindings.findChildViewById(rootView, id);
      if (secondPager == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The field progressBar is looked up under R.id.loadingProgress.
      id = R.id.loadingProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means all twenty views were found.
      id = R.id.toolbar;
      DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root only after every child is found. A root of another class throws
      // ClassCastException here instead of the missing-view exception.
      return new ToolbarScreenBinding2((CoordinatorLayout) rootView, appBar, header, titleText,
          subtitleText, icon, labelText, pager, pagerIcon, pagerLabel, listContainer, itemTitle,
          itemSubtitle, itemIcon, itemLabel, secondPager, secondIcon, secondLabel, progressBar,
          scrollView, toolbar);
    }
    // Turns the numeric id into its resource name, so the exception shows a readable id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
