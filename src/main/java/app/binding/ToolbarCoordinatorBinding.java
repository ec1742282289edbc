/*
 * Binds the toolbar_coordinator layout, a CoordinatorLayout root holding an app bar, toolbar,
 * check boxes, a button, text views and clearable edit texts, to twenty public fields. Both
 * inflate overloads funnel into bind, which resolves nineteen child ids one after another and
 * reuses the root as toolbarCoordl. Lookup stops at the first missing id and throws with its
 * resource name, so no partly filled holder is ever created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

import kr.better.widget.BetterTextView;

public final class ToolbarCoordinatorBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot() narrows the ViewBinding return type and callers get
   * the concrete class without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatCheckBox cbAutoRefresh;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout titleTouch;

  @NonNull
  public final ImageView tvCommunity;

  @NonNull
  public final ClearableEditText edtInfo;

  @NonNull
  public final ImageView tvGuide1;

  @NonNull
  public final Button tvLogin;

  @NonNull
  public final LinearLayout tvLoginLayout;

  @NonNull
  public final TextView tvLoginMessage;

  @NonNull
  public final TextView tvLoginMobile;

  @NonNull
  public final BetterTextView tvLoginPc;

  @NonNull
  public final ClearableEditText tvLoginSignup;

  @NonNull
  public final TextView title;

  /**
   * Not found by id: bind passes the root itself here, so this field and getRoot() are the same
   * object for every instance.
   */
  @NonNull
  public final CoordinatorLayout toolbarCoordl;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final ConstraintLayout txtToolbarLayout;

  @NonNull
  public final ClearableEditText txtToolbarTitle;

  @NonNull
  public final AppCompatCheckBox useCookie;

  @NonNull
  public final DcToolbar workspaceToolbar;

  /**
   * Parameter order must match the argument list at the end of bind exactly. Many parameters share
   * a type (TextView, ClearableEditText, ImageView, AppCompatCheckBox), so swapping two of the
   * same type would still compile but bind the wrong views.
   */
  private ToolbarCoordinatorBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
          @NonNull AppCompatCheckBox cbAutoRefresh, @NonNull TextView text,
          @NonNull LinearLayout titleTouch, @NonNull ImageView tvCommunity,
          @NonNull ClearableEditText edtInfo, @NonNull ImageView tvGuide1,
          @NonNull Button tvLogin, @NonNull LinearLayout tvLoginLayout,
          @NonNull TextView tvLoginMessage, @NonNull TextView tvLoginMobile,
          @NonNull BetterTextView tvLoginPc, @NonNull ClearableEditText tvLoginSignup,
          @NonNull TextView title, @NonNull CoordinatorLayout toolbarCoordl,
          @NonNull TextView tvLink, @NonNull ConstraintLayout txtToolbarLayout,
          @NonNull ClearableEditText txtToolbarTitle, @NonNull AppCompatCheckBox useCookie,
          @NonNull DcToolbar workspaceToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cbAutoRefresh = cbAutoRefresh;
    this.text = text;
    this.titleTouch = titleTouch;
    this.tvCommunity = tvCommunity;
    this.edtInfo = edtInfo;
    this.tvGuide1 = tvGuide1;
    this.tvLogin = tvLogin;
    this.tvLoginLayout = tvLoginLayout;
    this.tvLoginMessage = tvLoginMessage;
    this.tvLoginMobile = tvLoginMobile;
    this.tvLoginPc = tvLoginPc;
    this.tvLoginSignup = tvLoginSignup;
    this.title = title;
    this.toolbarCoordl = toolbarCoordl;
    this.tvLink = tvLink;
    this.txtToolbarLayout = txtToolbarLayout;
    this.txtToolbarTitle = txtToolbarTitle;
    this.useCookie = useCookie;
    this.workspaceToolbar = workspaceToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout parameters have nothing to be resolved against and
    // the view is not attached. The caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws NullPointerException after
    // inflation has already happened.
    View root = inflater.inflate(R.layout.toolbar_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCoordinatorBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // When a lookup returns null, the break carries id out of the block and the later ids are
    // never searched. For example, if tvLoginMessage is absent, nine views have already been found
    // and are dropped, and the message names tvLoginMessage's resource.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cbAutoRefresh;
      AppCompatCheckBox cbAutoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoRefresh == null) {
        break missingId;
      }

      // The field is named text but the resource id is coordinator_text; renaming either must keep
      // this mapping.
      id = R.id.coordinator_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleTouch;
      LinearLayout titleTouch = ViewBindings.findChildViewById(rootView, id);
      if (titleTouch == null) {
        break missingId;
      }

      id = R.id.tvCommunity;
      ImageView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.edtInfo;
      ClearableEditText edtInfo = ViewBindings.findChildViewById(rootView, id);
      if (edtInfo == null) {
        break missingId;
      }

      id = R.id.tvGuide1;
      ImageView tvGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide1 == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      Button tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginLayout;
      LinearLayout tvLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLayout == null) {
        break missingId;
      }

      id = R.id.tvLoginMessage;
      TextView tvLoginMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMessage == null) {
        break missingId;
      }

      id = R.id.tvLoginMobile;
      TextView tvLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMobile == null) {
        break missingId;
      }

      id = R.id.tvLoginPc;
      BetterTextView tvLoginPc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPc == null) {
        break missingId;
      }

      id = R.id.tvLoginSignup;
      ClearableEditText tvLoginSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSignup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast directly. A root that is not a CoordinatorLayout
      // throws ClassCastException here, after the earlier child lookups have succeeded.
      CoordinatorLayout toolbarCoordl = (CoordinatorLayout) rootView;

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.txtToolbarLayout;
      ConstraintLayout txtToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarLayout == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      ClearableEditText txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = R.id.useCookie;
      AppCompatCheckBox useCookie = ViewBindings.findChildViewById(rootView, id);
      if (useCookie == null) {
        break missingId;
      }

      id = R.id.workspace_toolbar;
      DcToolbar workspaceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (workspaceToolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every @NonNull field receives a
      // non-null view.
      return new ToolbarCoordinatorBinding((CoordinatorLayout) rootView, appBar, cbAutoRefresh,
          text, titleTouch, tvCommunity, edtInfo, tvGuide1, tvLogin, tvLoginLayout, tvLoginMessage,
          tvLoginMobile, tvLoginPc, tvLoginSignup, title, toolbarCoordl, tvLink, txtToolbarLayout,
          txtToolbarTitle, useCookie, workspaceToolbar);
    }
    // The message is built from the id left by the failed lookup, so it names exactly one missing
    // view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
