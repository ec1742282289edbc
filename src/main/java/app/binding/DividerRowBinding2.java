/*
 * Binds a row layout rooted at a DividerLinearLayout that holds two images, a checkbox and two
 * text views. inflate builds the row from a layout resource, optionally attaches it, and passes
 * the root to bind. bind finds the five children in a fixed order and wraps them with the root; a
 * missing child stops the chain with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DividerLinearLayout;

public final class DividerRowBinding2 implements ViewBinding {
   /**
    * bind casts rootView to this type, so a layout whose root is another class fails there with
    * ClassCastException.
    */
   @NonNull
   private final DividerLinearLayout root;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final ImageView badge;

   /**
    * selectBox is cast to CheckBox, so a view of another class under this id fails the cast even
    * though it was found.
    */
   @NonNull
   public final CheckBox selectBox;

   @NonNull
   public final TextView title;

   @NonNull
   public final TextView subtitle;

   private DividerRowBinding2(
      @NonNull DividerLinearLayout root,
      @NonNull ImageView icon,
      @NonNull ImageView badge,
      @NonNull CheckBox selectBox,
      @NonNull TextView title,
      @NonNull TextView subtitle
   ) {
      this.root = root;
      this.icon = icon;
      this.badge = badge;
      this.selectBox = selectBox;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   @NonNull
   public DividerLinearLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static DividerRowBinding2 bind(@NonNull View rootView) {
      // id tracks the lookup in progress. For example, if icon and badge are found but selectBox
      // is missing, id is left at the selectBox id, and title and subtitle are never looked up.
      int id = 2131430280;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (icon != null) {
         id = 2131430281;
         ImageView badge = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (badge != null) {
            id = 2131430282;
            CheckBox selectBox = (CheckBox)ViewBindings.findChildViewById(rootView, id);
            if (selectBox != null) {
               id = 2131430283;
               TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (title != null) {
                  id = 2131430284;
                  TextView subtitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (subtitle != null) {
                     // Reached only when all five lookups returned non-null.
                     return new DividerRowBinding2((DividerLinearLayout)rootView, icon, badge, selectBox, title, subtitle);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DividerRowBinding2 inflate(@NonNull LayoutInflater inflater) {
      // This overload passes no parent and no attach, so LayoutInflater has no parent to take
      // layout parameters from for the row's root.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DividerRowBinding2 inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      View root = inflater.inflate(2131624543, parent, false);
      if (attachToParent) {
         // parent is dereferenced only here, so attachToParent set to true with a null parent
         // throws NullPointerException.
         parent.addView(root);
      }

      return bind(root);
   }
}
