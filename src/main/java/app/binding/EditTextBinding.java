/*
 * Holds the views of a layout made of a text input and a message text under a LinearLayout root,
 * obtained by inflating the layout or by binding an existing tree. Binding fails with an exception
 * naming the first required child that cannot be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView messageView;

  private EditTextBinding(@NonNull LinearLayout rootLayout, @NonNull EditText editText,
      @NonNull TextView messageView) {
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static EditTextBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View view = inflater.inflate(2131624139, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EditTextBinding bind(@NonNull View view) {
    int id;
    // id always holds the id being searched, so a break reports exactly that view; the edit field
    // is checked before the message view.
    missingId: {
      id = 2131428550;
      EditText editText = ViewBindings.findChildViewById(view, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131429796;
      TextView messageView = ViewBindings.findChildViewById(view, id);
      if (messageView == null) {
        break missingId;
      }

      return new EditTextBinding((LinearLayout) view, editText, messageView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
