/*
 * Wraps the checked_item layout, whose only view is a CheckedTextView that serves as both the root
 * and the exposed item, so no child lookup is needed. Callers either inflate a new copy, which
 * ends in bind, or pass an already inflated view to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

public final class CheckedItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView item;

  private CheckedItemBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // without adding the view. The view is attached below only when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.checked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the view is not a CheckedTextView; afterwards item
    // and rootView are the same object.
    CheckedTextView item = (CheckedTextView) rootView;

    return new CheckedItemBinding((CheckedTextView) rootView, item);
  }
}
