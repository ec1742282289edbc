/*
 * Binds fifteen required children of a list row whose root is a DividerConstraintLayout; many are
 * ResizeTextView or AppCompatImageView and one is a SmoothProgressBar. inflate produces the view
 * tree and hands its root to bind. bind looks up each child by id in order and either builds the
 * binding with all of them or throws for the first id it cannot find. The root is kept privately
 * and returned by getRoot with its custom type.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DividerConstraintLayout;
import com.zenderia.app.view.ResizeTextView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class PostItemBinding2 implements ViewBinding {
  @NonNull
  private final DividerConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  /**
   * Declared as ResizeTextView, so the view at this id must be that class or a subclass; a plain
   * TextView there fails bind with ClassCastException.
   */
  @NonNull
  public final ResizeTextView bodyText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ResizeTextView nameText;

  @NonNull
  public final ResizeTextView summaryText;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final ResizeTextView replyCountText;

  @NonNull
  public final ResizeTextView extraText;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final ResizeTextView timeText;

  @NonNull
  public final FrameLayout container;

  /**
   * Plain View type: any view at its id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ResizeTextView titleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final SmoothProgressBar progressBar;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private PostItemBinding2(@NonNull DividerConstraintLayout rootView,
      @NonNull TextView headerText, @NonNull ResizeTextView bodyText,
      @NonNull ImageView avatarImage, @NonNull ResizeTextView nameText,
      @NonNull ResizeTextView summaryText, @NonNull AppCompatImageView likeIcon,
      @NonNull ResizeTextView replyCountText, @NonNull ResizeTextView extraText,
      @NonNull AppCompatImageView moreIcon, @NonNull ResizeTextView timeText,
      @NonNull FrameLayout container, @NonNull View dividerView, @NonNull ResizeTextView titleText,
      @NonNull ImageView thumbnailImage, @NonNull SmoothProgressBar progressBar) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.summaryText = summaryText;
    this.likeIcon = likeIcon;
    this.replyCountText = replyCountText;
    this.extraText = extraText;
    this.moreIcon = moreIcon;
    this.timeText = timeText;
    this.container = container;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public DividerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; the parent only supplies
    // LayoutParams here.
    View root = inflater.inflate(2131624610, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Failing lookups break out of this labeled block to the throw, skipping the constructor call.
    missingId: {
      id = 2131431040;
      // Each step first stores the id it is about to look up, so after any break id identifies
      // exactly the missing view.
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131431041;
      ResizeTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131431043;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131431044;
      ResizeTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131431045;
      ResizeTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131431046;
      AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = 2131431096;
      ResizeTextView replyCountText = ViewBindings.findChildViewById(rootView, id);
      if (replyCountText == null) {
        break missingId;
      }

      id = 2131431107;
      ResizeTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = 2131431110;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = 2131431111;
      ResizeTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131431112;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131431113;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131431114;
      ResizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431115;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131431116;
      // Last lookup: control reaches the return only when progressBar is also found.
      SmoothProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a DividerConstraintLayout.
      return new PostItemBinding2((DividerConstraintLayout) rootView, headerText, bodyText,
          avatarImage, nameText, summaryText, likeIcon, replyCountText, extraText, moreIcon,
          timeText, container, dividerView, titleText, thumbnailImage, progressBar);
    }
    // Example: if every view except timeText is present, the search stops at timeText, skips
    // container through progressBar, and the message carries timeText's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
