/*
 * Binds a layout rooted at a ConstraintLayout that holds a title, a LinearLayout and a footer
 * text. inflate builds the tree from a layout resource, optionally attaches it, and calls bind.
 * bind finds the three children in order and throws NullPointerException naming the first one that
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout root;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final TextView footerText;

   private TextPairBinding(
      @NonNull ConstraintLayout root,
      @NonNull TextView titleText,
      @NonNull LinearLayout contentLayout,
      @NonNull TextView footerText
   ) {
      this.root = root;
      this.titleText = titleText;
      this.contentLayout = contentLayout;
      this.footerText = footerText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static TextPairBinding bind(@NonNull View rootView) {
      // id follows each lookup. For example, if titleText is found but contentLayout is not, id is
      // left at contentLayout's id, and footerText is never looked up.
      int id = 2131427656;
      TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
         id = 2131427658;
         LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (contentLayout != null) {
            id = 2131427659;
            TextView footerText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (footerText != null) {
               // Reached only when all three lookups succeed. rootView must be a ConstraintLayout
               // for this cast to succeed.
               return new TextPairBinding((ConstraintLayout)rootView, titleText, contentLayout, footerText);
            }
         }
      }

      // Reached only after some lookup returned null; id still names that view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TextPairBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      // Attach is false here so that adding to parent depends only on attachToParent below, while
      // parent can still supply layout parameters.
      View root = inflater.inflate(2131624167, parent, false);
      if (attachToParent) {
         // attachToParent set to true with a null parent throws NullPointerException here.
         parent.addView(root);
      }

      return bind(root);
   }
}
