/*
 * Binds eighteen required children of a list screen whose root is a FrameLayout, including a
 * RecyclerView, a ProgressBar and a StateAnnounceView, and also exposes the root itself as
 * contentFrame. bind looks the children up by id in a fixed order and builds the binding only when
 * all are present, otherwise throwing for the first missing id; inflate inflates the layout and
 * delegates to bind. Because contentFrame and the private root are the same object, getRoot() and
 * contentFrame can be used interchangeably.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.StateAnnounceView;

public final class PostListBinding implements ViewBinding {
  /**
   * Same object as contentFrame; kept private and returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View dividerView;

  /**
   * Not looked up by id: bind assigns the root view here, so this field is set even though no
   * child id backs it.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StateAnnounceView stateView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView writerText;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Receives the root twice, as rootView and as contentFrame; every other argument has passed a
   * non-null lookup in bind.
   */
  private PostListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout actionLayout,
      @NonNull ImageView badgeImage, @NonNull TextView countText,
      @NonNull FrameLayout overlayFrame, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout footerLayout, @NonNull View dividerView,
      @NonNull FrameLayout contentFrame, @NonNull ProgressBar progressBar,
      @NonNull StateAnnounceView stateView, @NonNull TextView dateText,
      @NonNull ConstraintLayout toolbarLayout, @NonNull View separatorView,
      @NonNull LinearLayout headerLayout, @NonNull TextView subtitleText, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView writerText,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.badgeImage = badgeImage;
    this.countText = countText;
    this.overlayFrame = overlayFrame;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
    this.stateView = stateView;
    this.dateText = dateText;
    this.toolbarLayout = toolbarLayout;
    this.separatorView = separatorView;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.titleText = titleText;
    this.writerText = writerText;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a FrameLayout; the cast to it happens partway through the lookups, not at the
   * end.
   */
  @NonNull
  public static PostListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw with id holding the missing view's id;
    // views of the wrong class fail at assignment with ClassCastException.
    missingId: {
      id = 2131429012;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131429013;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131429014;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131429032;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = 2131429041;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131429042;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131429043;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root frame itself is also exposed as a field.
      FrameLayout contentFrame = (FrameLayout) rootView;

      // Because the root cast above runs after the first seven lookups, a root that is not a
      // FrameLayout surfaces as ClassCastException only when those seven views exist; if one of
      // them is missing, the missing-view exception comes first.
      id = 2131429045;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131429046;
      // StateAnnounceView is a custom type, so the view at this id must be that class or a
      // subclass.
      StateAnnounceView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = 2131429047;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131429048;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = 2131429049;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131429050;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131429051;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131429052;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131429053;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131429054;
      TextView writerText = ViewBindings.findChildViewById(rootView, id);
      if (writerText == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the return.
      id = 2131431566;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // contentFrame is passed as the root and again as its own field, which is why both refer to
      // the same view.
      return new PostListBinding(contentFrame, actionLayout, badgeImage, countText,
          overlayFrame, recyclerView, footerLayout, dividerView, contentFrame, progressBar,
          stateView, dateText, toolbarLayout, separatorView, headerLayout, subtitleText, icon,
          titleText, writerText, bottomLayout);
    }
    // Example: if actionLayout through dividerView are found but progressBar is not, the cast has
    // already run, id holds progressBar's id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PostListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from one and stays unattached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's LayoutParams while
    // still returning the layout root for bind.
    View root = inflater.inflate(2131624559, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
