/*
 * Binds the labeled_barrier layout into typed fields: a divider, two Barrier constraint helpers,
 * several text and image views, and a set of pager views. bind looks up ten views by ID in order,
 * stops at the first one absent and names it in a NullPointerException, then hands the views to
 * the constructor. The constructor fetches the seven page views from the root itself with
 * requireViewById. Those seven are therefore checked only after all of bind's lookups have passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabeledBarrierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class placed under this ID in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the edges of the views it
   * references; it is looked up by ID like any other view.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView footerText;

  /** The scrap list's pager: previous and next window, and the five page numbers. */
  @NonNull
  public final View pagePrevious;

  @NonNull
  public final View pageNext;

  @NonNull
  public final TextView pageFirst;

  @NonNull
  public final TextView pageSecond;

  @NonNull
  public final TextView pageThird;

  @NonNull
  public final TextView pageFourth;

  @NonNull
  public final TextView pageFifth;

  /**
   * Takes the ten views that bind found but not the page views, which it resolves itself from the
   * root.
   */
  private LabeledBarrierBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View divider, @NonNull final Barrier topBarrier,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final TextView dateText, @NonNull final ImageView iconImage,
      @NonNull final ImageView arrowImage, @NonNull final TextView valueText,
      @NonNull final Barrier bottomBarrier, @NonNull final TextView footerText) {
    this.rootView = rootView;
    this.divider = divider;
    this.topBarrier = topBarrier;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.valueText = valueText;
    this.bottomBarrier = bottomBarrier;
    this.footerText = footerText;
    // requireViewById throws IllegalArgumentException when the ID is absent, so a layout without
    // these views fails here with a different exception type than bind throws. The results reach
    // View and TextView fields through the method's generic return type. A page ID on a view that
    // is not a TextView would therefore fail with ClassCastException.
    this.pagePrevious = rootView.requireViewById(R.id.page_previous);
    this.pageNext = rootView.requireViewById(R.id.page_next);
    this.pageFirst = rootView.requireViewById(R.id.page_first);
    this.pageSecond = rootView.requireViewById(R.id.page_second);
    this.pageThird = rootView.requireViewById(R.id.page_third);
    this.pageFourth = rootView.requireViewById(R.id.page_fourth);
    this.pageFifth = rootView.requireViewById(R.id.page_fifth);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabeledBarrierBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabeledBarrierBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.labeled_barrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static LabeledBarrierBinding bind(@NonNull final View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failing resource; only a
    // full set of ten views reaches the return inside.
    missingId: {
      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      final Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.date_text;
      final TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      final ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.value_text;
      final TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      final Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.footer_text;
      final TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another type
      // therefore throws ClassCastException only once the children have been found.
      return new LabeledBarrierBinding((ConstraintLayout) rootView, divider, topBarrier, titleText,
          subtitleText, dateText, iconImage, arrowImage, valueText, bottomBarrier, footerText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
