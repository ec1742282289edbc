/*
 * Binds the menu_pager layout, whose views are inflated directly into a caller-supplied parent, so
 * that parent serves as the root. It exposes a RecyclerViewPager, a page indicator, a FrameLayout,
 * an announce view and a title view, which bind finds by ID in that order. No overload inflates
 * without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.MenuPageIndicator;
import com.zenderia.app.view.MenuTitleView;
import com.zenderia.app.view.StateAnnounceView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public final class MenuPagerBinding2 implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class, because bind stores whatever view it receives,
   * here the caller's parent, without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerViewPager pager;

  @NonNull
  public final MenuPageIndicator indicator;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final StateAnnounceView announce;

  @NonNull
  public final MenuTitleView titleView;

  private MenuPagerBinding2(@NonNull final View rootView,
      @NonNull final RecyclerViewPager pager, @NonNull final MenuPageIndicator indicator,
      @NonNull final FrameLayout frame, @NonNull final StateAnnounceView announce,
      @NonNull final MenuTitleView titleView) {
    this.rootView = rootView;
    this.pager = pager;
    this.indicator = indicator;
    this.frame = frame;
    this.announce = announce;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPagerBinding2 inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // An explicit check despite the annotation, so a null parent fails here, with the parameter
    // named in the message, instead of being passed to the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's children end up
    // under parent and the return value is not needed. bind then searches parent for them.
    inflater.inflate(R.layout.menu_pager, parent);
    return bind(parent);
  }

  @NonNull
  public static MenuPagerBinding2 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      final RecyclerViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.indicator;
      final MenuPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.frame;
      final FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.announce;
      final StateAnnounceView announce = ViewBindings.findChildViewById(rootView, id);
      if (announce == null) {
        break missingId;
      }

      id = R.id.title_view;
      final MenuTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new MenuPagerBinding2(rootView, pager, indicator, frame, announce, titleView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
