/*
 * Gives typed access to a FrameLayout overlay layout with three children: a divider, an inner
 * container and a text label. bind looks each one up under the root and builds the binding only if
 * all three exist; inflate inflates R.layout.frame_overlay and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class FrameOverlayBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final View divider;

   @NonNull
   public final FrameLayout container;

   @NonNull
   public final TextView label;

   private FrameOverlayBinding(
           @NonNull FrameLayout rootView,
           @NonNull View divider,
           @NonNull FrameLayout container,
           @NonNull TextView label
   ) {
      this.rootView = rootView;
      this.divider = divider;
      this.container = container;
      this.label = label;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FrameOverlayBinding bind(@NonNull View rootView) {
      int id = R.id.divider;
      // divider is kept as a plain View with no cast, so any view class under that id is accepted;
      // only a missing id makes bind fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider != null) {
         id = R.id.container;
         FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (container != null) {
            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
               // The root is cast to FrameLayout only after all three children are found, so a
               // root of another class throws ClassCastException here.
               return new FrameOverlayBinding(
                       (FrameLayout) rootView,
                       divider,
                       container,
                       label
               );
            }
         }
      }

      // id still holds the last id looked up, which is the one that failed, so the message names
      // that view's resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FrameOverlayBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FrameOverlayBinding inflate(
           @NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent,
           boolean attachToParent
   ) {
      // attachToRoot stays false; the parent, when given, only supplies LayoutParams, and
      // attaching happens in the next step.
      View view = inflater.inflate(R.layout.frame_overlay, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }
}
