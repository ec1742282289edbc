/*
 * Gives typed, ready-made access to the views of one article list item, so callers set text and
 * images through fields instead of looking up ids themselves. An instance is only ever built by
 * bind, which finds and casts each of the twenty-one child views under a given root, or by
 * inflate, which first inflates R.layout.article_item and then calls bind on the result. Apart
 * from the view references there is no state. A binding is complete or never created: the first
 * child that cannot be found aborts bind with an exception that names that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DividerConstraintLayout;
import com.zenderia.app.view.ResizeTextView;

public final class ArticleItemBinding implements ViewBinding {
   /**
    * Kept private and reached only through getRoot; it holds the same object passed to bind,
    * already narrowed to DividerConstraintLayout by the cast made there.
    */
   @NonNull
   private final DividerConstraintLayout rootView;

   @NonNull
   public final TextView nameText;

   @NonNull
   public final ImageView profileImage;

   @NonNull
   public final ImageView badgeImage;

   @NonNull
   public final ResizeTextView bodyText;

   @NonNull
   public final TextView dateText;

   @NonNull
   public final ImageView likeIcon;

   @NonNull
   public final ImageView commentIcon;

   @NonNull
   public final TextView countText;

   @NonNull
   public final TextView viewCountText;

   @NonNull
   public final Barrier contentBarrier;

   @NonNull
   public final TextView replyCountText;

   @NonNull
   public final ResizeTextView subjectText;

   @NonNull
   public final ImageView attachIcon;

   @NonNull
   public final ImageView imageIcon;

   @NonNull
   public final ResizeTextView previewText;

   @NonNull
   public final AppCompatImageView arrowImage;

   @NonNull
   public final ResizeTextView titleText;

   @NonNull
   public final ImageView thumbIcon;

   @NonNull
   public final ResizeTextView summaryText;

   @NonNull
   public final AppCompatImageView menuImage;

   @NonNull
   public final ResizeTextView footerText;

   /**
    * Private, so a binding can only come out of bind after every lookup has succeeded; the
    * arguments are stored as given, in the order bind passes them.
    */
   private ArticleItemBinding(
           @NonNull DividerConstraintLayout rootView,
           @NonNull TextView nameText,
           @NonNull ImageView profileImage,
           @NonNull ImageView badgeImage,
           @NonNull ResizeTextView bodyText,
           @NonNull TextView dateText,
           @NonNull ImageView likeIcon,
           @NonNull ImageView commentIcon,
           @NonNull TextView countText,
           @NonNull TextView viewCountText,
           @NonNull Barrier contentBarrier,
           @NonNull TextView replyCountText,
           @NonNull ResizeTextView subjectText,
           @NonNull ImageView attachIcon,
           @NonNull ImageView imageIcon,
           @NonNull ResizeTextView previewText,
           @NonNull AppCompatImageView arrowImage,
           @NonNull ResizeTextView titleText,
           @NonNull ImageView thumbIcon,
           @NonNull ResizeTextView summaryText,
           @NonNull AppCompatImageView menuImage,
           @NonNull ResizeTextView footerText
   ) {
      // Every field is final and assigned exactly once here, so a binding always points at the
      // views found when it was bound, even if the layout later changes.
      this.rootView = rootView;
      this.nameText = nameText;
      this.profileImage = profileImage;
      this.badgeImage = badgeImage;
      this.bodyText = bodyText;
      this.dateText = dateText;
      this.likeIcon = likeIcon;
      this.commentIcon = commentIcon;
      this.countText = countText;
      this.viewCountText = viewCountText;
      this.contentBarrier = contentBarrier;
      this.replyCountText = replyCountText;
      this.subjectText = subjectText;
      this.attachIcon = attachIcon;
      this.imageIcon = imageIcon;
      this.previewText = previewText;
      this.arrowImage = arrowImage;
      this.titleText = titleText;
      this.thumbIcon = thumbIcon;
      this.summaryText = summaryText;
      this.menuImage = menuImage;
      this.footerText = footerText;
   }

   /**
    * Narrows ViewBinding's View return type to DividerConstraintLayout, so callers can use that
    * class's own methods without casting.
    */
   @Override
   @NonNull
   public DividerConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ArticleItemBinding bind(@NonNull View rootView) {
      // id is overwritten just before each lookup, so whenever a lookup comes back null it still
      // holds the id that failed; the message built after the nested checks depends on this.
      int id = R.id.nameText;
      // findChildViewById searches only beneath rootView and returns null when no view there has
      // the id or when rootView is not a ViewGroup; a view with the id but of another class makes
      // the cast throw ClassCastException instead.
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      // Each check guards all later lookups, so the first missing view ends the search; for
      // example, if nameText through dateText resolve but likeIcon is absent, control drops to the
      // throw with id still equal to R.id.likeIcon.
      if (nameText != null) {
         id = R.id.profileImage;
         ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (profileImage != null) {
            id = R.id.badgeImage;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage != null) {
               id = R.id.bodyText;
               // bodyText, subjectText, previewText, titleText, summaryText and footerText are
               // cast to ResizeTextView, so the layout must declare each of those ids with that
               // class or a subclass.
               ResizeTextView bodyText = (ResizeTextView) ViewBindings.findChildViewById(rootView, id);
               if (bodyText != null) {
                  id = R.id.dateText;
                  TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (dateText != null) {
                     id = R.id.likeIcon;
                     ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                     if (likeIcon != null) {
                        id = R.id.commentIcon;
                        ImageView commentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (commentIcon != null) {
                           id = R.id.countText;
                           TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                           if (countText != null) {
                              id = R.id.viewCountText;
                              TextView viewCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (viewCountText != null) {
                                 id = R.id.contentBarrier;
                                 // A Barrier is a ConstraintLayout helper rather than a visible
                                 // widget, yet it is required like every other child; if the
                                 // layout loses this id, bind fails even though nothing visible is
                                 // missing.
                                 Barrier contentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                 if (contentBarrier != null) {
                                    id = R.id.replyCountText;
                                    TextView replyCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (replyCountText != null) {
                                       id = R.id.subjectText;
                                       ResizeTextView subjectText = (ResizeTextView) ViewBindings.findChildViewById(rootView, id);
                                       if (subjectText != null) {
                                          id = R.id.attachIcon;
                                          ImageView attachIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                          if (attachIcon != null) {
                                             id = R.id.imageIcon;
                                             ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                             if (imageIcon != null) {
                                                id = R.id.previewText;
                                                ResizeTextView previewText = (ResizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (previewText != null) {
                                                   id = R.id.arrowImage;
                                                   // arrowImage and menuImage are cast to
                                                   // AppCompatImageView, not just ImageView, so a plain
                                                   // ImageView under either id makes bind throw
                                                   // ClassCastException.
                                                   AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                   if (arrowImage != null) {
                                                      id = R.id.titleText;
                                                      ResizeTextView titleText = (ResizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                      if (titleText != null) {
                                                         id = R.id.thumbIcon;
                                                         ImageView thumbIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                         if (thumbIcon != null) {
                                                            id = R.id.summaryText;
                                                            ResizeTextView summaryText = (ResizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (summaryText != null) {
                                                               id = R.id.menuImage;
                                                               AppCompatImageView menuImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                               if (menuImage != null) {
                                                                  id = R.id.footerText;
                                                                  ResizeTextView footerText = (ResizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                  if (footerText != null) {
                                                                     // Reached only once all twenty-one lookups succeed;
                                                                     // only here is rootView itself cast to
                                                                     // DividerConstraintLayout, so a root of another
                                                                     // class fails at this point rather than before the
                                                                     // children are searched.
                                                                     return new ArticleItemBinding(
                                                                             (DividerConstraintLayout) rootView,
                                                                             nameText,
                                                                             profileImage,
                                                                             badgeImage,
                                                                             bodyText,
                                                                             dateText,
                                                                             likeIcon,
                                                                             commentIcon,
                                                                             countText,
                                                                             viewCountText,
                                                                             contentBarrier,
                                                                             replyCountText,
                                                                             subjectText,
                                                                             attachIcon,
                                                                             imageIcon,
                                                                             previewText,
                                                                             arrowImage,
                                                                             titleText,
                                                                             thumbIcon,
                                                                             summaryText,
                                                                             menuImage,
                                                                             footerText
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

      // getResourceName turns the numeric id into its full package:type/entry name, so the error
      // names the view that is missing rather than a raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      // Every missing child, whatever its place in the lookup order, ends in this same
      // NullPointerException.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    * and the view is left unattached for the caller to place.
    */
   @NonNull
   public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ArticleItemBinding inflate(
           @NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent,
           boolean attachToParent
   ) {
      // attachToRoot is always false, even when attachToParent is true; passing the parent still
      // lets the inflater build LayoutParams for the root that suit that parent's type.
      View view = inflater.inflate(R.layout.article_item, parent, false);
      // Attaching is done here by hand, so attachToParent true needs a non-null parent; with null,
      // addView throws NullPointerException.
      if (attachToParent) {
         parent.addView(view);
      }
      // Both the attached and the detached paths end in the same bind call, so either way the
      // result has every child resolved or no binding is returned at all.
      return bind(view);
   }
}
