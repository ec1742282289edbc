/*
 * Binds the twenty-one required children of the three_line_item layout, whose root is a
 * DividerConstraintLayout, into public final fields. inflate builds the layout and always passes
 * its root to bind. bind looks up every child by id in declaration order and throws a
 * NullPointerException naming the first one absent. Several text children are typed as
 * ResizeTextView and two buttons as AppCompatImageView, so the layout must use those classes for
 * these ids or the lookup fails with a cast error. The binding keeps no other state, and each
 * instance belongs to one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DividerConstraintLayout;
import com.zenderia.app.view.ResizeTextView;

public final class ThreeLineItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot with its concrete DividerConstraintLayout type, so callers reach
   * the root without casting.
   */
  @NonNull
  private final DividerConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ResizeTextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ResizeTextView bodyText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ResizeTextView memoText;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final ResizeTextView subtitleText;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final ResizeTextView summaryText;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final ResizeTextView commentText;

  /**
   * Private; reached only from bind once all twenty-one lookups are non-null.
   */
  private ThreeLineItemBinding(@NonNull DividerConstraintLayout rootView, @NonNull TextView label,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ResizeTextView titleText,
      @NonNull TextView countText, @NonNull ImageView arrowIcon, @NonNull ImageView starIcon,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull Barrier contentBarrier,
      @NonNull TextView infoText, @NonNull ResizeTextView bodyText, @NonNull ImageView thumbnail,
      @NonNull ImageView avatar, @NonNull ResizeTextView memoText,
      @NonNull AppCompatImageView moreButton, @NonNull ResizeTextView subtitleText,
      @NonNull ImageView flagIcon, @NonNull ResizeTextView summaryText,
      @NonNull AppCompatImageView menuButton, @NonNull ResizeTextView commentText) {
    this.rootView = rootView;
    this.label = label;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.countText = countText;
    this.arrowIcon = arrowIcon;
    this.starIcon = starIcon;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentBarrier = contentBarrier;
    this.infoText = infoText;
    this.bodyText = bodyText;
    this.thumbnail = thumbnail;
    this.avatar = avatar;
    this.memoText = memoText;
    this.moreButton = moreButton;
    this.subtitleText = subtitleText;
    this.flagIcon = flagIcon;
    this.summaryText = summaryText;
    this.menuButton = menuButton;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public DividerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is not attached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes layout params only. The explicit addView below does the attaching
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.three_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeLineItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.label;
      // findChildViewById looks only beneath rootView and returns null when the id is absent. A
      // non-ViewGroup root therefore fails right here, and the error names label.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      // The result is cast to ResizeTextView on assignment, so a plain TextView carrying
      // title_text throws ClassCastException rather than reaching the missing-view path.
      ResizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.content_barrier;
      // Barriers are looked up like any other child, so a layout that drops content_barrier cannot
      // be bound even if no caller uses the field.
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.body_text;
      ResizeTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.memo_text;
      ResizeTextView memoText = ViewBindings.findChildViewById(rootView, id);
      if (memoText == null) {
        break missingId;
      }

      id = R.id.more_button;
      // Typed as AppCompatImageView, so an ImageView of another class with this id fails the cast
      // here.
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ResizeTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.flag_icon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.summary_text;
      ResizeTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.menu_button;
      AppCompatImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.comment_text;
      ResizeTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // The root is cast to DividerConstraintLayout only after all lookups. A wrong root type
      // shows up as ClassCastException only when every child was found.
      return new ThreeLineItemBinding((DividerConstraintLayout) rootView, label, leftIcon,
          rightIcon, titleText, countText, arrowIcon, starIcon, nameText, timeText, contentBarrier,
          infoText, bodyText, thumbnail, avatar, memoText, moreButton, subtitleText, flagIcon,
          summaryText, menuButton, commentText);
    }
    // Reached only through break, with id holding the failed lookup. If subtitle_text is missing,
    // the remaining four lookups are skipped and the message names subtitle_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
