package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

import kr.better.widget.DivisionSeekBar;

/**
 * Holds the views of activity_settings. Every field is non-null, because bind either finds all of
 * them or throws, so no partly bound instance exists.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout generalGroup;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout notifyGroup;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LinearLayout blockGroup;

  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final LinearLayout wifiGroup;

  @NonNull
  public final SwitchCompat wifiSwitch;

  @NonNull
  public final LinearLayout nightGroup;

  @NonNull
  public final SwitchCompat nightSwitch;

  @NonNull
  public final LinearLayout autoPlayGroup;

  @NonNull
  public final SwitchCompat autoPlaySwitch;

  @NonNull
  public final LinearLayout saveGroup;

  @NonNull
  public final SwitchCompat saveSwitch;

  @NonNull
  public final LinearLayout sizeGroup;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final LinearLayout cacheGroup;

  @NonNull
  public final SwitchCompat cacheSwitch;

  @NonNull
  public final TextView cacheLabel;

  @NonNull
  public final TextView cacheValue;

  @NonNull
  public final DivisionSeekBar fontSizeSeekBar;

  @NonNull
  public final TextView fontSizeValue;

  @NonNull
  public final LinearLayout fontSizeGroup;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final LinearLayout helpGroup;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final DcToolbar toolbar;

  /**
   * Eleven LinearLayouts and six SwitchCompats are passed by position, so swapping two of the same
   * type still compiles. Keep this order matched to the call in bind.
   */
  private SettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout generalGroup, @NonNull ImageView profileImage,
      @NonNull LinearLayout notifyGroup, @NonNull ProgressBar loadingBar,
      @NonNull LinearLayout blockGroup, @NonNull SwitchCompat notifySwitch,
      @NonNull LinearLayout wifiGroup, @NonNull SwitchCompat wifiSwitch,
      @NonNull LinearLayout nightGroup, @NonNull SwitchCompat nightSwitch,
      @NonNull LinearLayout autoPlayGroup, @NonNull SwitchCompat autoPlaySwitch,
      @NonNull LinearLayout saveGroup, @NonNull SwitchCompat saveSwitch,
      @NonNull LinearLayout sizeGroup, @NonNull TextView sizeLabel, @NonNull TextView sizeValue,
      @NonNull LinearLayout cacheGroup, @NonNull SwitchCompat cacheSwitch,
      @NonNull TextView cacheLabel, @NonNull TextView cacheValue,
      @NonNull DivisionSeekBar fontSizeSeekBar, @NonNull TextView fontSizeValue,
      @NonNull LinearLayout fontSizeGroup, @NonNull ImageView helpIcon,
      @NonNull LinearLayout helpGroup, @NonNull TextView helpText, @NonNull DcToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.generalGroup = generalGroup;
    this.profileImage = profileImage;
    this.notifyGroup = notifyGroup;
    this.loadingBar = loadingBar;
    this.blockGroup = blockGroup;
    this.notifySwitch = notifySwitch;
    this.wifiGroup = wifiGroup;
    this.wifiSwitch = wifiSwitch;
    this.nightGroup = nightGroup;
    this.nightSwitch = nightSwitch;
    this.autoPlayGroup = autoPlayGroup;
    this.autoPlaySwitch = autoPlaySwitch;
    this.saveGroup = saveGroup;
    this.saveSwitch = saveSwitch;
    this.sizeGroup = sizeGroup;
    this.sizeLabel = sizeLabel;
    this.sizeValue = sizeValue;
    this.cacheGroup = cacheGroup;
    this.cacheSwitch = cacheSwitch;
    this.cacheLabel = cacheLabel;
    this.cacheValue = cacheValue;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fontSizeValue = fontSizeValue;
    this.fontSizeGroup = fontSizeGroup;
    this.helpIcon = helpIcon;
    this.helpGroup = helpGroup;
    this.helpText = helpText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view passed to bind, which is also the view added to parent when inflate
   * attached it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no params built from them until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, because inflating with attach returns the
    // parent rather than the new root. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view already inflated from activity_settings. Calling it twice on one view gives two
   * instances that hold the same views.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id is assigned
    // before every break, which keeps it definitely assigned for the code after the block.
    missingId: {
      // The layout id settingsAppBar backs the field appBar. Because the names differ, renaming
      // the id in activity_settings means changing this line, not the field.
      id = R.id.settingsAppBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.generalGroup;
      LinearLayout generalGroup = ViewBindings.findChildViewById(rootView, id);
      if (generalGroup == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.notifyGroup;
      LinearLayout notifyGroup = ViewBindings.findChildViewById(rootView, id);
      if (notifyGroup == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.blockGroup;
      LinearLayout blockGroup = ViewBindings.findChildViewById(rootView, id);
      if (blockGroup == null) {
        break missingId;
      }

      id = R.id.notifySwitch;
      SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.wifiGroup;
      LinearLayout wifiGroup = ViewBindings.findChildViewById(rootView, id);
      if (wifiGroup == null) {
        break missingId;
      }

      id = R.id.wifiSwitch;
      SwitchCompat wifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wifiSwitch == null) {
        break missingId;
      }

      id = R.id.nightGroup;
      LinearLayout nightGroup = ViewBindings.findChildViewById(rootView, id);
      if (nightGroup == null) {
        break missingId;
      }

      id = R.id.nightSwitch;
      SwitchCompat nightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nightSwitch == null) {
        break missingId;
      }

      id = R.id.autoPlayGroup;
      LinearLayout autoPlayGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayGroup == null) {
        break missingId;
      }

      id = R.id.autoPlaySwitch;
      SwitchCompat autoPlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoPlaySwitch == null) {
        break missingId;
      }

      id = R.id.saveGroup;
      LinearLayout saveGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveGroup == null) {
        break missingId;
      }

      id = R.id.saveSwitch;
      SwitchCompat saveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveSwitch == null) {
        break missingId;
      }

      id = R.id.sizeGroup;
      LinearLayout sizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (sizeGroup == null) {
        break missingId;
      }

      id = R.id.sizeLabel;
      TextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.sizeValue;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.cacheGroup;
      LinearLayout cacheGroup = ViewBindings.findChildViewById(rootView, id);
      if (cacheGroup == null) {
        break missingId;
      }

      id = R.id.cacheSwitch;
      SwitchCompat cacheSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cacheSwitch == null) {
        break missingId;
      }

      id = R.id.cacheLabel;
      TextView cacheLabel = ViewBindings.findChildViewById(rootView, id);
      if (cacheLabel == null) {
        break missingId;
      }

      id = R.id.cacheValue;
      TextView cacheValue = ViewBindings.findChildViewById(rootView, id);
      if (cacheValue == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBar;
      // The view with this id must be a DivisionSeekBar or a subclass. Otherwise the assignment
      // throws ClassCastException instead of reaching the missing-view error.
      DivisionSeekBar fontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.fontSizeValue;
      TextView fontSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeValue == null) {
        break missingId;
      }

      id = R.id.fontSizeGroup;
      LinearLayout fontSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeGroup == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.helpGroup;
      LinearLayout helpGroup = ViewBindings.findChildViewById(rootView, id);
      if (helpGroup == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // Same mismatch: the id settingsToolbar backs the field toolbar.
      id = R.id.settingsToolbar;
      DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached with all 29 lookups non-null. The root must be a CoordinatorLayout, otherwise
      // this cast throws ClassCastException.
      return new SettingsBinding((CoordinatorLayout) rootView, appBar, generalGroup, profileImage,
          notifyGroup, loadingBar, blockGroup, notifySwitch, wifiGroup, wifiSwitch, nightGroup,
          nightSwitch, autoPlayGroup, autoPlaySwitch, saveGroup, saveSwitch, sizeGroup, sizeLabel,
          sizeValue, cacheGroup, cacheSwitch, cacheLabel, cacheValue, fontSizeSeekBar,
          fontSizeValue, fontSizeGroup, helpIcon, helpGroup, helpText, toolbar);
    }
    // id is always one of the R.id constants assigned above, so getResourceName resolves it to a
    // full "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
