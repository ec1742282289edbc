/*
 * Holds the views of the image_viewer_activity screen under a ConstraintLayout root: a
 * placeholder, a SubsamplingScaleImageView for the main image, a RecyclerView of thumbnails and a
 * ProgressBar. inflate builds the layout and hands its root to bind. bind finds the four children
 * in that order and stops at the first absent one, throwing a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenderia.app.R;

public final class ImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final RecyclerView thumbnails;

  @NonNull
  public final ProgressBar loadingIndicator;

  private ImageViewerBinding(@NonNull ConstraintLayout rootView, @NonNull View placeholder,
      @NonNull SubsamplingScaleImageView imageView, @NonNull RecyclerView thumbnails,
      @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.imageView = imageView;
    this.thumbnails = thumbnails;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but stays detached; it is attached below only when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.image_viewer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.imageView;
      // findChildViewById is generic, so the result is cast on assignment; a view with this id but
      // an unrelated class throws ClassCastException here instead of being reported as missing.
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.thumbnails;
      RecyclerView thumbnails = ViewBindings.findChildViewById(rootView, id);
      if (thumbnails == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast fixes the root type to ConstraintLayout, and any other root throws
      // ClassCastException.
      return new ImageViewerBinding((ConstraintLayout) rootView, placeholder, imageView, thumbnails,
          loadingIndicator);
    }
    // id still names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
