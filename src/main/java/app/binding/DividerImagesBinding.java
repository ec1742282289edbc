/*
 * Binds the divider_images layout: a DividerLinearLayout root with two images, a FrameLayout
 * container, a label and a divider view. inflate creates the tree and hands it to bind. bind
 * checks each child by id and stops at the first one that is absent. A successful bind gives a
 * binding whose five child fields are all non-null; any other outcome is an exception that names
 * the failing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DividerLinearLayout;

public final class DividerImagesBinding implements ViewBinding {
  @NonNull
  private final DividerLinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  private DividerImagesBinding(@NonNull DividerLinearLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull FrameLayout container, @NonNull TextView label, @NonNull View divider) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.label = label;
    this.divider = divider;
  }

  @Override
  @NonNull
  public DividerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root correct layout params.
    // Adding it to the parent is a separate step, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.divider_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerImagesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Lookups run in the order first image, second image, container, label, divider. For example,
    // if the container is absent, id still holds R.id.container when the block breaks, the label
    // and divider are never searched, and the message names the container.
    missingId: {
      id = R.id.divider_images_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.divider_images_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.divider_images_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The DividerLinearLayout cast comes only after every lookup succeeds, so a missing child
      // always takes precedence over a ClassCastException from a wrong root type.
      return new DividerImagesBinding((DividerLinearLayout) rootView, firstImage, secondImage,
          container, label, divider);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
