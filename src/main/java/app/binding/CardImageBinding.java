/*
 * Gives typed access to the views of one layout whose root is a ConstraintLayout holding a card,
 * two images and a text. inflate builds the view tree from the layout resource and passes its root
 * to bind. bind looks up each child by id in a fixed order, and either builds the binding or
 * throws for the first child that is absent. Once built, the binding only hands back the views it
 * was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView text;

  /**
   * Reached only from bind, which has already checked every argument against null; card comes last
   * here though the fields list it first.
   */
  private CardImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull TextView text, @NonNull CardView card) {
    this.rootView = rootView;
    this.card = card;
    this.image1 = image1;
    this.image2 = image2;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The recent galleries grid's cover image: the first image. */
  @NonNull
  public ImageView getRecentGalleryImage() {
    return image1;
  }

  /** The recent galleries grid's grade mark: the second image. */
  @NonNull
  public ImageView getGallIc() {
    return image2;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; parent only lets it build layout params of the parent's
    // type for the root, and attaching is done below.
    View root = inflater.inflate(2131624486, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so that a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131428719;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131430916;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131430918;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = 2131430919;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      return new CardImageBinding((ConstraintLayout) rootView, image1, image2, text, card);
    }
    // getResourceName turns the failing id into its resource name for the message; an id unknown
    // to these resources would instead throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
