/*
 * Binds the profile_card layout: a ConstraintLayout root with an avatar, two texts, a thumbnail, a
 * header, a spacer, three icons and a ViewStub. The root itself is also exposed as footer. inflate
 * creates the tree and hands it to bind, which resolves each child by id in order. bind returns a
 * binding only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ViewStub stub;

  private ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nameText, @NonNull TextView subtitleText, @NonNull ImageView thumbnail,
      @NonNull ConstraintLayout header, @NonNull Space spacer, @NonNull ImageView topIcon,
      @NonNull ImageView middleIcon, @NonNull ImageView bottomIcon,
      @NonNull ConstraintLayout footer, @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.header = header;
    this.spacer = spacer;
    this.topIcon = topIcon;
    this.middleIcon = middleIcon;
    this.bottomIcon = bottomIcon;
    this.footer = footer;
    this.stub = stub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attachToRoot stays false. The root is added to the
    // parent below only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Lookups run in the order avatar, name text, subtitle text, thumbnail, header, spacer, top
    // icon, middle icon, bottom icon, then stub. id holds the current one, so a missing thumbnail,
    // for example, ends the search there and the message names the thumbnail, even if later views
    // are also absent.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profile_card_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.middle_icon;
      ImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleIcon == null) {
        break missingId;
      }

      id = R.id.bottom_icon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      // The root layout itself serves as the footer.
      ConstraintLayout footer = (ConstraintLayout) rootView;

      // The footer cast has already run by this point. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before the stub is checked, although any missing
      // earlier child is still reported first. A ViewStub removes itself from the hierarchy once
      // it is inflated, so binding a tree whose stub has already been inflated breaks here with
      // the stub id.
      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // footer and rootView are the same object, so getRoot() and footer can be used
      // interchangeably.
      return new ProfileCardBinding((ConstraintLayout) rootView, avatar, nameText, subtitleText,
          thumbnail, header, spacer, topIcon, middleIcon, bottomIcon, footer, stub);
    }
    // id is always set by the lookup that failed, so the message names exactly the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
