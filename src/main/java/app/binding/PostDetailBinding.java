/*
 * Holds typed references to the views of the R.layout.content_post_detail tree, so that callers
 * look each one up only once. A caller either inflates the layout with inflate, which then calls
 * bind, or passes an already inflated tree to bind. bind looks up each required child by id in a
 * fixed order and wraps four included sub-layouts in their own binding classes. It then hands
 * every reference to the private constructor. The root must be a CoordinatorLayout, and a single
 * missing view makes bind throw rather than return a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class PostDetailBinding implements ViewBinding {
  /**
   * Outermost view of the tree, returned by getRoot; bind obtains it by casting the view it was
   * given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding, built by PostHeaderBinding.bind from the view whose id is header rather than
   * looked up field by field here.
   */
  @NonNull
  public final PostHeaderBinding header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final TextView voteCount;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final DcToolbar toolbar;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final LinearLayout buttonRow;

  /**
   * Like header, this and the next two fields are nested bindings built from the views with ids
   * footer, actions and comments.
   */
  @NonNull
  public final PostFooterBinding footer;

  @NonNull
  public final PostActionBinding actions;

  @NonNull
  public final PostCommentBinding comments;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references and does no lookups.
   */
  private PostDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull PostHeaderBinding header, @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull ImageView avatar, @NonNull TextView nameText, @NonNull TextView dateText,
      @NonNull TextView countText, @NonNull ProgressBar progress, @NonNull TextView viewCount,
      @NonNull TextView voteCount, @NonNull TextView commentCount,
      @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout bottomPanel,
      @NonNull TextView replyText, @NonNull View divider, @NonNull ConstraintLayout contentPanel,
      @NonNull TextView bodyText, @NonNull NestedScrollView scrollView,
      @NonNull TextView emptyText, @NonNull DcToolbar toolbar, @NonNull TextView linkText,
      @NonNull TextView footerText, @NonNull TextView warningText, @NonNull LinearLayout buttonRow,
      @NonNull PostFooterBinding footer, @NonNull PostActionBinding actions,
      @NonNull PostCommentBinding comments) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.header = header;
    this.icon = icon;
    this.titleText = titleText;
    this.avatar = avatar;
    this.nameText = nameText;
    this.dateText = dateText;
    this.countText = countText;
    this.progress = progress;
    this.viewCount = viewCount;
    this.voteCount = voteCount;
    this.commentCount = commentCount;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.replyText = replyText;
    this.divider = divider;
    this.contentPanel = contentPanel;
    this.bodyText = bodyText;
    this.scrollView = scrollView;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
    this.linkText = linkText;
    this.footerText = footerText;
    this.warningText = warningText;
    this.buttonRow = buttonRow;
    this.footer = footer;
    this.actions = actions;
    this.comments = comments;
  }

  /**
   * Meets the ViewBinding contract by returning the same CoordinatorLayout that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the returned root is
   * detached and the caller must add it somewhere.
   */
  @NonNull
  public static PostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so the inflater returns the layout's own root, which bind
    // needs, instead of parent. Passing parent still lets the inflater build layout params for
    // that parent type.
    View root = inflater.inflate(R.layout.content_post_detail, parent, false);
    // Attaching happens here by hand; attachToParent true therefore needs a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Labeled block: every failed lookup breaks out past the return, so control reaches the code
    // after the block only when a required view is missing.
    missingId: {
      id = R.id.appBar;
      // findChildViewById is generic, so its result is cast to the declared local type here. A
      // view with this id but another class fails with ClassCastException instead of reaching the
      // null check.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included header is bound as soon as its view is found. If a later lookup fails, this
      // nested binding is simply discarded with the rest.
      PostHeaderBinding headerBinding = PostHeaderBinding.bind(header);

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.viewCount;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.voteCount;
      TextView voteCount = ViewBindings.findChildViewById(rootView, id);
      if (voteCount == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.topPanel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Project toolbar type; a standard toolbar with this id would fail the cast described above
      // rather than be treated as missing.
      DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Same pattern as header: find the included root, then bind its own children through its
      // binding class.
      PostFooterBinding footerBinding = PostFooterBinding.bind(footer);

      id = R.id.actions;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      PostActionBinding actionsBinding = PostActionBinding.bind(actions);

      id = R.id.comments;
      View comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }
      PostCommentBinding commentsBinding = PostCommentBinding.bind(comments);

      // Cast happens only after all lookups succeed. Binding a tree whose root is not a
      // CoordinatorLayout therefore throws ClassCastException even if every child is present.
      return new PostDetailBinding((CoordinatorLayout) rootView, appBar, headerBinding, icon,
          titleText, avatar, nameText, dateText, countText, progress, viewCount, voteCount,
          commentCount, topPanel, bottomPanel, replyText, divider, contentPanel, bodyText,
          scrollView, emptyText, toolbar, linkText, footerText, warningText, buttonRow,
          footerBinding, actionsBinding, commentsBinding);
    }
    // Turns the numeric id left by the last failed step into its full resource name for the
    // message. For example, if titleText is absent, id is R.id.titleText and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails here so that a mismatch between layout and binding shows up when the views are bound,
    // not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
