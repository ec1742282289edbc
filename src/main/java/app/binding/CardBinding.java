/*
 * Holds typed references to the card layout: its ConstraintLayout root and six child views found
 * by id. Both inflate methods build the root view and pass it to bind, and a caller can also call
 * bind on a view that is already inflated. bind looks up each child in a fixed order. It then
 * either builds the instance or throws, naming the first id it could not find, so every field of a
 * returned object is set.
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

import com.zenderia.app.R;

public final class CardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView caption;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ConstraintLayout contentLayout;

  private CardBinding(@NonNull ConstraintLayout rootView, @NonNull View overlay,
      @NonNull ImageView icon, @NonNull TextView caption, @NonNull FrameLayout imageContainer,
      @NonNull ImageView badge, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.icon = icon;
    this.caption = caption;
    this.imageContainer = imageContainer;
    this.badge = badge;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout
    // parameters for the root, and the root is attached by hand below.
    View root = inflater.inflate(R.layout.card, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView, so callers
    // must pass a parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.overlay;
      // findChildViewById searches the children of rootView and their subtrees. If rootView is not
      // a ViewGroup it returns null, so bind then fails on this first id.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.cardContentLayout;
      // The field is named contentLayout but the layout id is cardContentLayout, so renaming
      // either side means changing this lookup.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new CardBinding((ConstraintLayout) rootView, overlay, icon, caption, imageContainer,
          badge, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
