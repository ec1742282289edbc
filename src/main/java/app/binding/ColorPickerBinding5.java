/*
 * Holds the color_picker layout's CardView root together with its ColorSeekBar, which bind finds
 * by ID once. Both inflate overloads feed bind. The no-parent overload returns a detached tree
 * that the caller must add to a hierarchy itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.ColorSeekBar;

public final class ColorPickerBinding5 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ColorSeekBar colorBar;

  private ColorPickerBinding5(@NonNull final CardView rootView,
      @NonNull final ColorSeekBar colorBar) {
    this.rootView = rootView;
    this.colorBar = colorBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerBinding5 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerBinding5 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ColorPickerBinding5 bind(@NonNull final View rootView) {
    final ColorSeekBar colorBar = ViewBindings.findChildViewById(rootView, R.id.color_bar);
    if (colorBar == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.color_bar);
      // The message uses the ID's resource entry name rather than its number, so a layout that
      // lacks color_bar reports which view is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the passed view is a CardView; a root of another type throws
    // ClassCastException after the child check has passed.
    return new ColorPickerBinding5((CardView) rootView, colorBar);
  }
}
