/*
 * Binds the toolbar_list layout, a RelativeLayout root holding two buttons, two image buttons, a
 * toolbar and a panel (both RelativeLayouts), a list, two separator views and two texts. inflate
 * creates the tree and passes it to bind. bind resolves the eleven children by id in a fixed order
 * and stops at the first absent one. A returned binding therefore always has every child field
 * set, and any failure is a NullPointerException naming one id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class ToolbarListBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageButton firstImageButton;

  @NonNull
  public final ImageButton secondImageButton;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ListView list;

  @NonNull
  public final View separatorToolbar;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final View separatorPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ToolbarListBinding2(@NonNull RelativeLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ImageButton firstImageButton,
      @NonNull ImageButton secondImageButton, @NonNull RelativeLayout toolbar,
      @NonNull ListView list, @NonNull View separatorToolbar, @NonNull RelativeLayout panel,
      @NonNull View separatorPanel, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstImageButton = firstImageButton;
    this.secondImageButton = secondImageButton;
    this.toolbar = toolbar;
    this.list = list;
    this.separatorToolbar = separatorToolbar;
    this.panel = panel;
    this.separatorPanel = separatorPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot is false. The root is attached only
    // through the addView below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarListBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // The order is first button, second button, first image button, second image button, toolbar,
    // list, toolbar separator, panel, panel separator, title text, subtitle text. id tracks the
    // current lookup. For example, if the list and the panel are both absent, the search stops at
    // the list and only the list is named.
    missingId: {
      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.first_image_button;
      ImageButton firstImageButton = ViewBindings.findChildViewById(rootView, id);
      if (firstImageButton == null) {
        break missingId;
      }

      id = R.id.second_image_button;
      ImageButton secondImageButton = ViewBindings.findChildViewById(rootView, id);
      if (secondImageButton == null) {
        break missingId;
      }

      // Every lookup starts from the root rather than from the toolbar or panel found earlier, so
      // a child is found anywhere beneath the root.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.separator_toolbar;
      View separatorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (separatorToolbar == null) {
        break missingId;
      }

      id = R.id.panel;
      RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.separator_panel;
      View separatorPanel = ViewBindings.findChildViewById(rootView, id);
      if (separatorPanel == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all eleven lookups succeed, so a missing child is
      // always reported before a ClassCastException from a wrong root type.
      return new ToolbarListBinding2((RelativeLayout) rootView, firstButton, secondButton,
          firstImageButton, secondImageButton, toolbar, list, separatorToolbar, panel,
          separatorPanel, titleText, subtitleText);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
