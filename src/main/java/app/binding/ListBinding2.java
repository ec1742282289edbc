/*
 * Binds a CoordinatorLayout screen with an app bar, a toolbar, a title, a RecyclerView, a check
 * box, a bottom bar and a set of frames, icons, dividers and text views, exposing each as a final
 * field. inflate creates the tree and calls bind. bind checks twenty required children by id in a
 * fixed order, breaks out at the first absent one and throws with its resource name. Only when
 * every lookup succeeds does it cast the root and call the constructor. The constructor's
 * parameter order differs from the order the fields are declared in, so the argument list in bind
 * has to follow the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class ListBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout constraintFirst;

  @NonNull
  public final ConstraintLayout constraintSecond;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameFourth;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final DcToolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Four FrameLayout and four ImageView parameters sit in this list, so swapping two of them in
   * the call in bind still compiles and silently binds the wrong view to a field.
   */
  private ListBinding2(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull DcToolbar toolbar, @NonNull TextView titleText, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout frameFirst, @NonNull AppCompatCheckBox checkBox,
      @NonNull FrameLayout frameSecond, @NonNull FrameLayout frameThird,
      @NonNull FrameLayout frameFourth, @NonNull View dividerFirst, @NonNull ImageView iconFirst,
      @NonNull LinearLayout bottomBar, @NonNull ImageView iconSecond, @NonNull View dividerSecond,
      @NonNull ConstraintLayout constraintFirst, @NonNull TextView textSecond,
      @NonNull ImageView iconThird, @NonNull ImageView iconFourth,
      @NonNull ConstraintLayout constraintSecond, @NonNull TextView textThird) {
    this.rootLayout = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.frameFirst = frameFirst;
    this.checkBox = checkBox;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.frameFourth = frameFourth;
    this.dividerFirst = dividerFirst;
    this.iconFirst = iconFirst;
    this.bottomBar = bottomBar;
    this.iconSecond = iconSecond;
    this.dividerSecond = dividerSecond;
    this.constraintFirst = constraintFirst;
    this.textSecond = textSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.constraintSecond = constraintSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind always gets this layout's root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(2131623966, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding2 bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named.
    int id;
    missingId: {
      // Order of lookups decides which id is reported when several are missing: the first absent
      // one in this sequence wins.
      id = 2131427635;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131427640;
      // A view of another class at this id throws ClassCastException at this assignment, not the
      // missing-view exception below.
      DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131427641;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131427660;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131427663;
      // frameFirst through frameFourth share one type, so only the id assigned just before each
      // lookup decides which frame ends up in which field.
      FrameLayout frameFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameFirst == null) {
        break missingId;
      }

      id = 2131427664;
      // As with the toolbar, a view at this id that is not an AppCompatCheckBox fails with
      // ClassCastException here and not with the missing-id message.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131427665;
      FrameLayout frameSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameSecond == null) {
        break missingId;
      }

      id = 2131427666;
      FrameLayout frameThird = ViewBindings.findChildViewById(rootView, id);
      if (frameThird == null) {
        break missingId;
      }

      id = 2131427957;
      FrameLayout frameFourth = ViewBindings.findChildViewById(rootView, id);
      if (frameFourth == null) {
        break missingId;
      }

      id = 2131428522;
      // Plain View type, so like dividerSecond any view with this id is accepted.
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = 2131428683;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = 2131428686;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131428687;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = 2131428693;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = 2131428696;
      ConstraintLayout constraintFirst = ViewBindings.findChildViewById(rootView, id);
      if (constraintFirst == null) {
        break missingId;
      }

      id = 2131428699;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131428726;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = 2131428731;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = 2131428781;
      ConstraintLayout constraintSecond = ViewBindings.findChildViewById(rootView, id);
      if (constraintSecond == null) {
        break missingId;
      }

      id = 2131428782;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above breaks out on null. The root
      // cast runs last, so a wrong root type surfaces only once all twenty children have been
      // found.
      return new ListBinding2((CoordinatorLayout) rootView, appBar, toolbar, titleText,
          recyclerView, frameFirst, checkBox, frameSecond, frameThird, frameFourth, dividerFirst,
          iconFirst, bottomBar, iconSecond, dividerSecond, constraintFirst, textSecond, iconThird,
          iconFourth, constraintSecond, textThird);
    }
    // id holds the lookup that broke out; getResourceName makes it readable for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
