/*
 * Binds the settings layout to nineteen typed fields: a CoordinatorLayout root with an app bar, a
 * toolbar, two switch options and three titled ClearableEditText inputs. Both inflate overloads
 * inflate detached, attach on request, then call bind. bind resolves eighteen children by ID in a
 * fixed order and takes the root itself as coordinator, so a binding exists only when every child
 * is present. The first absent ID is reported by resource name in a NullPointerException. rootView
 * and coordinator are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class SettingsBinding5 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout firstOption;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final LinearLayout firstInputLayout;

  @NonNull
  public final TextView firstInputTitle;

  @NonNull
  public final ClearableEditText firstInput;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as the root returned by getRoot; it is taken by cast, not by a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout toolbarContent;

  @NonNull
  public final DcToolbar toolbar;

  @NonNull
  public final LinearLayout secondOption;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final LinearLayout secondInputLayout;

  /**
   * Typed only as View, like thirdInputDivider, so callers get no widget-specific methods through
   * the divider fields.
   */
  @NonNull
  public final View secondInputDivider;

  @NonNull
  public final TextView secondInputTitle;

  @NonNull
  public final ClearableEditText secondInput;

  @NonNull
  public final View thirdInputDivider;

  @NonNull
  public final TextView thirdInputTitle;

  @NonNull
  public final ClearableEditText thirdInput;

  /**
   * Parameter order mirrors the field declarations and the argument list in bind. Many adjacent
   * parameters share a type (LinearLayout, TextView, ClearableEditText, View), so reordering them
   * would still compile while binding the wrong views.
   */
  private SettingsBinding5(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout firstOption,
      @NonNull SwitchCompat firstSwitch, @NonNull LinearLayout firstInputLayout,
      @NonNull TextView firstInputTitle, @NonNull ClearableEditText firstInput,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView toolbarTitle, @NonNull LinearLayout toolbarContent,
      @NonNull DcToolbar toolbar, @NonNull LinearLayout secondOption,
      @NonNull SwitchCompat secondSwitch, @NonNull LinearLayout secondInputLayout,
      @NonNull View secondInputDivider, @NonNull TextView secondInputTitle,
      @NonNull ClearableEditText secondInput, @NonNull View thirdInputDivider,
      @NonNull TextView thirdInputTitle, @NonNull ClearableEditText thirdInput) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.firstSwitch = firstSwitch;
    this.firstInputLayout = firstInputLayout;
    this.firstInputTitle = firstInputTitle;
    this.firstInput = firstInput;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.toolbarTitle = toolbarTitle;
    this.toolbarContent = toolbarContent;
    this.toolbar = toolbar;
    this.secondOption = secondOption;
    this.secondSwitch = secondSwitch;
    this.secondInputLayout = secondInputLayout;
    this.secondInputDivider = secondInputDivider;
    this.secondInputTitle = secondInputTitle;
    this.secondInput = secondInput;
    this.thirdInputDivider = thirdInputDivider;
    this.thirdInputTitle = thirdInputTitle;
    this.thirdInput = thirdInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the coordinator root itself. The addView call
    // is the only attach step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding5 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was
    // missing. For example, if both second_switch and third_input are absent, second_switch fails
    // first and is the one reported.
    missingId: {
      id = R.id.first_option;
      LinearLayout firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.first_switch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.first_input_layout;
      LinearLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.first_input_title;
      TextView firstInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstInputTitle == null) {
        break missingId;
      }

      id = R.id.first_input;
      ClearableEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The coordinator cast sits between the appBar and toolbar_title lookups. A root that is not
      // a CoordinatorLayout throws ClassCastException only when first_option through appBar are
      // all present; if one of those is missing, the missing-ID error comes first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      LinearLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // toolbar is checked after its title and content views, so a layout lacking all three
      // reports toolbar_title.
      id = R.id.toolbar;
      DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.second_option;
      LinearLayout secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.second_switch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.second_input_layout;
      LinearLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.second_input_divider;
      View secondInputDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondInputDivider == null) {
        break missingId;
      }

      id = R.id.second_input_title;
      TextView secondInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondInputTitle == null) {
        break missingId;
      }

      id = R.id.second_input;
      ClearableEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.third_input_divider;
      View thirdInputDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputDivider == null) {
        break missingId;
      }

      id = R.id.third_input_title;
      TextView thirdInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputTitle == null) {
        break missingId;
      }

      id = R.id.third_input;
      ClearableEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      // The constructor receives the root twice, cast once as rootView and once as coordinator, in
      // the same argument order as its parameters.
      return new SettingsBinding5((CoordinatorLayout) rootView, firstOption, firstSwitch,
          firstInputLayout, firstInputTitle, firstInput, appBar, coordinator, toolbarTitle,
          toolbarContent, toolbar, secondOption, secondSwitch, secondInputLayout,
          secondInputDivider, secondInputTitle, secondInput, thirdInputDivider, thirdInputTitle,
          thirdInput);
    }
    // Reached only by break; getResourceName expands the failing id into its full resource name
    // for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
