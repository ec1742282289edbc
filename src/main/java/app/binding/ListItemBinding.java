/*
 * Wraps the list_item layout, whose LinearLayout root holds an image view and a text view, and
 * gives direct references to both. The inflate methods build the tree and pass it to bind. bind
 * finds both children by ID and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private ListItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageView,
                            @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View view) {
        ImageView imageView;
        TextView textView;
        // If list_item_image_view is found but textView is not, id has already moved to textView
        // when the block is left, so the message names textView.
        int id = app.dcdv.R.id.list_item_image_view;
        // A missing view leaves the block and is reported by its ID
        label0: {
            imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break label0;
            }
            id = app.dcdv.R.id.textView;
            textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break label0;
            }
            // Assumes the root of the tree is a LinearLayout; any other root type throws
            // ClassCastException after both children are found.
            return new ListItemBinding((LinearLayout) view, imageView, textView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only, since attachToRoot is false. A true z adds the
        // view afterwards and needs a non-null viewGroup.
        View view = layoutInflater.inflate(app.dcdv.R.layout.list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
