/*
 * Binds a ConstraintLayout-rooted row made of a RoundedCheckbox, an icon and a text, either by
 * inflating the layout resource or by wrapping an existing root. inflate always goes through bind,
 * which resolves the three children in the order checkbox, icon, text and stops at the first one
 * not found.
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

import com.zenderia.app.view.RoundedCheckbox;

public final class CheckboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedCheckbox checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private CheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCheckbox checkbox, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624538, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; the no-parent overload passes false and so never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so that a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131430259;
      // The lookup is typed by the local variable, so if the view with this id is not a
      // RoundedCheckbox the assignment fails with ClassCastException rather than yielding null.
      RoundedCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = 2131430263;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131430267;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; binding a view of another type fails at this
      // cast after all three children were found.
      return new CheckboxItemBinding((ConstraintLayout) rootView, checkbox, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
