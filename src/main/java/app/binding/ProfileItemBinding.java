/*
 * Binds the profile item layout, a ConstraintLayout root, to twelve typed child views: text views,
 * icons, a thumbnail with its FrameLayout container, and two LinearLayouts. The inflate overloads
 * inflate the layout detached and pass its root to bind. bind resolves the children one by one and
 * returns a binding only when every lookup succeeds. A failed lookup ends the walk at once and
 * throws with the missing ID's resource name, so later IDs are not checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView subText;

  @NonNull
  public final FrameLayout thumbnailContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  /**
   * Every parameter is required non-null, and bind is the only caller. It supplies each view in
   * the order it looks them up, which matches this list position by position. Neighbouring
   * parameters often share a type (TextView, ImageView, LinearLayout), so a swap would still
   * compile.
   */
  private ProfileItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeText,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull LinearLayout infoLayout, @NonNull TextView infoText, @NonNull TextView nameText,
      @NonNull ImageView thumbnail, @NonNull LinearLayout nameLayout, @NonNull TextView subText,
      @NonNull FrameLayout thumbnailContainer, @NonNull TextView countText,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.nameText = nameText;
    this.thumbnail = thumbnail;
    this.nameLayout = nameLayout;
    this.subText = subText;
    this.thumbnailContainer = thumbnailContainer;
    this.countText = countText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the item view itself, with layout parameters from
    // parent when one is given. addView then attaches it only on request, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in declaration order. For example, if profile_info_text and profile_date_text are
    // both missing, profile_info_text is found null first and only it is reported.
    missingId: {
      id = R.id.profile_badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.profile_first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.profile_second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.profile_info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.profile_info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.profile_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profile_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.profile_name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.profile_sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.profile_thumbnail_container;
      FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.profile_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.profile_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type surfaces as
      // ClassCastException only after all twelve IDs were found.
      return new ProfileItemBinding((ConstraintLayout) rootView, badgeText, firstIcon,
          secondIcon, infoLayout, infoText, nameText, thumbnail, nameLayout, subText,
          thumbnailContainer, countText, dateText);
    }
    // Only break statements reach here; id holds the first ID that came back null, resolved by
    // getResourceName to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
