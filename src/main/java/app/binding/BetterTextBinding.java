/*
 * Wraps a layout whose root is a ConstraintLayout holding one required BetterTextView. inflate
 * builds the view tree from a layout resource, and bind looks up that child by id, pairing it with
 * the root or throwing NullPointerException if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.better.widget.BetterTextView;

public final class BetterTextBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout root;

   @NonNull
   public final BetterTextView textView;

   private BetterTextBinding(@NonNull ConstraintLayout root, @NonNull BetterTextView textView) {
      this.root = root;
      this.textView = textView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static BetterTextBinding bind(@NonNull View rootView) {
      // The id is kept in a local so the failure branch can turn it into a resource name for the
      // error message.
      int id = 2131430545;
      BetterTextView textView = (BetterTextView)ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
         return new BetterTextBinding((ConstraintLayout)rootView, textView);
      }
   }

   @NonNull
   public static BetterTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static BetterTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      View root = inflater.inflate(2131624647, parent, false);
      if (attachToParent) {
         // parent is dereferenced only here, so a null parent is accepted unless attachToParent is
         // true, in which case this call throws NullPointerException.
         parent.addView(root);
      }

      return bind(root);
   }
}
