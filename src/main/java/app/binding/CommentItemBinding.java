/*
 * Holds typed references to the fifteen views of one comment row layout, the root plus fourteen
 * children, so callers avoid repeated findViewById calls. Callers get an instance through inflate,
 * which inflates the layout and hands its root to bind, or through bind on a root they already
 * have. bind looks up each required child by id in a fixed order and builds the object only when
 * all fourteen are found; otherwise it throws, naming the first missing id. The fields are final
 * and set once in the private constructor, so an instance never changes which views it points at.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView scoreText;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private CommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText,
      @NonNull ImageView avatarImage, @NonNull TextView countText, @NonNull TextView dateText,
      @NonNull ConstraintLayout actionLayout, @NonNull ImageView badgeImage,
      @NonNull ImageView menuIcon, @NonNull TextView footerText, @NonNull FrameLayout overlayFrame,
      @NonNull ImageView thumbImage, @NonNull TextView nameText, @NonNull TextView replyText,
      @NonNull ConstraintLayout bodyLayout, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.avatarImage = avatarImage;
    this.countText = countText;
    this.dateText = dateText;
    this.actionLayout = actionLayout;
    this.badgeImage = badgeImage;
    this.menuIcon = menuIcon;
    this.footerText = footerText;
    this.overlayFrame = overlayFrame;
    this.thumbImage = thumbImage;
    this.nameText = nameText;
    this.replyText = replyText;
    this.bodyLayout = bodyLayout;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root takes no LayoutParams from a parent and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still supplies
    // LayoutParams for the root, and attaching is done on the next lines, so bind always receives
    // the layout root rather than the parent.
    View root = inflater.inflate(2131624715, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out past the return to the throw below, while id
    // still holds the id that was not found.
    missingId: {
      id = 2131430606;
      // Lookups run in this fixed order and stop at the first null; findChildViewById is generic,
      // so if the view with this id is not a TextView the assignment throws ClassCastException
      // instead of the missing-view exception.
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131430607;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131430608;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131430609;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131430610;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131430611;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131430612;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = 2131430613;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131430614;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = 2131430615;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = 2131430616;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131430617;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = 2131430618;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131430619;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout.
      return new CommentItemBinding((ConstraintLayout) rootView, bodyText, avatarImage,
          countText, dateText, actionLayout, badgeImage, menuIcon, footerText, overlayFrame,
          thumbImage, nameText, replyText, bodyLayout, scoreText);
    }
    // Example: if bodyText and avatarImage are found but countText is not, id was last set to
    // countText's id, so its resource name is reported and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
