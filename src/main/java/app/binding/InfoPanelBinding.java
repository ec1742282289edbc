/*
 * Binds the info_panel layout, a ConstraintLayout holding text views, two images and two linear
 * layouts, into one object whose public fields give direct access. inflate creates the tree and
 * optionally attaches it, then bind resolves each of the nine IDs in a fixed order. The object is
 * built only if every view is found. The first absent ID ends the search and is reported by its
 * resource name, so views after it are never looked up.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private InfoPanelBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView nameText, @NonNull final ImageView iconImage,
      @NonNull final TextView dateText, @NonNull final LinearLayout detailLayout,
      @NonNull final TextView countText, @NonNull final TextView statusText,
      @NonNull final ImageView badgeImage, @NonNull final TextView labelText,
      @NonNull final LinearLayout footerLayout) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.dateText = dateText;
    this.detailLayout = detailLayout;
    this.countText = countText;
    this.statusText = statusText;
    this.badgeImage = badgeImage;
    this.labelText = labelText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the root by hand gives one code path for
    // both attach choices. When a parent is given, it still supplies the layout params.
    final View root = inflater.inflate(R.layout.info_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static InfoPanelBinding bind(@NonNull final View rootView) {
    // Holds the ID being searched. It is assigned before each lookup so that, when a break leaves
    // the block, it names the view that failed.
    int id;
    // This labeled block serves as an early exit: a break jumps straight to the error code after
    // it, while the success path returns from inside. Reaching the code after the block therefore
    // always means a lookup failed. For example, if date_text is absent, id equals R.id.date_text
    // when control leaves, and the message names that entry.
    missingId: {
      id = R.id.name_text;
      final TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.date_text;
      final TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      final LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.count_text;
      final TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.status_text;
      final TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.badge_image;
      final ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      final TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      final LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new InfoPanelBinding((ConstraintLayout) rootView, nameText, iconImage, dateText,
          detailLayout, countText, statusText, badgeImage, labelText, footerLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
