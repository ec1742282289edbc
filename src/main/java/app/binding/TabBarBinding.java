/*
 * Gives typed access to a ConstraintLayout layout built around a TabLayout, with a divider, title,
 * subtitle, counter and badge texts, and two nested ConstraintLayouts for content and footer. bind
 * resolves the eight children under the supplied root in a fixed order. It returns a binding only
 * when every one of them is found, and otherwise throws a NullPointerException naming the first id
 * that is missing. inflate creates R.layout.tab_bar, may add the new view to a parent by hand, and
 * then hands it to bind, so a view made either way goes through the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.google.android.material.tabs.TabLayout;

public final class TabBarBinding implements ViewBinding {
   /**
    * Private and returned by getRoot; it is the same view given to bind, narrowed to
    * ConstraintLayout once all eight children have been found.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final View divider;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView counterText;

   @NonNull
   public final TabLayout tabs;

   @NonNull
   public final TextView badgeText;

   @NonNull
   public final ConstraintLayout footerLayout;

   /**
    * Private so that bind is the only way to create an instance; each field is assigned once here
    * and is never replaced afterwards.
    */
   private TabBarBinding(
           @NonNull ConstraintLayout rootView,
           @NonNull View divider,
           @NonNull TextView titleText,
           @NonNull ConstraintLayout contentLayout,
           @NonNull TextView subtitleText,
           @NonNull TextView counterText,
           @NonNull TabLayout tabs,
           @NonNull TextView badgeText,
           @NonNull ConstraintLayout footerLayout
   ) {
      this.rootView = rootView;
      this.divider = divider;
      this.titleText = titleText;
      this.contentLayout = contentLayout;
      this.subtitleText = subtitleText;
      this.counterText = counterText;
      this.tabs = tabs;
      this.badgeText = badgeText;
      this.footerLayout = footerLayout;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static TabBarBinding bind(@NonNull View rootView) {
      // id is updated just before each lookup, so after a null result it identifies the missing
      // view; for example, if tabs is absent, the message names R.id.tabs and badgeText and
      // footerLayout are never searched.
      int id = R.id.divider;
      // divider is not cast, so any view class under that id is accepted; only its absence stops
      // bind.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider != null) {
         id = R.id.titleText;
         TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (titleText != null) {
            id = R.id.contentLayout;
            // contentLayout and footerLayout are cast to ConstraintLayout, so they must be
            // ConstraintLayouts nested beneath the root, and the root itself is a separate view
            // from either of them.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
               id = R.id.subtitleText;
               TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (subtitleText != null) {
                  id = R.id.counterText;
                  TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (counterText != null) {
                     id = R.id.tabs;
                     // tabs must be a TabLayout from the material library; a view of another class
                     // under this id throws ClassCastException instead of the missing-view error.
                     TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                     if (tabs != null) {
                        id = R.id.badgeText;
                        TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (badgeText != null) {
                           id = R.id.footerLayout;
                           ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                           if (footerLayout != null) {
                              // Reached only when all eight lookups succeed, and only now is the
                              // root cast to ConstraintLayout.
                              return new TabBarBinding(
                                      (ConstraintLayout) rootView,
                                      divider,
                                      titleText,
                                      contentLayout,
                                      subtitleText,
                                      counterText,
                                      tabs,
                                      badgeText,
                                      footerLayout
                              );
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the failed numeric id into its package:type/entry name for the
      // exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static TabBarBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and does not attach, so the caller gets a detached view without
      // parent-derived LayoutParams.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TabBarBinding inflate(
           @NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent,
           boolean attachToParent
   ) {
      // attachToRoot stays false even when attaching is requested, because the view is added by
      // hand in the next step.
      View view = inflater.inflate(R.layout.tab_bar, parent, false);
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException before bind runs.
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }
}
