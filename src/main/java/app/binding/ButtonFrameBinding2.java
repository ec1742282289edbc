/*
 * Wraps the button_frame layout so callers reach its FrameLayout root and its single Button
 * through fields instead of repeated lookups. Both inflate overloads build the view tree and hand
 * its root to bind, which finds the button by ID. A missing button fails at once with a
 * NullPointerException that names the resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonFrameBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  private ButtonFrameBinding2(@NonNull final FrameLayout rootView, @NonNull final Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFrameBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFrameBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it, and
    // attaching is done separately below. As a result, attachToParent true needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.button_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ButtonFrameBinding2 bind(@NonNull final View rootView) {
    final Button button = ViewBindings.findChildViewById(rootView, R.id.button);
    if (button == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ButtonFrameBinding2((FrameLayout) rootView, button);
  }
}
