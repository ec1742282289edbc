/*
 * Binds the icon_row layout, whose LinearLayout root holds a leading icon, a label and a trailing
 * icon. inflate creates the tree and passes it to bind. bind looks up each child by ID in a fixed
 * order, and on the first miss it breaks out of the labeled block to throw a NullPointerException
 * naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class IconRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leadIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView trailIcon;

  @NonNull
  public final LinearLayout container;

  private IconRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView leadIcon,
      @NonNull TextView label, @NonNull ImageView trailIcon, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.leadIcon = leadIcon;
    this.label = label;
    this.trailIcon = trailIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconRowBinding bind(@NonNull View rootView) {
    // Within bind, id holds the ID most recently tried, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.lead_icon;
      ImageView leadIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.trail_icon;
      ImageView trailIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailIcon == null) {
        break missingId;
      }

      // container is the root itself rather than a looked-up child, because findChildViewById
      // searches only below the root; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new IconRowBinding((LinearLayout) rootView, leadIcon, label, trailIcon, container);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
