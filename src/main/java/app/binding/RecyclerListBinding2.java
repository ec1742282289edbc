/*
 * Binds a layout whose root is itself a RecyclerView, so no child lookups happen. bind casts the
 * root and uses that same object both as root and as recyclerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding2 implements ViewBinding {
   @NonNull
   private final RecyclerView root;

   /**
    * Refers to the same object as root; both are set from rootView.
    */
   @NonNull
   public final RecyclerView recyclerView;

   private RecyclerListBinding2(@NonNull RecyclerView root, @NonNull RecyclerView recyclerView) {
      this.root = root;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public RecyclerView getRoot() {
      return this.root;
   }

   @NonNull
   public static RecyclerListBinding2 bind(@NonNull View rootView) {
      // No lookup would dereference rootView here, so without this check a null would pass the
      // cast. This check rejects it with the message "rootView".
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // A root that is not a RecyclerView fails this cast with ClassCastException.
         return new RecyclerListBinding2((RecyclerView)rootView, (RecyclerView)rootView);
      }
   }

   @NonNull
   public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static RecyclerListBinding2 inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      View root = inflater.inflate(2131624222, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
