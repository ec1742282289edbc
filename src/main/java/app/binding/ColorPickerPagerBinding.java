/*
 * Collects the eleven child views of the color_picker_pager layout under its ConstraintLayout
 * root: a selected-color view, a divider, a dots indicator, a swatch list, a ViewPager2, RGB
 * sliders, a spectrum view, a tab layout and three tab items. Instances come only from bind, which
 * is reached directly or through either inflate overload. Each field is final and is set once in
 * the private constructor. bind checks the ids in declaration order and reports only the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenderia.app.R;
import com.zenderia.app.view.colorpicker.ColorPickerSpectrumView;
import com.zenderia.app.view.colorpicker.ColorSlidersRgbView;
import com.zenderia.app.view.colorpicker.SelectedColorView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ColorPickerPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectedColorView selectedColor;

  @NonNull
  public final View divider;

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final RecyclerView swatchList;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ColorSlidersRgbView rgbSliders;

  @NonNull
  public final ColorPickerSpectrumView spectrumView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem firstTab;

  @NonNull
  public final TabItem secondTab;

  @NonNull
  public final TabItem thirdTab;

  private ColorPickerPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectedColorView selectedColor, @NonNull View divider,
      @NonNull SpringDotsIndicator dotsIndicator, @NonNull RecyclerView swatchList,
      @NonNull ViewPager2 pager, @NonNull ColorSlidersRgbView rgbSliders,
      @NonNull ColorPickerSpectrumView spectrumView, @NonNull TabLayout tabLayout,
      @NonNull TabItem firstTab, @NonNull TabItem secondTab, @NonNull TabItem thirdTab) {
    this.rootView = rootView;
    this.selectedColor = selectedColor;
    this.divider = divider;
    this.dotsIndicator = dotsIndicator;
    this.swatchList = swatchList;
    this.pager = pager;
    this.rgbSliders = rgbSliders;
    this.spectrumView = spectrumView;
    this.tabLayout = tabLayout;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters for the root.
    // attachToRoot stays false, and attaching happens below.
    View root = inflater.inflate(R.layout.color_picker_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the value that failed. For example, if swatchList and pager are both absent, id is
    // R.id.swatchList when the block ends, because that check runs first.
    missingId: {
      id = R.id.selectedColor;
      SelectedColorView selectedColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedColor == null) {
        break missingId;
      }

      // The divider field maps to the layout id colorPagerDivider.
      id = R.id.colorPagerDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.swatchList;
      RecyclerView swatchList = ViewBindings.findChildViewById(rootView, id);
      if (swatchList == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rgbSliders;
      ColorSlidersRgbView rgbSliders = ViewBindings.findChildViewById(rootView, id);
      if (rgbSliders == null) {
        break missingId;
      }

      id = R.id.spectrumView;
      ColorPickerSpectrumView spectrumView = ViewBindings.findChildViewById(rootView, id);
      if (spectrumView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.firstTab;
      TabItem firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.secondTab;
      TabItem secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.thirdTab;
      TabItem thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the NullPointerException below, when the root
      // passed in is not a ConstraintLayout.
      return new ColorPickerPagerBinding((ConstraintLayout) rootView, selectedColor, divider,
          dotsIndicator, swatchList, pager, rgbSliders, spectrumView, tabLayout, firstTab,
          secondTab, thirdTab);
    }
    // Reached only after a break. getResourceName turns the integer id into its resource name, so
    // the exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
