/*
 * Gives typed access to the views of the settings_3 layout, whose root must be a ConstraintLayout.
 * bind resolves twenty-three required children by ID in a fixed order. If one is absent, it throws
 * NullPointerException with the resource name of the first such view. Otherwise it passes them all
 * to the private constructor, which only stores them. Both inflate overloads return through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Rows differ in type: first, second, third and sixth are ConstraintLayout, while fourth and
   * fifth are LinearLayout. A row of the wrong class in the layout throws ClassCastException in
   * bind, not the missing-view error.
   */
  @NonNull
  public final ConstraintLayout firstRow;

  /**
   * firstButton and secondButton are RadioButtons bound on their own; group is looked up
   * separately.
   */
  @NonNull
  public final RadioButton firstButton;

  /**
   * firstSwitch, secondSwitch and thirdSwitch are SwitchCompat, so the layout must use that class
   * or a subclass under those IDs.
   */
  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final RadioButton secondButton;

  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final SwitchCompat thirdSwitch;

  @NonNull
  public final Button saveButton;

  /**
   * Six TextViews follow; thirdValue sits among the labels but has its own ID, third_value.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView thirdValue;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final ConstraintLayout sixthRow;

  /**
   * input is an EditText; bind requires it like every other child.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final ConstraintLayout thirdRow;

  /**
   * Twenty-four parameters come in an order that matches neither the fields nor bind's lookups.
   * Repeated types (six TextView, four ConstraintLayout, three SwitchCompat, three LinearLayout,
   * two ImageView, two RadioButton) mean a misplaced argument compiles and swaps views silently.
   * Check positions against the call at the end of bind.
   */
  private SettingsBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstRow, @NonNull RadioButton firstButton,
      @NonNull SwitchCompat firstSwitch, @NonNull RadioButton secondButton,
      @NonNull ConstraintLayout secondRow, @NonNull SwitchCompat secondSwitch,
      @NonNull SwitchCompat thirdSwitch, @NonNull Button saveButton, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView thirdValue,
      @NonNull TextView fourthLabel, @NonNull TextView sixthLabel, @NonNull ImageView fourthIcon,
      @NonNull ImageView secondIcon, @NonNull LinearLayout fifthRow,
      @NonNull LinearLayout fourthRow, @NonNull ConstraintLayout sixthRow, @NonNull EditText input,
      @NonNull LinearLayout footer, @NonNull RadioGroup group, @NonNull ConstraintLayout thirdRow) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.firstButton = firstButton;
    this.firstSwitch = firstSwitch;
    this.secondButton = secondButton;
    this.secondRow = secondRow;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.saveButton = saveButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
    this.fourthLabel = fourthLabel;
    this.sixthLabel = sixthLabel;
    this.fourthIcon = fourthIcon;
    this.secondIcon = secondIcon;
    this.fifthRow = fifthRow;
    this.fourthRow = fourthRow;
    this.sixthRow = sixthRow;
    this.input = input;
    this.footer = footer;
    this.group = group;
    this.thirdRow = thirdRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding3 inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true, because
    // the root is added to it next.
    View root = inflater.inflate(R.layout.settings_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding3 bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error message.
    int id;
    // Lookups start with group and end with footer, and the first null breaks out with id still
    // set. Example: if group is found but first_button is not, id equals R.id.first_button and the
    // thrown message names that resource.
    missingId: {
      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.first_button;
      RadioButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_row;
      ConstraintLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.first_switch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_button;
      RadioButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.second_row;
      ConstraintLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.second_switch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Lookup order only decides which ID is reported when several are absent. Since all
      // twenty-three must exist, reordering these steps changes no other outcome.
      id = R.id.third_row;
      ConstraintLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.third_switch;
      SwitchCompat thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = R.id.third_value;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.fourth_row;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fifth_row;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = R.id.sixth_row;
      ConstraintLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      id = R.id.sixth_label;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      // input must be an EditText or a subclass, or this assignment throws ClassCastException.
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a ConstraintLayout. Argument
      // order here must match the constructor parameters, not the lookup order above.
      return new SettingsBinding3((ConstraintLayout) rootView, firstRow, firstButton, firstSwitch,
          secondButton, secondRow, secondSwitch, thirdSwitch, saveButton, firstLabel, secondLabel,
          thirdLabel, thirdValue, fourthLabel, sixthLabel, fourthIcon, secondIcon, fifthRow,
          fourthRow, sixthRow, input, footer, group, thirdRow);
    }
    // getResourceName turns the integer ID left in id into its full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
