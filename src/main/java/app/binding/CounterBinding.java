/*
 * Binds the counter layout, a ConstraintLayout root holding three TextViews, to typed fields so
 * callers reach them without their own lookups. Both inflate overloads end in bind, which resolves
 * each child by ID in a fixed order and builds the instance only when all three are found;
 * otherwise it throws, naming the first missing ID.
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

public final class CounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGallDown;

  @NonNull
  public final TextView tvGallTalk;

  @NonNull
  public final TextView tvGallUp;

  private CounterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGallDown,
      @NonNull TextView tvGallTalk, @NonNull TextView tvGallUp) {
    this.rootView = rootView;
    this.tvGallDown = tvGallDown;
    this.tvGallTalk = tvGallTalk;
    this.tvGallUp = tvGallUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent. When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, and each break skips the return, so the thrown message names the
    // first missing view in the order below.
    missingId: {
      id = R.id.tv_gallDown;
      TextView tvGallDown = ViewBindings.findChildViewById(rootView, id);
      if (tvGallDown == null) {
        break missingId;
      }

      id = R.id.tv_gallTalk;
      TextView tvGallTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvGallTalk == null) {
        break missingId;
      }

      id = R.id.tv_gallUp;
      TextView tvGallUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGallUp == null) {
        break missingId;
      }

      return new CounterBinding((ConstraintLayout) rootView, tvGallDown, tvGallTalk, tvGallUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
