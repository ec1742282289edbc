/*
 * Builds typed references to a thumbnail_row, either from a fresh inflation or, through bind, from
 * a view that already exists. inflate delegates to bind, so both paths share one lookup routine.
 * That routine stops at the first missing child and reports it by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

/**
 * Binds R.layout.thumbnail_row: a recent keyword row with its icon, text and delete button.
 */
public final class ThumbnailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView deletableSubject;

  @NonNull
  public final View deletableIcWrap;

  private ThumbnailRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbnail,
      @NonNull TextView deletableSubject, @NonNull View deletableIcWrap) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.deletableSubject = deletableSubject;
    this.deletableIcWrap = deletableIcWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params of the
    // parent's type.
    View root = inflater.inflate(R.layout.thumbnail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind rather than a constructor means a freshly inflated row is checked by the
    // same code as one passed in from elsewhere.
    return bind(root);
  }

  @NonNull
  public static ThumbnailRowBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error step, with id still
    // holding the id being sought. The three lookups run in field order, so the first absent one
    // is reported. For example, with thumbnail present but deletable_subject absent, the second
    // break leaves id as R.id.deletable_subject, and the message names that entry.
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.deletable_subject;
      TextView deletableSubject = ViewBindings.findChildViewById(rootView, id);
      if (deletableSubject == null) {
        break missingId;
      }

      id = R.id.deletable_ic_wrap;
      View deletableIcWrap = ViewBindings.findChildViewById(rootView, id);
      if (deletableIcWrap == null) {
        break missingId;
      }

      // This is reached only when all three children were found. The root itself must still be a
      // LinearLayout, or the cast throws.
      return new ThumbnailRowBinding((LinearLayout) rootView, thumbnail, deletableSubject, deletableIcWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw integer, so it shows which id the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
