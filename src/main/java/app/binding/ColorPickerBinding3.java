/*
 * Collects the nine views of a red, green and blue colour editor from the slider_color_picker
 * layout, where each channel has a seek bar, an input field and a label. Unlike the other
 * inflaters, inflate adds the layout's content directly into a parent that is required. It then
 * binds the parent itself, so the root that getRoot returns is the caller's own container. bind
 * looks up the views channel by channel and throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import codes.side.andcolorpicker.rgb.RGBColorPickerSeekBar;
import com.zenderia.app.R;

public final class ColorPickerBinding3 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RGBColorPickerSeekBar redSeekBar;

  @NonNull
  public final EditText redInput;

  @NonNull
  public final TextView redLabel;

  @NonNull
  public final RGBColorPickerSeekBar greenSeekBar;

  @NonNull
  public final EditText greenInput;

  @NonNull
  public final TextView greenLabel;

  @NonNull
  public final RGBColorPickerSeekBar blueSeekBar;

  @NonNull
  public final EditText blueInput;

  @NonNull
  public final TextView blueLabel;

  private ColorPickerBinding3(@NonNull View rootView, @NonNull RGBColorPickerSeekBar redSeekBar,
      @NonNull EditText redInput, @NonNull TextView redLabel,
      @NonNull RGBColorPickerSeekBar greenSeekBar, @NonNull EditText greenInput,
      @NonNull TextView greenLabel, @NonNull RGBColorPickerSeekBar blueSeekBar,
      @NonNull EditText blueInput, @NonNull TextView blueLabel) {
    this.rootView = rootView;
    this.redSeekBar = redSeekBar;
    this.redInput = redInput;
    this.redLabel = redLabel;
    this.greenSeekBar = greenSeekBar;
    this.greenInput = greenInput;
    this.greenLabel = greenLabel;
    this.blueSeekBar = blueSeekBar;
    this.blueInput = blueInput;
    this.blueLabel = blueLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerBinding3 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at runtime, so a null parent fails here with the message
    // "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent, so they become its children;
    // binding parent means bind searches everything under it, including any children it already
    // held.
    inflater.inflate(R.layout.slider_color_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ColorPickerBinding3 bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run red, green, then blue, and within each channel go seek bar, input, label; if
    // green_input and blue_label are both missing, the exception names green_input because the
    // block is left at the first failure.
    missingId: {
      id = R.id.red_seek_bar;
      RGBColorPickerSeekBar redSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (redSeekBar == null) {
        break missingId;
      }

      id = R.id.red_input;
      EditText redInput = ViewBindings.findChildViewById(rootView, id);
      if (redInput == null) {
        break missingId;
      }

      id = R.id.red_label;
      TextView redLabel = ViewBindings.findChildViewById(rootView, id);
      if (redLabel == null) {
        break missingId;
      }

      id = R.id.green_seek_bar;
      RGBColorPickerSeekBar greenSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (greenSeekBar == null) {
        break missingId;
      }

      id = R.id.green_input;
      EditText greenInput = ViewBindings.findChildViewById(rootView, id);
      if (greenInput == null) {
        break missingId;
      }

      id = R.id.green_label;
      TextView greenLabel = ViewBindings.findChildViewById(rootView, id);
      if (greenLabel == null) {
        break missingId;
      }

      id = R.id.blue_seek_bar;
      RGBColorPickerSeekBar blueSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (blueSeekBar == null) {
        break missingId;
      }

      id = R.id.blue_input;
      EditText blueInput = ViewBindings.findChildViewById(rootView, id);
      if (blueInput == null) {
        break missingId;
      }

      id = R.id.blue_label;
      TextView blueLabel = ViewBindings.findChildViewById(rootView, id);
      if (blueLabel == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as a plain View, so any view holding all nine
      // ids can be bound.
      return new ColorPickerBinding3(rootView, redSeekBar, redInput, redLabel, greenSeekBar,
          greenInput, greenLabel, blueSeekBar, blueInput, blueLabel);
    }
    // Only the break path reaches here, with id still naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
