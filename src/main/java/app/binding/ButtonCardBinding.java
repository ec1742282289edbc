/*
 * Wraps a layout with four required children: an image, a button and two text views. inflate
 * builds the tree from a layout resource without attaching it, optionally adds it to the parent,
 * then hands the root to bind. bind finds each child in a fixed order and stops at the first one
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonCardBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout root;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final Button actionButton;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   private ButtonCardBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView imageView,
      @NonNull Button actionButton,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText
   ) {
      this.root = root;
      this.imageView = imageView;
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static ButtonCardBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so when a lookup returns null it still holds that
      // view's id. For example, if imageView and actionButton are found but titleText is not, the
      // message carries titleText's resource name, and subtitleText is never looked up.
      int id = 2131427346;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
         id = 2131427347;
         Button actionButton = (Button)ViewBindings.findChildViewById(rootView, id);
         if (actionButton != null) {
            id = 2131427348;
            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
               id = 2131427349;
               TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (subtitleText != null) {
                  // This is reached only when all four lookups succeed; any null falls through to
                  // the throw below. rootView must be a ConstraintLayout for the cast to succeed.
                  return new ButtonCardBinding(
                     (ConstraintLayout)rootView, imageView, actionButton, titleText, subtitleText
                  );
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ButtonCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      // Passing parent with attach set to false lets the inflater take layout parameters from
      // parent without adding the view yet, so attaching stays under the caller's flag.
      View root = inflater.inflate(2131624096, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
