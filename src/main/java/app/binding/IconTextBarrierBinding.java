/*
 * Binds a ConstraintLayout-rooted layout of three texts, two icons and a Barrier, either after
 * inflating the layout resource or around a root inflated elsewhere. bind fetches the six children
 * in a fixed order, with text1 first and barrier last. It builds the binding only when all six are
 * found; a missing one ends in a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextBarrierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper; it is still a View and is found by id like the other
   * children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Parameters follow the order of lookups in bind rather than the order of the fields.
   */
  private IconTextBarrierBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text1,
      @NonNull ImageView icon1, @NonNull TextView text2, @NonNull ImageView icon2,
      @NonNull TextView text3, @NonNull Barrier barrier) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBarrierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in the resource are not kept, so when
    // this root is added later it gets the parent's default params unless the caller supplies its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextBarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624382, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextBarrierBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so that a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131427776;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131427777;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131427778;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131427779;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131427780;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131429356;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Reached only when all six lookups have returned non-null views; the cast still requires
      // the root itself to be a ConstraintLayout.
      return new IconTextBarrierBinding((ConstraintLayout) rootView, text1, icon1, text2, icon2,
          text3, barrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
