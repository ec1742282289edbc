/*
 * Wraps one inflated list-row layout and exposes its checkbox, icon, text views, frame and two
 * divider views as final fields. Callers either inflate the layout through inflate or
 * inflateWithParent, or pass an already inflated tree to bind. Both routes end in bind, which
 * looks up every required child and only then calls the private constructor, so a built instance
 * holds no null view. A missing child stops binding with an exception naming the resource of the
 * first absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * Private so that bind is the only way to get an instance; the root stays private while the
   * children are public.
   */
  private CheckableItemBinding2(@NonNull ConstraintLayout rootLayout, @NonNull CheckBox checkBox,
      @NonNull TextView detailView, @NonNull FrameLayout frameLayout, @NonNull ImageView iconView,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull TextView subtitleView,
      @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.detailView = detailView;
    this.frameLayout = frameLayout;
    this.iconView = iconView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CheckableItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a parent
    // until something adds it later.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CheckableItemBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: the parent, when given, only supplies layout params, and
    // attachment happens below through addView. If attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View view = inflater.inflate(2131624377, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CheckableItemBinding2 bind(@NonNull View view) {
    int id;
    // Each lookup writes its resource id into id before searching, so breaking out of this
    // labelled block leaves id holding the failed view, which the code after the block turns into
    // the error message. Lookups run in this order, so if both the icon and the title are missing,
    // only the icon is reported.
    missingId: {
      id = 2131428731;
      ImageView iconView = ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131430188;
      CheckBox checkBox = ViewBindings.findChildViewById(view, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131430189;
      TextView detailView = ViewBindings.findChildViewById(view, id);
      if (detailView == null) {
        break missingId;
      }

      id = 2131430190;
      FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131430191;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131430192;
      TextView timeView = ViewBindings.findChildViewById(view, id);
      if (timeView == null) {
        break missingId;
      }

      id = 2131430193;
      View dividerBottom = ViewBindings.findChildViewById(view, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = 2131430194;
      View dividerTop = ViewBindings.findChildViewById(view, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131430195;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the passed
      // view is not a ConstraintLayout.
      return new CheckableItemBinding2((ConstraintLayout) view, checkBox, detailView, frameLayout,
          iconView, dividerBottom, dividerTop, subtitleView, timeView, titleView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
