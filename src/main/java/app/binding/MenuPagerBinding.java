/*
 * Binds a screen layout rooted at a FrameLayout. It holds a cover image, a page indicator, a pager
 * inside a ConstraintLayout, a separate RecyclerView, text views, a footer row and a state view.
 * inflate builds the tree from a layout resource, optionally attaches it, and calls bind. bind
 * finds the ten children in a fixed order and builds the binding only if every one is present;
 * otherwise it throws NullPointerException naming the first missing id.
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

import com.zenderia.app.view.MenuPageIndicator;
import com.zenderia.app.view.StateAnnounceView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public final class MenuPagerBinding implements ViewBinding {
   /**
    * bind casts rootView to FrameLayout, so any other root class fails with ClassCastException.
    */
   @NonNull
   private final FrameLayout root;

   @NonNull
   public final ImageView coverImage;

   /**
    * pageIndicator and stateView use view classes from the app's own package. bind casts to them,
    * so the view under each id must be exactly that class or a subclass.
    */
   @NonNull
   public final MenuPageIndicator pageIndicator;

   @NonNull
   public final TextView titleText;

   /**
    * pager uses RecyclerViewPager from an external library and is looked up and cast like the
    * other views.
    */
   @NonNull
   public final RecyclerViewPager pager;

   /**
    * pagerContainer is looked up after pager, so if both are missing, the message names pager.
    */
   @NonNull
   public final ConstraintLayout pagerContainer;

   /**
    * recyclerView is bound from its own id, separate from pager, so both must exist in the layout.
    */
   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView emptyText;

   @NonNull
   public final LinearLayout footerLayout;

   @NonNull
   public final TextView countText;

   @NonNull
   public final StateAnnounceView stateView;

   private MenuPagerBinding(
      @NonNull FrameLayout root,
      @NonNull ImageView coverImage,
      @NonNull MenuPageIndicator pageIndicator,
      @NonNull TextView titleText,
      @NonNull RecyclerViewPager pager,
      @NonNull ConstraintLayout pagerContainer,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyText,
      @NonNull LinearLayout footerLayout,
      @NonNull TextView countText,
      @NonNull StateAnnounceView stateView
   ) {
      this.root = root;
      this.coverImage = coverImage;
      this.pageIndicator = pageIndicator;
      this.titleText = titleText;
      this.pager = pager;
      this.pagerContainer = pagerContainer;
      this.recyclerView = recyclerView;
      this.emptyText = emptyText;
      this.footerLayout = footerLayout;
      this.countText = countText;
      this.stateView = stateView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static MenuPagerBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so the throw below reports the first view that came
      // back null. For example, if coverImage, pageIndicator and titleText are found but pager is
      // missing, the pager id is reported and the remaining six lookups never run.
      int id = 2131430913;
      ImageView coverImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (coverImage != null) {
         id = 2131430923;
         MenuPageIndicator pageIndicator = (MenuPageIndicator)ViewBindings.findChildViewById(rootView, id);
         if (pageIndicator != null) {
            id = 2131430925;
            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
               id = 2131430926;
               RecyclerViewPager pager = (RecyclerViewPager)ViewBindings.findChildViewById(rootView, id);
               if (pager != null) {
                  id = 2131430927;
                  ConstraintLayout pagerContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                  if (pagerContainer != null) {
                     id = 2131430928;
                     RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                     if (recyclerView != null) {
                        // emptyText, footerLayout, countText and stateView are checked only after
                        // both list views exist. A missing list view hides whether these are
                        // present.
                        id = 2131430932;
                        TextView emptyText = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (emptyText != null) {
                           id = 2131430933;
                           LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                           if (footerLayout != null) {
                              id = 2131430934;
                              TextView countText = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (countText != null) {
                                 id = 2131430950;
                                 StateAnnounceView stateView = (StateAnnounceView)ViewBindings.findChildViewById(rootView, id);
                                 if (stateView != null) {
                                    // Reached only when all ten lookups succeeded; any null falls
                                    // through past the nested blocks to the throw.
                                    return new MenuPagerBinding(
                                       (FrameLayout)rootView,
                                       coverImage,
                                       pageIndicator,
                                       titleText,
                                       pager,
                                       pagerContainer,
                                       recyclerView,
                                       emptyText,
                                       footerLayout,
                                       countText,
                                       stateView
                                    );
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after some lookup failed. id still holds that view's id and is turned into a
      // resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static MenuPagerBinding inflate(@NonNull LayoutInflater inflater) {
      // This overload has no parent and does no attach; the caller must add getRoot() to a
      // hierarchy itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MenuPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      // Inflating with attach set to false lets parent supply layout parameters while leaving the
      // add to the flag below.
      View root = inflater.inflate(2131624595, parent, false);
      if (attachToParent) {
         // With attachToParent true, parent must be non-null or this call throws
         // NullPointerException.
         parent.addView(root);
      }

      return bind(root);
   }
}
