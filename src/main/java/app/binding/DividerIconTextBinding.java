/*
 * Binds the divider_icon_text layout, a DividerLinearLayout root holding an icon, a label and a
 * badge. inflate builds the view tree and passes it to bind. bind looks up each child by id in a
 * fixed order. It returns a binding holding all three children, or throws a NullPointerException
 * that names the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DividerLinearLayout;

public final class DividerIconTextBinding implements ViewBinding {
  @NonNull
  private final DividerLinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView badge;

  private DividerIconTextBinding(@NonNull DividerLinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull ImageView badge) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.badge = badge;
  }

  @Override
  @NonNull
  public DividerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.divider_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerIconTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first
    // missing view in the order icon, label, badge. For example, with no label present, the badge
    // is never searched and the message names the label.
    missingId: {
      id = R.id.divider_icon_text_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.divider_icon_text_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a missing child is reported
      // before a root of the wrong type raises ClassCastException.
      return new DividerIconTextBinding((DividerLinearLayout) rootView, icon, label, badge);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
