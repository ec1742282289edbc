/*
 * Binds thirteen required children of a detail screen whose root is a ScrollView. Callers get an
 * instance from inflate, which inflates the layout and passes the root to bind, or from bind on an
 * existing root. bind resolves each child by id in declaration order and returns the binding only
 * when all are present; the first absent id ends the search with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostDetailBinding3 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView detailText;

  /**
   * Typed as plain View, so whatever view class sits at its id is accepted without a type check.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Only bind calls this, so every argument has already been checked non-null.
   */
  private PostDetailBinding3(@NonNull ScrollView rootView, @NonNull TextView detailText,
      @NonNull View view, @NonNull ImageView arrowImage, @NonNull TextView footerText,
      @NonNull TextView headerText, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView iconImage, @NonNull TextView labelText, @NonNull TextView noteText,
      @NonNull TextView subtitleText, @NonNull ImageView statusImage, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.view = view;
    this.arrowImage = arrowImage;
    this.footerText = footerText;
    this.headerText = headerText;
    this.infoLayout = infoLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.noteText = noteText;
    this.subtitleText = subtitleText;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for LayoutParams here; attaching happens below, so bind
    // always gets the layout root.
    View root = inflater.inflate(2131624663, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailBinding3 bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw; id is assigned before each
    // lookup, so it always names the view just searched for.
    missingId: {
      id = 2131431701;
      // Example: a layout lacking only statusImage passes the first ten lookups, breaks at
      // statusImage with id set to its id, and never looks up titleText or valueText.
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131431702;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = 2131431703;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131431704;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131431705;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131431706;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131431707;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131431708;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131431709;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131431710;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131431711;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = 2131431712;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431713;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new PostDetailBinding3((ScrollView) rootView, detailText, view, arrowImage,
          footerText, headerText, infoLayout, iconImage, labelText, noteText, subtitleText,
          statusImage, titleText, valueText);
    }
    // Resolves the id to its resource name so the message names the view rather than showing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
