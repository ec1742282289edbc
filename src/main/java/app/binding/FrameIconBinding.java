/*
 * Binds a ConstraintLayout-rooted layout holding a FrameLayout, two icons, two texts and a
 * divider. inflate creates the tree and hands its root to bind, which finds the children one after
 * another by id and throws, naming the id, at the first one missing. The container field needs no
 * lookup: it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView and getRoot(); it is set from the root in bind, not from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private FrameIconBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout container, @NonNull ImageView icon1, @NonNull TextView text1,
      @NonNull ImageView icon2, @NonNull View divider, @NonNull TextView text2) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.frame = frame;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand means the returned view is the layout's
    // own root, not the parent, and bind then requires that root to be a ConstraintLayout.
    View root = inflater.inflate(2131624434, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameIconBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so that a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131428372;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Casting here, before the remaining lookups, means a root that is not a ConstraintLayout
      // throws ClassCastException even when a later child is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131428374;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131428375;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131428376;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131428377;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131428378;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // rootView and container receive the same object, so the binding holds the root twice.
      return new FrameIconBinding((ConstraintLayout) rootView, frame, container, icon1, text1,
          icon2, divider, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
