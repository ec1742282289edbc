/*
 * Binds the item_detail layout: a ConstraintLayout root with label and value text views, two
 * constraint Groups, a caption, a footer, an icon and a nested container. bind resolves the
 * children in declared order and throws a NullPointerException naming the first one missing. The
 * panel field is not looked up by id but set to the root itself, so panel and getRoot return the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView value1;

  /**
   * A constraint Group, which controls the visibility of the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final TextView label2;

  /**
   * Set from the root view rather than from a child lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView caption;

  @NonNull
  public final Group group2;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView icon;

  /**
   * Found by id under the root, so unlike panel it is a separate layout from the root.
   */
  @NonNull
  public final ConstraintLayout container;

  private ItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label1,
      @NonNull TextView value1, @NonNull Group group1, @NonNull TextView label2,
      @NonNull ConstraintLayout panel, @NonNull TextView value2, @NonNull TextView caption,
      @NonNull Group group2, @NonNull TextView footer, @NonNull ImageView icon,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.label1 = label1;
    this.value1 = value1;
    this.group1 = group1;
    this.label2 = label2;
    this.panel = panel;
    this.value2 = value2;
    this.caption = caption;
    this.group2 = group2;
    this.footer = footer;
    this.icon = icon;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, and when attachToParent is true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a ConstraintLayout
      // throws ClassCastException before value2 and the later views are checked. A view missing
      // among label1 to label2 is still reported first.
      ConstraintLayout panel = (ConstraintLayout) rootView;

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // R.id.container is also used by FrameImageBinding2, but the lookup is limited to views
      // under this rootView, so only this layout's view is found.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already held as panel.
      return new ItemDetailBinding((ConstraintLayout) rootView, label1, value1, group1, label2,
          panel, value2, caption, group2, footer, icon, container);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
