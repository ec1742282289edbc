/*
 * Binds the layout named video. inflate creates it and passes the root to bind, which finds four
 * children by ID and builds the binding, or throws a NullPointerException with the ID's resource
 * name when one is missing. The fields carry names that differ from the IDs they are bound to, so
 * an ID in an error message must be mapped back to its field through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class ThumbnailRowBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView menuIcon;

  private ThumbnailRowBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail,
      @NonNull ImageView badge, @NonNull TextView caption, @NonNull ImageView menuIcon) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.caption = caption;
    this.menuIcon = menuIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbnailRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only afterwards, so bind receives the layout's own
    // root; inflating with attachToRoot true would have returned parent instead.
    View root = inflater.inflate(R.layout.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailRowBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // badge is bound to bg_opacity_60, caption to subject and menuIcon to bookmark; keep these
      // pairs in step with the constructor arguments when editing.
      id = R.id.bg_opacity_60;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.bookmark;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      return new ThumbnailRowBinding2((ConstraintLayout) rootView, thumbnail, badge, caption,
          menuIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
