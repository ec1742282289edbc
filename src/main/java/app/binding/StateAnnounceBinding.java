/*
 * Wraps a FrameLayout root holding one StateAnnounceView child. bind finds that child by id and
 * returns the holder, or throws a NullPointerException naming the id when it is absent. inflate
 * builds the tree first and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.StateAnnounceView;

public final class StateAnnounceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StateAnnounceView announce;

  private StateAnnounceBinding(@NonNull FrameLayout rootView, @NonNull StateAnnounceView announce) {
    this.rootView = rootView;
    this.announce = announce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateAnnounceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The result is assigned to StateAnnounceView, so a view of another class with this id
      // throws ClassCastException instead of the missing-view error.
      StateAnnounceView announce = ViewBindings.findChildViewById(rootView, id = 2131431022);
      if (announce == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed.
      return new StateAnnounceBinding((FrameLayout) rootView, announce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StateAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateAnnounceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, and parent only supplies
    // layout parameters.
    View root = inflater.inflate(2131624622, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
