/*
 * Holds typed references to the children of a ConstraintLayout root: three SwitchCompat toggles,
 * three LinearLayouts, two ImageViews, a CardView, a ProgressBar, two TextViews and a nested
 * ConstraintLayout. bind looks up these thirteen children by id in declaration order and throws a
 * NullPointerException naming the first missing id. When all are found, bind stores the root
 * twice, as rootView and as rootLayout. inflate creates the tree and hands it to bind.
 */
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToggleListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adultLayout;

  /**
   * adultSwitch, alarmSwitch and recommendedSwitch are separate views. This class neither reads
   * nor sets their checked state.
   */
  @NonNull
  public final SwitchCompat adultSwitch;

  @NonNull
  public final ImageView alarm;

  @NonNull
  public final LinearLayout alarmLayout;

  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final CardView card;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView notice;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final TextView recommendedAddSite;

  @NonNull
  public final LinearLayout recommendedLayout;

  @NonNull
  public final SwitchCompat recommendedSwitch;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot give
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private, and bind is its only caller here. bind passes the root for both rootView and
   * rootLayout.
   */
  private ToggleListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adultLayout,
      @NonNull SwitchCompat adultSwitch, @NonNull ImageView alarm, @NonNull LinearLayout alarmLayout,
      @NonNull SwitchCompat alarmSwitch, @NonNull CardView card, @NonNull ProgressBar loading,
      @NonNull TextView name, @NonNull ImageView notice, @NonNull ConstraintLayout noticeLayout,
      @NonNull TextView recommendedAddSite, @NonNull LinearLayout recommendedLayout,
      @NonNull SwitchCompat recommendedSwitch,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.adultLayout = adultLayout;
    this.adultSwitch = adultSwitch;
    this.alarm = alarm;
    this.alarmLayout = alarmLayout;
    this.alarmSwitch = alarmSwitch;
    this.card = card;
    this.loading = loading;
    this.name = name;
    this.notice = notice;
    this.noticeLayout = noticeLayout;
    this.recommendedAddSite = recommendedAddSite;
    this.recommendedLayout = recommendedLayout;
    this.recommendedSwitch = recommendedSwitch;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves the thirteen children in order. The root must be a ConstraintLayout, since it is cast
   * twice below.
   */
  @NonNull
  public static ToggleListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the child just tried. The return
    // inside runs only when all thirteen are present.
    missingId: {
      id = 2131430340;
      LinearLayout adultLayout = ViewBindings.findChildViewById(rootView, id);
      if (adultLayout == null) {
        break missingId;
      }

      id = 2131430341;
      SwitchCompat adultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adultSwitch == null) {
        break missingId;
      }

      id = 2131430342;
      ImageView alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = 2131430343;
      LinearLayout alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = 2131430344;
      SwitchCompat alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

      id = 2131430345;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131430346;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = 2131430347;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131430348;
      ImageView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = 2131430349;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = 2131430350;
      TextView recommendedAddSite = ViewBindings.findChildViewById(rootView, id);
      if (recommendedAddSite == null) {
        break missingId;
      }

      id = 2131430351;
      LinearLayout recommendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendedLayout == null) {
        break missingId;
      }

      id = 2131430352;
      SwitchCompat recommendedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSwitch == null) {
        break missingId;
      }

      // The root doubles as rootLayout, so it needs no id lookup and has no missing-id case.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // This is the same cast as the line above. For a root of another type, the
      // ClassCastException is raised there first.
      return new ToggleListBinding((ConstraintLayout) rootView, adultLayout, adultSwitch, alarm,
          alarmLayout, alarmSwitch, card, loading, name, notice, noticeLayout, recommendedAddSite,
          recommendedLayout, recommendedSwitch, rootLayout);
    }
    // id tells which lookup failed. For example, if card is absent, the first five lookups
    // succeeded and id holds card's id when the break happens. The loading and later lookups never
    // run, and the message names card's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no parent-based layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ToggleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent chooses whether the new root is added to parent after inflation.
   */
  @NonNull
  public static ToggleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root rather than parent, which is the
    // view bind must receive.
    View root = inflater.inflate(2131624124, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it. Adding
    // happens before bind, so the root is already in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
