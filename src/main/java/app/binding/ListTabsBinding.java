/*
 * Holds typed references to five ListTabItemView tabs set inside a LinearLayout, so callers can
 * reach each tab directly by its position. bind looks them up in order, first to fifth, under the
 * given root and returns a binding only when all five are present. Otherwise it throws a
 * NullPointerException naming the first tab it could not find. inflate creates R.layout.list_tabs
 * and passes the new root to bind, optionally adding it to a parent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.post.gui.ListTabItemView;

public final class ListTabsBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ListTabItemView firstTab;

   @NonNull
   public final ListTabItemView secondTab;

   @NonNull
   public final ListTabItemView thirdTab;

   @NonNull
   public final ListTabItemView fourthTab;

   @NonNull
   public final ListTabItemView fifthTab;

   private ListTabsBinding(
           @NonNull LinearLayout rootView,
           @NonNull ListTabItemView firstTab,
           @NonNull ListTabItemView secondTab,
           @NonNull ListTabItemView thirdTab,
           @NonNull ListTabItemView fourthTab,
           @NonNull ListTabItemView fifthTab
   ) {
      this.rootView = rootView;
      this.firstTab = firstTab;
      this.secondTab = secondTab;
      this.thirdTab = thirdTab;
      this.fourthTab = fourthTab;
      this.fifthTab = fifthTab;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ListTabsBinding bind(@NonNull View rootView) {
      // id tracks the tab being searched for, so if secondTab is absent the lookups stop there and
      // the thrown message names R.id.secondTab, with later tabs never searched.
      int id = R.id.firstTab;
      // Each result is cast to ListTabItemView; a view of another class under a tab id throws
      // ClassCastException rather than the missing-view error.
      ListTabItemView firstTab = (ListTabItemView) ViewBindings.findChildViewById(rootView, id);
      if (firstTab != null) {
         id = R.id.secondTab;
         ListTabItemView secondTab = (ListTabItemView) ViewBindings.findChildViewById(rootView, id);
         if (secondTab != null) {
            id = R.id.thirdTab;
            ListTabItemView thirdTab = (ListTabItemView) ViewBindings.findChildViewById(rootView, id);
            if (thirdTab != null) {
               id = R.id.fourthTab;
               ListTabItemView fourthTab = (ListTabItemView) ViewBindings.findChildViewById(rootView, id);
               if (fourthTab != null) {
                  id = R.id.fifthTab;
                  ListTabItemView fifthTab = (ListTabItemView) ViewBindings.findChildViewById(rootView, id);
                  if (fifthTab != null) {
                     // All five tabs were found; only now is the root cast to LinearLayout, so any
                     // other root class fails here.
                     return new ListTabsBinding(
                             (LinearLayout) rootView,
                             firstTab,
                             secondTab,
                             thirdTab,
                             fourthTab,
                             fifthTab
                     );
                  }
               }
            }
         }
      }

      // getResourceName resolves the failed id into its readable resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ListTabsBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attaching: the tab strip comes back detached and without parent-derived
      // LayoutParams.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListTabsBinding inflate(
           @NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent,
           boolean attachToParent
   ) {
      View view = inflater.inflate(R.layout.list_tabs, parent, false);
      // Attaching is done manually, so a true attachToParent with a null parent throws
      // NullPointerException at addView.
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }
}
