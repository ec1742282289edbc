/*
 * Wires up the divider_resize layout, whose root is a DividerConstraintLayout, to fields for its
 * resize text view, a text view and an image view. inflate builds the tree without attaching and
 * delegates to bind, which resolves the three ids in turn. Any absent id aborts binding with a
 * NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DividerConstraintLayout;
import com.zenderia.app.view.ResizeTextView;

public final class DividerResizeBinding implements ViewBinding {
  @NonNull
  private final DividerConstraintLayout rootView;

  @NonNull
  public final ResizeTextView resizeText;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatImageView text2;

  private DividerResizeBinding(@NonNull DividerConstraintLayout rootView,
      @NonNull ResizeTextView resizeText, @NonNull TextView text,
      @NonNull AppCompatImageView text2) {
    this.rootView = rootView;
    this.resizeText = resizeText;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public DividerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerResizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_resize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The rootView passed in must already be a DividerConstraintLayout containing all three ids. It
   * is cast only after every lookup succeeds, so a missing child is reported before a wrong root
   * type would raise ClassCastException.
   */
  @NonNull
  public static DividerResizeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.resizeText;
      ResizeTextView resizeText = ViewBindings.findChildViewById(rootView, id);
      if (resizeText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatImageView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new DividerResizeBinding((DividerConstraintLayout) rootView, resizeText, text, text2);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
