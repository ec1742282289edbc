/*
 * Binds the views of the bottom_menu_layout resource to typed fields. inflate expands the layout
 * and hands the result to bind. bind looks up each required child by id and either builds the
 * holder or throws, naming the first id it could not find. The root layout doubles as popupView,
 * so getRoot() and popupView refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

import kr.better.widget.BetterTextView;

public final class BetterTextBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView image;

  @NonNull
  public final ConstraintLayout popupView;

  @NonNull
  public final BetterTextView text;

  private BetterTextBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView image,
      @NonNull ConstraintLayout popupView, @NonNull BetterTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.popupView = popupView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetterTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetterTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout parameters be generated from
    // parent without adding it. The explicit addView below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetterTextBinding3 bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.popup_image;
      TextView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup here: the root itself is reused as popupView, so a root that is not a
      // ConstraintLayout fails with a ClassCastException rather than the missing-view message.
      ConstraintLayout popupView = (ConstraintLayout) rootView;

      id = R.id.popup_text;
      BetterTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BetterTextBinding3((ConstraintLayout) rootView, image, popupView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
