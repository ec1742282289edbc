/*
 * Binds a row layout rooted at a ConstraintLayout, holding references to sixteen required children
 * including a SwitchCompat, a progress bar and several text and image views. Both inflate
 * overloads end in bind, which looks up each child in the same order as the constructor parameters
 * and, on the first null, skips construction and throws with that id's resource name. The root is
 * kept only as the private value returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView original;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * The constructor fills this and v_icon from camelCase parameters, so only there do field and
   * parameter names differ.
   */
  @NonNull
  public final FrameLayout toggle_container;

  @NonNull
  public final ImageView v_icon;

  @NonNull
  public final ImageView vname;

  @NonNull
  public final ProgressBar vpbar;

  @NonNull
  public final TextView vtext;

  @NonNull
  public final TextView vtitle;

  @NonNull
  public final TextView writter;

  @NonNull
  public final TextView writtername;

  @NonNull
  public final TextView writtername2;

  @NonNull
  public final ConstraintLayout writtername4;

  /**
   * Called only from bind once every lookup has succeeded, so each argument is non-null.
   */
  private SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView icon, @NonNull TextView label,
      @NonNull TextView line, @NonNull TextView original, @NonNull SwitchCompat toggle,
      @NonNull FrameLayout toggleContainer, @NonNull ImageView vIcon, @NonNull ImageView vname,
      @NonNull ProgressBar vpbar, @NonNull TextView vtext, @NonNull TextView vtitle,
      @NonNull TextView writter, @NonNull TextView writtername, @NonNull TextView writtername2,
      @NonNull ConstraintLayout writtername4) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.icon = icon;
    this.label = label;
    this.line = line;
    this.original = original;
    this.toggle = toggle;
    this.toggle_container = toggleContainer;
    this.v_icon = vIcon;
    this.vname = vname;
    this.vpbar = vpbar;
    this.vtext = vtext;
    this.vtitle = vtitle;
    this.writter = writter;
    this.writtername = writtername;
    this.writtername2 = writtername2;
    this.writtername4 = writtername4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the row root itself for bind, while a non-null parent still
    // supplies layout parameters; the optional addView attaches it afterwards.
    View root = inflater.inflate(2131624132, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout or the final cast throws ClassCastException, even when all
   * sixteen children are present.
   */
  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out here past the constructor; if, say, toggle is not found, id keeps
    // the toggle's id and the ten later lookups are skipped.
    missingId: {
      id = 2131427760;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131427761;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131427762;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131427763;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131427764;
      TextView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      id = 2131427765;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = 2131427766;
      FrameLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }

      id = 2131427767;
      ImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      id = 2131427768;
      ImageView vname = ViewBindings.findChildViewById(rootView, id);
      if (vname == null) {
        break missingId;
      }

      id = 2131427769;
      ProgressBar vpbar = ViewBindings.findChildViewById(rootView, id);
      if (vpbar == null) {
        break missingId;
      }

      id = 2131427770;
      TextView vtext = ViewBindings.findChildViewById(rootView, id);
      if (vtext == null) {
        break missingId;
      }

      id = 2131427771;
      TextView vtitle = ViewBindings.findChildViewById(rootView, id);
      if (vtitle == null) {
        break missingId;
      }

      id = 2131427772;
      TextView writter = ViewBindings.findChildViewById(rootView, id);
      if (writter == null) {
        break missingId;
      }

      id = 2131427773;
      TextView writtername = ViewBindings.findChildViewById(rootView, id);
      if (writtername == null) {
        break missingId;
      }

      id = 2131427774;
      TextView writtername2 = ViewBindings.findChildViewById(rootView, id);
      if (writtername2 == null) {
        break missingId;
      }

      id = 2131427775;
      ConstraintLayout writtername4 = ViewBindings.findChildViewById(rootView, id);
      if (writtername4 == null) {
        break missingId;
      }

      // The only success path, reached after all sixteen lookups returned views.
      return new SwitchRowBinding((ConstraintLayout) rootView, barrier, icon, label, line,
          original, toggle, toggleContainer, vIcon, vname, vpbar, vtext, vtitle, writter,
          writtername, writtername2, writtername4);
    }
    // id names the failed lookup, since each one assigns it before searching and nothing changes
    // it after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
