/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, which then
 * serves as the root. inflate adds the layout's views to parent and calls bind on that parent.
 * bind looks up twenty-nine child views in one fixed sequence, each lookup nested inside the
 * success of the one before, and builds the binding only when every one is found. The first view
 * that cannot be found ends the chain and is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintDetailBinding implements ViewBinding {
   /**
    * Holds rootView exactly as it was given to bind, with no cast, so any View type is accepted.
    * When reached through inflate, it is the caller's parent group.
    */
   @NonNull
   private final View root;

   /**
    * This and the other ConstraintLayout fields are set by casting the view found under their id,
    * so a view of another class under that id raises ClassCastException in bind.
    */
   @NonNull
   public final ConstraintLayout headerLayout;

   /**
    * The four icon fields are filled by four back-to-back lookups. When several of them are
    * missing, that order decides which one the exception names: only the first missing one is
    * reported.
    */
   @NonNull
   public final ImageView iconOne;

   @NonNull
   public final ImageView iconTwo;

   @NonNull
   public final ImageView iconThree;

   @NonNull
   public final ImageView iconFour;

   /**
    * contentLayout is looked up only after all four icons were found, so a missing icon hides
    * whether this view exists too.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final TextView titleText;

   /**
    * arrowIcon is cast to ImageView; any View subclass that is not an ImageView under this id
    * fails the cast.
    */
   @NonNull
   public final ImageView arrowIcon;

   /**
    * footerLayout is the last of the first run of lookups; footerText follows it in the chain.
    */
   @NonNull
   public final ConstraintLayout footerLayout;

   @NonNull
   public final TextView footerText;

   @NonNull
   public final ImageView badgeIcon;

   /**
    * statusIcon and statusText are looked up one after the other, so if both are missing the
    * message names statusIcon.
    */
   @NonNull
   public final ImageView statusIcon;

   @NonNull
   public final TextView statusText;

   @NonNull
   public final ImageView actionIcon;

   @NonNull
   public final TextView actionText;

   /**
    * leftLayout and rightLayout are separate ConstraintLayouts, each found by its own id. Each is
    * checked independently of headerLayout, contentLayout and footerLayout.
    */
   @NonNull
   public final ConstraintLayout leftLayout;

   @NonNull
   public final ConstraintLayout rightLayout;

   /**
    * Barrier is a ConstraintLayout helper that is itself a View subclass, so findChildViewById
    * returns it like any other view and the cast to Barrier works the same way.
    */
   @NonNull
   public final Barrier topBarrier;

   @NonNull
   public final Barrier bottomBarrier;

   @NonNull
   public final TextView valueText;

   @NonNull
   public final TextView labelText;

   @NonNull
   public final ImageView thumbIcon;

   @NonNull
   public final ImageView flagIcon;

   /**
    * detailLayout is the only LinearLayout in this binding; every other container field is a
    * ConstraintLayout, so the casts are not interchangeable.
    */
   @NonNull
   public final LinearLayout detailLayout;

   @NonNull
   public final TextView detailText;

   @NonNull
   public final TextView extraText;

   @NonNull
   public final ImageView extraIcon;

   @NonNull
   public final TextView noteText;

   /**
    * footnoteText is the last lookup in the chain, so it is only checked once all twenty-eight
    * earlier views have been found.
    */
   @NonNull
   public final TextView footnoteText;

   /**
    * The constructor is private, so instances come only from bind, which has already checked every
    * argument for null. Many parameters share a type, so swapping two TextView or ImageView
    * arguments at the call site would still compile but bind the wrong views. The argument order
    * in bind must therefore match this parameter list exactly.
    */
   private ConstraintDetailBinding(
      @NonNull View root,
      @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree,
      @NonNull ImageView iconFour,
      @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText,
      @NonNull ImageView arrowIcon,
      @NonNull ConstraintLayout footerLayout,
      @NonNull TextView footerText,
      @NonNull ImageView badgeIcon,
      @NonNull ImageView statusIcon,
      @NonNull TextView statusText,
      @NonNull ImageView actionIcon,
      @NonNull TextView actionText,
      @NonNull ConstraintLayout leftLayout,
      @NonNull ConstraintLayout rightLayout,
      @NonNull Barrier topBarrier,
      @NonNull Barrier bottomBarrier,
      @NonNull TextView valueText,
      @NonNull TextView labelText,
      @NonNull ImageView thumbIcon,
      @NonNull ImageView flagIcon,
      @NonNull LinearLayout detailLayout,
      @NonNull TextView detailText,
      @NonNull TextView extraText,
      @NonNull ImageView extraIcon,
      @NonNull TextView noteText,
      @NonNull TextView footnoteText
   ) {
      // root is stored without any type change; getRoot returns it as a plain View.
      this.root = root;
      this.headerLayout = headerLayout;
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.iconThree = iconThree;
      this.iconFour = iconFour;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.arrowIcon = arrowIcon;
      this.footerLayout = footerLayout;
      this.footerText = footerText;
      this.badgeIcon = badgeIcon;
      this.statusIcon = statusIcon;
      this.statusText = statusText;
      this.actionIcon = actionIcon;
      this.actionText = actionText;
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
      this.topBarrier = topBarrier;
      this.bottomBarrier = bottomBarrier;
      this.valueText = valueText;
      this.labelText = labelText;
      this.thumbIcon = thumbIcon;
      this.flagIcon = flagIcon;
      this.detailLayout = detailLayout;
      this.detailText = detailText;
      this.extraText = extraText;
      this.extraIcon = extraIcon;
      this.noteText = noteText;
      this.footnoteText = footnoteText;
   }

   /**
    * The return type is View, so a caller that needs ViewGroup methods on the root must cast it.
    */
   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }

   @NonNull
   public static ConstraintDetailBinding bind(@NonNull View rootView) {
      // Start of the lookup chain. id always holds the id of the lookup in progress, so the throw
      // at the end can name the view that was missing.
      int id = 2131431852;
      // findChildViewById searches the views below rootView, not rootView itself. If rootView is
      // not a ViewGroup, nothing is found, and the headerLayout id is the one reported.
      ConstraintLayout headerLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (headerLayout != null) {
         id = 2131431853;
         ImageView iconOne = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (iconOne != null) {
            id = 2131431854;
            ImageView iconTwo = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (iconTwo != null) {
               id = 2131431855;
               ImageView iconThree = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (iconThree != null) {
                  id = 2131431856;
                  ImageView iconFour = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (iconFour != null) {
                     // Each level repeats the same pattern: set id, look up, cast, and descend
                     // only on non-null. A null at any level skips all deeper lookups.
                     id = 2131431857;
                     ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                     if (contentLayout != null) {
                        id = 2131431858;
                        TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                           id = 2131431859;
                           ImageView arrowIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                           if (arrowIcon != null) {
                              id = 2131431860;
                              ConstraintLayout footerLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                              if (footerLayout != null) {
                                 id = 2131431911;
                                 TextView footerText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                 if (footerText != null) {
                                    id = 2131431912;
                                    ImageView badgeIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                    if (badgeIcon != null) {
                                       id = 2131431913;
                                       ImageView statusIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                       if (statusIcon != null) {
                                          id = 2131431914;
                                          TextView statusText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                          if (statusText != null) {
                                             id = 2131431915;
                                             ImageView actionIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                             if (actionIcon != null) {
                                                id = 2131431916;
                                                TextView actionText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (actionText != null) {
                                                   id = 2131431917;
                                                   // If all views up to actionText were found but
                                                   // leftLayout is missing, id is left at the
                                                   // leftLayout id. The message then reads "Missing
                                                   // required view with ID: " followed by that id's
                                                   // resource name.
                                                   ConstraintLayout leftLayout = (ConstraintLayout)ViewBindings.findChildViewById(
                                                      rootView, id
                                                   );
                                                   if (leftLayout != null) {
                                                      id = 2131431918;
                                                      ConstraintLayout rightLayout = (ConstraintLayout)ViewBindings.findChildViewById(
                                                         rootView, id
                                                      );
                                                      if (rightLayout != null) {
                                                         id = 2131431919;
                                                         // The Barrier lookups go through the same nested
                                                         // null check, so a missing Barrier stops the chain
                                                         // just like a missing text view would.
                                                         Barrier topBarrier = (Barrier)ViewBindings.findChildViewById(rootView, id);
                                                         if (topBarrier != null) {
                                                            id = 2131431920;
                                                            Barrier bottomBarrier = (Barrier)ViewBindings.findChildViewById(
                                                               rootView, id
                                                            );
                                                            if (bottomBarrier != null) {
                                                               id = 2131431921;
                                                               TextView valueText = (TextView)ViewBindings.findChildViewById(
                                                                  rootView, id
                                                               );
                                                               if (valueText != null) {
                                                                  id = 2131431922;
                                                                  TextView labelText = (TextView)ViewBindings.findChildViewById(
                                                                     rootView, id
                                                                  );
                                                                  if (labelText != null) {
                                                                     id = 2131431923;
                                                                     ImageView thumbIcon = (ImageView)ViewBindings.findChildViewById(
                                                                        rootView, id
                                                                     );
                                                                     if (thumbIcon != null) {
                                                                        id = 2131431924;
                                                                        ImageView flagIcon = (ImageView)ViewBindings.findChildViewById(
                                                                           rootView, id
                                                                        );
                                                                        if (flagIcon != null) {
                                                                           id = 2131431925;
                                                                           LinearLayout detailLayout = (LinearLayout)ViewBindings.findChildViewById(
                                                                              rootView, id
                                                                           );
                                                                           // A null here means every view from headerLayout
                                                                           // through flagIcon was found, and detailLayout's id
                                                                           // is the one carried into the exception.
                                                                           if (detailLayout != null) {
                                                                              id = 2131431926;
                                                                              TextView detailText = (TextView)ViewBindings.findChildViewById(
                                                                                 rootView, id
                                                                              );
                                                                              if (detailText != null) {
                                                                                 id = 2131431927;
                                                                                 TextView extraText = (TextView)ViewBindings.findChildViewById(
                                                                                    rootView, id
                                                                                 );
                                                                                 if (extraText != null) {
                                                                                    id = 2131431928;
                                                                                    ImageView extraIcon = (ImageView)ViewBindings.findChildViewById(
                                                                                       rootView, id
                                                                                    );
                                                                                    if (extraIcon != null) {
                                                                                       id = 2131431929;
                                                                                       TextView noteText = (TextView)ViewBindings.findChildViewById(
                                                                                          rootView, id
                                                                                       );
                                                                                       if (noteText != null) {
                                                                                          id = 2131431930;
                                                                                          TextView footnoteText = (TextView)ViewBindings.findChildViewById(
                                                                                             rootView, id
                                                                                          );
                                                                                          if (footnoteText != null) {
                                                                                             // Reached only when all twenty-nine lookups returned
                                                                                             // non-null. rootView is passed through uncast.
                                                                                             return new ConstraintDetailBinding(
                                                                                                rootView,
                                                                                                headerLayout,
                                                                                                iconOne,
                                                                                                iconTwo,
                                                                                                iconThree,
                                                                                                iconFour,
                                                                                                contentLayout,
                                                                                                titleText,
                                                                                                arrowIcon,
                                                                                                footerLayout,
                                                                                                footerText,
                                                                                                badgeIcon,
                                                                                                statusIcon,
                                                                                                statusText,
                                                                                                actionIcon,
                                                                                                actionText,
                                                                                                leftLayout,
                                                                                                rightLayout,
                                                                                                topBarrier,
                                                                                                bottomBarrier,
                                                                                                valueText,
                                                                                                labelText,
                                                                                                thumbIcon,
                                                                                                flagIcon,
                                                                                                detailLayout,
                                                                                                detailText,
                                                                                                extraText,
                                                                                                extraIcon,
                                                                                                noteText,
                                                                                                footnoteText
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
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after some lookup returned null, because every full success returns earlier.
      // getResourceName turns the remaining id into a "package:type/entry" name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Unlike the other bindings in this document, this one has no attach flag and no one-argument
    * overload. A parent is required, and the layout's views always go into it.
    */
   @NonNull
   public static ConstraintDetailBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent
   ) {
      // Annotations are not checked at runtime, so this explicit test turns a null parent into a
      // NullPointerException with the message "parent" before any inflation happens.
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         // With a non-null root and no attach flag, LayoutInflater adds the inflated views to
         // parent. Its return value is ignored because bind is then given parent directly.
         inflater.inflate(2131624699, parent);
         // The lookups cover everything under parent, including any children it already held
         // before this call, not only the views just inflated.
         return bind(parent);
      }
   }
}
