/*
 * Resolves the twelve children of dialog_dccon_purchase into public fields. inflate builds the
 * tree, attaches it if asked, and passes the ConstraintLayout root to the constructor. The
 * constructor calls find once per field, and find turns a missing child into an error naming the
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenderia.app.R;
import com.zenderia.app.view.MenuPageIndicator;

/** Binds R.layout.dialog_dccon_purchase, the buy layer of a dccon package. */
public final class ViewerPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull public final View loadingWrap;
  @NonNull public final ScrollView scrollWrap;
  @NonNull public final ImageView dcconBuyMainImg;
  @NonNull public final TextView pageNumber;
  @NonNull public final TextView subtitleText;
  @NonNull public final TextView footerText;
  @NonNull public final TextView label;
  @NonNull public final ViewPager2 pager;
  @NonNull public final MenuPageIndicator indicator;
  @NonNull public final TextView dcconBuyClose;
  @NonNull public final TextView dcconBuyConfirm;
  @NonNull public final View spaceEnd;

  /**
   * The lookups run in field order, and the first missing child stops construction before later
   * fields are reached. Each field's declared type fixes T in find, so a view of another type
   * under that id makes the assignment fail with ClassCastException.
   */
  private ViewerPagerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    loadingWrap = find(rootView, R.id.loading_wrap);
    scrollWrap = find(rootView, R.id.scroll_wrap);
    dcconBuyMainImg = find(rootView, R.id.dccon_buy_main_img);
    pageNumber = find(rootView, R.id.page_number);
    subtitleText = find(rootView, R.id.subtitleText);
    footerText = find(rootView, R.id.footerText);
    label = find(rootView, R.id.label);
    pager = find(rootView, R.id.pager);
    indicator = find(rootView, R.id.indicator);
    dcconBuyClose = find(rootView, R.id.dccon_buy_close);
    dcconBuyConfirm = find(rootView, R.id.dccon_buy_confirm);
    spaceEnd = find(rootView, R.id.space_end);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params built by that parent.
    View root = inflater.inflate(R.layout.dialog_dccon_purchase, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return new ViewerPagerBinding((ConstraintLayout) root);
  }

  /** A view the layout must hold; a missing one is reported by its resource name. */
  @NonNull
  static <T extends View> T find(@NonNull View rootView, int id) {
    // ViewBindings.findChildViewById returns null when no view under rootView carries this id. The
    // cast to T is unchecked, so a wrong view type surfaces at the caller's assignment, not here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // Throwing rather than returning null lets every field stay @NonNull. The message carries
      // the resource name of id instead of its number.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
