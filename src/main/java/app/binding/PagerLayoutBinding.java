/*
 * Binds the ten child views of an inflated layout to typed public fields so callers don't need
 * their own lookups. Control runs from either inflate overload into bind. bind looks up every
 * child id in a fixed order, then hands all ten views plus the root to the private constructor. If
 * any id is absent, bind stops at that id and throws, naming it, so a binding object never exists
 * with a missing view. After construction nothing is mutated, and callers reach the layout through
 * getRoot and the final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.MenuPageIndicator;
import com.zenderia.app.view.StateAnnounceView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public final class PagerLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is FrameLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MenuPageIndicator indicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerViewPager pager;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView footer;

  @NonNull
  public final StateAnnounceView announce;

  /**
   * Reached only from bind, after every argument has been checked against null, so each field is
   * non-null for the life of the object.
   */
  private PagerLayoutBinding(@NonNull FrameLayout root, @NonNull ImageView image,
      @NonNull MenuPageIndicator indicator, @NonNull TextView title,
      @NonNull RecyclerViewPager pager, @NonNull ConstraintLayout container,
      @NonNull RecyclerView list, @NonNull TextView subtitle,
      @NonNull LinearLayout listContainer, @NonNull TextView footer,
      @NonNull StateAnnounceView announce) {
    this.root = root;
    this.image = image;
    this.indicator = indicator;
    this.title = title;
    this.pager = pager;
    this.container = container;
    this.list = list;
    this.subtitle = subtitle;
    this.listContainer = listContainer;
    this.footer = footer;
    this.announce = announce;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Builds a detached binding; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or the addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // without adding the view, so inflate still returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(2131624601, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds these ids, whether it came from inflate or from a layout that was
   * already inflated elsewhere.
   */
  @NonNull
  public static PagerLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it names the first
    // child that was not found.
    int id;
    // Every break jumps past the return straight to the throw below; the only normal exit is the
    // return at the end of the block.
    missingId: {
      id = R.id.image;
      // Searches the views beneath rootView and returns null when no view has the id.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      MenuPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.pager;
      RecyclerViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The field name differs from the id here: listContainer is bound to R.id.list_container.
      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.announce;
      StateAnnounceView announce = ViewBindings.findChildViewById(rootView, id);
      if (announce == null) {
        break missingId;
      }

      // The cast happens only after all ten lookups succeed; a root that isn't a FrameLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new PagerLayoutBinding((FrameLayout) rootView, image, indicator, title, pager,
          container, list, subtitle, listContainer, footer, announce);
    }
    // Example: if image and indicator are found but title is not, id still holds R.id.title, so
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
