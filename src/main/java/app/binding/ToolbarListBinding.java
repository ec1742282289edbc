/*
 * Binds a screen layout whose root is a CoordinatorLayout holding an AppBarLayout, a DcToolbar, a
 * ProgressBar, eighteen LinearLayouts and ten TextViews. inflate builds the tree from one layout
 * resource and passes the root to bind. bind resolves all thirty-one children one by one and
 * throws at the first that cannot be found. Every field is set once in the constructor and never
 * changed afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), unlike the child views, which are public fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is final and non-null once bind returns; there is no setter, so
   * swapping a view means binding again.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final TextView text5;

  @NonNull
  public final LinearLayout row8;

  @NonNull
  public final LinearLayout row9;

  @NonNull
  public final TextView text6;

  @NonNull
  public final LinearLayout row10;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final LinearLayout row11;

  @NonNull
  public final LinearLayout row12;

  @NonNull
  public final LinearLayout row13;

  /**
   * Typed as ProgressBar; a view with this id of another class makes the lookup in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout row14;

  @NonNull
  public final LinearLayout row15;

  @NonNull
  public final TextView text9;

  @NonNull
  public final LinearLayout row16;

  @NonNull
  public final TextView text10;

  @NonNull
  public final LinearLayout row17;

  /**
   * Declared as DcToolbar, so the view found for this id must be that class or a subclass of it.
   */
  @NonNull
  public final DcToolbar toolbar;

  @NonNull
  public final LinearLayout row18;

  /**
   * Takes the root plus thirty-one children, in exactly the order bind looks them up. The
   * arguments are positional, so adding or moving a view means changing this list, the field list
   * and the call in bind together.
   */
  private ToolbarListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout row1, @NonNull TextView text1, @NonNull LinearLayout row2,
      @NonNull LinearLayout row3, @NonNull LinearLayout row4, @NonNull LinearLayout row5,
      @NonNull TextView text2, @NonNull LinearLayout row6, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull LinearLayout row7, @NonNull TextView text5,
      @NonNull LinearLayout row8, @NonNull LinearLayout row9, @NonNull TextView text6,
      @NonNull LinearLayout row10, @NonNull TextView text7, @NonNull TextView text8,
      @NonNull LinearLayout row11, @NonNull LinearLayout row12, @NonNull LinearLayout row13,
      @NonNull ProgressBar progress, @NonNull LinearLayout row14, @NonNull LinearLayout row15,
      @NonNull TextView text9, @NonNull LinearLayout row16, @NonNull TextView text10,
      @NonNull LinearLayout row17, @NonNull DcToolbar toolbar, @NonNull LinearLayout row18) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.row1 = row1;
    this.text1 = text1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.text2 = text2;
    this.row6 = row6;
    this.text3 = text3;
    this.text4 = text4;
    this.row7 = row7;
    this.text5 = text5;
    this.row8 = row8;
    this.row9 = row9;
    this.text6 = text6;
    this.row10 = row10;
    this.text7 = text7;
    this.text8 = text8;
    this.row11 = row11;
    this.row12 = row12;
    this.row13 = row13;
    this.progress = progress;
    this.row14 = row14;
    this.row15 = row15;
    this.text9 = text9;
    this.row16 = row16;
    this.text10 = text10;
    this.row17 = row17;
    this.toolbar = toolbar;
    this.row18 = row18;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root typed as CoordinatorLayout, narrowing the View return type declared by
    // ViewBinding.getRoot().
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the inflater returns the layout
    // root rather than the parent, and bind receives the CoordinatorLayout it expects.
    View root = inflater.inflate(2131624213, parent, false);
    if (attachToParent) {
      // parent may only be null when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so that a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below instead of
    // repeating the throw after each lookup.
    missingId: {
      id = 2131431357;
      // The app bar is checked first, so if it and later views are both missing, only the app
      // bar's id is reported.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131431358;
      // From here on each lookup follows the same pattern of setting id, looking up, and jumping
      // to the error path on null, so inserting a view means copying all three steps.
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = 2131431361;
      // text1 is typed TextView, so any TextView subclass with this id is accepted.
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131431362;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = 2131431393;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = 2131431398;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = 2131431425;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = 2131431426;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131431427;
      LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = 2131431444;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131431445;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131431452;
      LinearLayout row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = 2131431453;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131431454;
      LinearLayout row8 = ViewBindings.findChildViewById(rootView, id);
      if (row8 == null) {
        break missingId;
      }

      id = 2131431461;
      LinearLayout row9 = ViewBindings.findChildViewById(rootView, id);
      if (row9 == null) {
        break missingId;
      }

      id = 2131431462;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131431463;
      LinearLayout row10 = ViewBindings.findChildViewById(rootView, id);
      if (row10 == null) {
        break missingId;
      }

      id = 2131431464;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = 2131431465;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = 2131431466;
      LinearLayout row11 = ViewBindings.findChildViewById(rootView, id);
      if (row11 == null) {
        break missingId;
      }

      id = 2131431474;
      LinearLayout row12 = ViewBindings.findChildViewById(rootView, id);
      if (row12 == null) {
        break missingId;
      }

      id = 2131431475;
      LinearLayout row13 = ViewBindings.findChildViewById(rootView, id);
      if (row13 == null) {
        break missingId;
      }

      id = 2131431476;
      // A missing progress view stops binding here, leaving the eight lookups after it unchecked.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131431484;
      LinearLayout row14 = ViewBindings.findChildViewById(rootView, id);
      if (row14 == null) {
        break missingId;
      }

      id = 2131431507;
      LinearLayout row15 = ViewBindings.findChildViewById(rootView, id);
      if (row15 == null) {
        break missingId;
      }

      id = 2131431508;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = 2131431509;
      LinearLayout row16 = ViewBindings.findChildViewById(rootView, id);
      if (row16 == null) {
        break missingId;
      }

      id = 2131431510;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = 2131431529;
      LinearLayout row17 = ViewBindings.findChildViewById(rootView, id);
      if (row17 == null) {
        break missingId;
      }

      id = 2131431544;
      // The toolbar lookup comes second to last; a failure here means every earlier view was
      // found.
      DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131431563;
      // row18 is the final lookup; its id is the last value id can hold before the success path.
      LinearLayout row18 = ViewBindings.findChildViewById(rootView, id);
      if (row18 == null) {
        break missingId;
      }

      // All thirty-one lookups succeeded; the cast requires the root to be a CoordinatorLayout,
      // and a root of any other type throws ClassCastException at this point.
      return new ToolbarListBinding((CoordinatorLayout) rootView, appBar, row1, text1, row2, row3,
          row4, row5, text2, row6, text3, text4, row7, text5, row8, row9, text6, row10, text7,
          text8, row11, row12, row13, progress, row14, row15, text9, row16, text10, row17, toolbar,
          row18);
    }
    // Resolving the id to its resource name needs the root's Resources, and throws
    // Resources.NotFoundException if the id does not belong to them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
