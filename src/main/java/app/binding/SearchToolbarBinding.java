/*
 * Binds a search screen layout whose root is a CoordinatorLayout holding an app bar, a content
 * area, a check box, a search input with a submit button, several text views, a progress bar and a
 * DcToolbar. bind fetches the eleven children under the root in a fixed order, casting each to its
 * expected class. The first one missing stops the search and raises a NullPointerException with
 * that view's resource name. The binding is therefore built only when every child exists. inflate
 * creates R.layout.search_toolbar, optionally adds it to a parent, and then runs bind on it, so
 * both entry points share the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class SearchToolbarBinding implements ViewBinding {
   /**
    * Private and read through getRoot; it is the view passed to bind, cast to CoordinatorLayout
    * once all children have been found.
    */
   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final AppBarLayout appBar;

   @NonNull
   public final ConstraintLayout content;

   @NonNull
   public final AppCompatCheckBox checkBox;

   @NonNull
   public final TextView label;

   @NonNull
   public final ClearableEditText searchInput;

   @NonNull
   public final Button submitButton;

   @NonNull
   public final TextView hint;

   @NonNull
   public final TextView subtitle;

   @NonNull
   public final TextView counter;

   @NonNull
   public final ProgressBar progress;

   @NonNull
   public final DcToolbar toolbar;

   /**
    * Private so that a SearchToolbarBinding exists only after bind has resolved every child; it
    * just stores the references.
    */
   private SearchToolbarBinding(
           @NonNull CoordinatorLayout rootView,
           @NonNull AppBarLayout appBar,
           @NonNull ConstraintLayout content,
           @NonNull AppCompatCheckBox checkBox,
           @NonNull TextView label,
           @NonNull ClearableEditText searchInput,
           @NonNull Button submitButton,
           @NonNull TextView hint,
           @NonNull TextView subtitle,
           @NonNull TextView counter,
           @NonNull ProgressBar progress,
           @NonNull DcToolbar toolbar
   ) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.content = content;
      this.checkBox = checkBox;
      this.label = label;
      this.searchInput = searchInput;
      this.submitButton = submitButton;
      this.hint = hint;
      this.subtitle = subtitle;
      this.counter = counter;
      this.progress = progress;
      this.toolbar = toolbar;
   }

   /**
    * Returns the root typed as CoordinatorLayout rather than View, so callers can use its own API
    * without a cast.
    */
   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static SearchToolbarBinding bind(@NonNull View rootView) {
      // id is reset before each lookup and left alone on failure, so the message after the nested
      // checks always names the first view that was not found.
      int id = R.id.appBar;
      // The search covers views beneath rootView; if the id is absent, or rootView is not a
      // ViewGroup, the result is null and the nesting stops here.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar != null) {
         id = R.id.content;
         ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (content != null) {
            id = R.id.checkBox;
            // checkBox must be an AppCompatCheckBox in the layout; a plain CheckBox under this id
            // would fail the cast with ClassCastException.
            AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
               id = R.id.label;
               TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (label != null) {
                  id = R.id.searchInput;
                  // searchInput is cast to ClearableEditText and toolbar below to DcToolbar, so
                  // the layout must declare those ids with exactly these classes or subclasses.
                  ClearableEditText searchInput = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
                  if (searchInput != null) {
                     id = R.id.submitButton;
                     Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
                     if (submitButton != null) {
                        id = R.id.hint;
                        TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (hint != null) {
                           id = R.id.subtitle;
                           TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                           if (subtitle != null) {
                              id = R.id.counter;
                              TextView counter = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (counter != null) {
                                 id = R.id.progress;
                                 // Like every other child, the progress bar is required; a layout
                                 // without it can never be bound, even if it is only shown while
                                 // loading.
                                 ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                 if (progress != null) {
                                    id = R.id.toolbar;
                                    DcToolbar toolbar = (DcToolbar) ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                       // Every lookup succeeded; the root is cast to
                                       // CoordinatorLayout only at this point, so a root of
                                       // another class fails here instead of earlier.
                                       return new SearchToolbarBinding(
                                               (CoordinatorLayout) rootView,
                                               appBar,
                                               content,
                                               checkBox,
                                               label,
                                               searchInput,
                                               submitButton,
                                               hint,
                                               subtitle,
                                               counter,
                                               progress,
                                               toolbar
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
      }

      // The numeric id is converted to its full resource name so that the failure says which view
      // the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as the three-argument form with no parent: the view is returned detached and without
      // parent-derived LayoutParams.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SearchToolbarBinding inflate(
           @NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent,
           boolean attachToParent
   ) {
      // attachToRoot is always false; a non-null parent is passed only so that the inflated root
      // gets LayoutParams of that parent's type.
      View view = inflater.inflate(R.layout.search_toolbar, parent, false);
      // The view is added by hand before bind runs, so attachToParent true requires a non-null
      // parent or addView throws NullPointerException.
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }
}
