/*
 * Binds the settings layout, rooted in a ScrollView, to sixteen typed child views: six labels, two
 * switches, four linear-layout rows, two icons, a recycler list and a divider. Each of the three
 * entry points ends in bind. bind fetches each child by id in a fixed order, stops at the first
 * absent one and throws a NullPointerException carrying that id's resource name. On success the
 * private constructor stores every view in a final field, so the references never change after
 * creation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class SettingsBinding4 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final LinearLayout sixthRow;

  /**
   * Parameters arrive in the same order as bind finds the views. The argument order must match
   * exactly, because many parameters share a type and a swap would still compile.
   */
  private SettingsBinding4(@NonNull ScrollView rootView, @NonNull TextView firstLabel,
      @NonNull SwitchCompat firstSwitch, @NonNull TextView secondLabel,
      @NonNull LinearLayout firstRow, @NonNull SwitchCompat secondSwitch,
      @NonNull TextView thirdLabel, @NonNull LinearLayout thirdRow,
      @NonNull RecyclerView itemList, @NonNull View divider, @NonNull LinearLayout fourthRow,
      @NonNull ImageView fourthIcon, @NonNull TextView fourthLabel, @NonNull ImageView fifthIcon,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull LinearLayout sixthRow) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.firstSwitch = firstSwitch;
    this.secondLabel = secondLabel;
    this.firstRow = firstRow;
    this.secondSwitch = secondSwitch;
    this.thirdLabel = thirdLabel;
    this.thirdRow = thirdRow;
    this.itemList = itemList;
    this.divider = divider;
    this.fourthRow = fourthRow;
    this.fourthIcon = fourthIcon;
    this.fourthLabel = fourthLabel;
    this.fifthIcon = fifthIcon;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.sixthRow = sixthRow;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout_ attributes on the root are not turned
    // into layout parameters until the caller supplies some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings, parent, false);
    // If attachToParent is true, the root is added to parent before bind runs, so it stays in
    // parent even when bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding4 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With sixteen checks, a layout missing several views reports only the earliest in this order.
    // For example, missing both fifthIcon and sixthRow yields the fifthIcon name, and sixthRow is
    // reported only once fifthIcon is present.
    missingId: {
      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.firstSwitch;
      // Both switches are SwitchCompat, so a layout using a plain Switch under this id fails with
      // ClassCastException at this assignment.
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.secondSwitch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The divider field is filled from the id settingsDivider, not from an id named divider.
      id = R.id.settingsDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fourthRow;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.fourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fourthLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fifthIcon;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.fifthLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.sixthLabel;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.sixthRow;
      LinearLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView and throws ClassCastException otherwise, after
      // all sixteen lookups have already passed.
      return new SettingsBinding4((ScrollView) rootView, firstLabel, firstSwitch, secondLabel,
          firstRow, secondSwitch, thirdLabel, thirdRow, itemList, divider, fourthRow, fourthIcon,
          fourthLabel, fifthIcon, fifthLabel, sixthLabel, sixthRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
