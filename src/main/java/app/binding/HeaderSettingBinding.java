/*
 * Collects a LinearLayout root together with two text views and an inner LinearLayout that bind
 * finds by id. Callers either inflate the layout or pass an existing tree to bind. bind tries
 * title, titleFrame and version in that order and throws a NullPointerException naming the first
 * id it cannot find. The returned holder keeps the root and the three children as final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleFrame;

  @NonNull
  public final TextView version;

  private HeaderSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull LinearLayout titleFrame, @NonNull TextView version) {
    this.rootView = rootView;
    this.title = title;
    this.titleFrame = titleFrame;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSettingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block that a failed lookup leaves by break. The return inside is reached only when
    // all three children exist.
    missingId: {
      id = 2131428232;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131428233;
      LinearLayout titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }

      id = 2131428234;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new HeaderSettingBinding((LinearLayout) rootView, title, titleFrame, version);
    }
    // Reached only by break, with id holding the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HeaderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching is left to the check below, so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(2131624414, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
