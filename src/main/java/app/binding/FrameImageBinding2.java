/*
 * Binds the frame_image2 layout: a FrameLayout root holding a container frame and two image views,
 * one top and one bottom. The inflate overloads build the layout and defer to bind. bind resolves
 * the container, the top image and the bottom image in that order, and throws an exception naming
 * the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class FrameImageBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout found by id under the root, separate from the root itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  private FrameImageBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView topImage, @NonNull ImageView bottomImage) {
    this.rootView = rootView;
    this.container = container;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only, and the optional attach below needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.frame_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImageBinding2 bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // If topImage is missing, the break leaves id at topImage and bottomImage is never looked up,
    // so the message names only topImage.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.bottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or the cast throws ClassCastException after the
      // lookups succeed.
      return new FrameImageBinding2((FrameLayout) rootView, container, topImage, bottomImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
