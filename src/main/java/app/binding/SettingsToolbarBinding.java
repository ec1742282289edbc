/*
 * Collects the eleven required child views of the settings_toolbar layout, plus its
 * CoordinatorLayout root, into final fields. Both inflate overloads end in bind, which tries the
 * ids in a fixed order. At the first null, bind resolves that id to its resource name and throws
 * NullPointerException. No field duplicates the root, and the root is cast only once every child
 * is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class SettingsToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final DcToolbar toolbar;

  /**
   * Private; every argument comes from a successful lookup in bind, so callers can use each field
   * without null checks.
   */
  private SettingsToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView titleText, @NonNull SwitchCompat enableSwitch,
      @NonNull TextView summaryText, @NonNull TextView versionText, @NonNull TextView linkText,
      @NonNull TextView helpText, @NonNull ProgressBar progressBar, @NonNull TextView footerText,
      @NonNull TextView emptyText, @NonNull DcToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.enableSwitch = enableSwitch;
    this.summaryText = summaryText;
    this.versionText = versionText;
    this.linkText = linkText;
    this.helpText = helpText;
    this.progressBar = progressBar;
    this.footerText = footerText;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. attachToParent true then adds the root
    // explicitly and requires parent to be non-null.
    View root = inflater.inflate(R.layout.settings_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsToolbarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.enable_switch;
      // Declared as SwitchCompat, so a view with this id of an unrelated class throws
      // ClassCastException at this assignment instead of being reported as missing.
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      // Each lookup is scoped to rootView's tree, so ids shared with other layouts, such as
      // empty_text here, cannot pick up views outside this root.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only here, after all eleven lookups succeed, so a wrong root type is
      // never seen while a child is still missing.
      return new SettingsToolbarBinding((CoordinatorLayout) rootView, appBar, titleText,
          enableSwitch, summaryText, versionText, linkText, helpText, progressBar, footerText,
          emptyText, toolbar);
    }
    // Only a break reaches here, and id is the first missing view. If footer_text is absent, the
    // lookups for empty_text and toolbar never run, and the message names footer_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
