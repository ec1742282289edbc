/*
 * Gives typed access to the four child views of the search_bar layout under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind. bind looks up each child by id in
 * order, casts the root only when constructing, and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class SearchBarBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Private; bind is the only caller and passes only views it has checked are non-null.
   */
  private SearchBarBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull AppCompatEditText searchEdit, @NonNull TextView hintText,
      @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.searchEdit = searchEdit;
    this.hintText = hintText;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens in the next step
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding2 bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.icon_view;
      // The search covers descendants of rootView only. A root with no children, or one that is
      // not a ViewGroup, fails here, and the error names icon_view.
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root is cast only now, after all four lookups. A wrong root type therefore surfaces as
      // ClassCastException only when every child was found.
      return new SearchBarBinding2((ConstraintLayout) rootView, iconView, searchEdit, hintText,
          searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
