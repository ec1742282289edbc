/*
 * Binds the photo grid layout, a LinearLayout root, to twelve SquareImageView fields. Either
 * inflate overload ends in bind, which looks up every photo ID and constructs the binding only if
 * all twelve exist. The first absent one stops the walk and is reported by resource name in a
 * NullPointerException. Fields, constructor parameters and lookups all follow the string order of
 * the names, so photo10 to photo12 come right after photo1.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.album.util.SquareImageView;

public final class PhotoGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView photo1;

  @NonNull
  public final SquareImageView photo10;

  @NonNull
  public final SquareImageView photo11;

  @NonNull
  public final SquareImageView photo12;

  @NonNull
  public final SquareImageView photo2;

  @NonNull
  public final SquareImageView photo3;

  @NonNull
  public final SquareImageView photo4;

  @NonNull
  public final SquareImageView photo5;

  @NonNull
  public final SquareImageView photo6;

  @NonNull
  public final SquareImageView photo7;

  @NonNull
  public final SquareImageView photo8;

  @NonNull
  public final SquareImageView photo9;

  /**
   * Parameter order is the string order of the names (1, 10, 11, 12, 2 … 9), not numeric order.
   * bind passes its arguments in this same sequence, and since all share one type, reordering
   * either side would still compile while putting views in the wrong fields.
   */
  private PhotoGridBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView photo1,
      @NonNull SquareImageView photo10, @NonNull SquareImageView photo11,
      @NonNull SquareImageView photo12, @NonNull SquareImageView photo2,
      @NonNull SquareImageView photo3, @NonNull SquareImageView photo4,
      @NonNull SquareImageView photo5, @NonNull SquareImageView photo6,
      @NonNull SquareImageView photo7, @NonNull SquareImageView photo8,
      @NonNull SquareImageView photo9) {
    this.rootView = rootView;
    this.photo1 = photo1;
    this.photo10 = photo10;
    this.photo11 = photo11;
    this.photo12 = photo12;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photo4 = photo4;
    this.photo5 = photo5;
    this.photo6 = photo6;
    this.photo7 = photo7;
    this.photo8 = photo8;
    this.photo9 = photo9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the grid root; attaching is done separately by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGridBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the same string order, which decides what is reported: if photo_2 and
    // photo_10 are both absent, photo_10 is checked first, so its name is the one in the
    // exception.
    missingId: {
      id = R.id.photo_1;
      SquareImageView photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo_10;
      SquareImageView photo10 = ViewBindings.findChildViewById(rootView, id);
      if (photo10 == null) {
        break missingId;
      }

      id = R.id.photo_11;
      SquareImageView photo11 = ViewBindings.findChildViewById(rootView, id);
      if (photo11 == null) {
        break missingId;
      }

      id = R.id.photo_12;
      SquareImageView photo12 = ViewBindings.findChildViewById(rootView, id);
      if (photo12 == null) {
        break missingId;
      }

      id = R.id.photo_2;
      SquareImageView photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.photo_3;
      SquareImageView photo3 = ViewBindings.findChildViewById(rootView, id);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.photo_4;
      SquareImageView photo4 = ViewBindings.findChildViewById(rootView, id);
      if (photo4 == null) {
        break missingId;
      }

      id = R.id.photo_5;
      SquareImageView photo5 = ViewBindings.findChildViewById(rootView, id);
      if (photo5 == null) {
        break missingId;
      }

      id = R.id.photo_6;
      SquareImageView photo6 = ViewBindings.findChildViewById(rootView, id);
      if (photo6 == null) {
        break missingId;
      }

      id = R.id.photo_7;
      SquareImageView photo7 = ViewBindings.findChildViewById(rootView, id);
      if (photo7 == null) {
        break missingId;
      }

      id = R.id.photo_8;
      SquareImageView photo8 = ViewBindings.findChildViewById(rootView, id);
      if (photo8 == null) {
        break missingId;
      }

      id = R.id.photo_9;
      SquareImageView photo9 = ViewBindings.findChildViewById(rootView, id);
      if (photo9 == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all twelve children are found, so a root of
      // another type with all IDs present fails here with ClassCastException rather than with a
      // missing-ID error.
      return new PhotoGridBinding((LinearLayout) rootView, photo1, photo10, photo11, photo12,
          photo2, photo3, photo4, photo5, photo6, photo7, photo8, photo9);
    }
    // id still holds the ID that was just looked up and found null; getResourceName resolves it to
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
