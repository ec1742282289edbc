/*
 * Holds typed references to the four child views of the image_editor layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree and pass it to bind, which checks the
 * children in declaration order and throws on the first one it cannot find. A successful instance
 * therefore always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.image.edit.ImageEditorView;

public final class ImageEditorBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageEditorView editorView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar loadingBar;

    private ImageEditorBinding2(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageEditorView editorView, @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar loadingBar) {
        this.rootView = rootView;
        this.divider = divider;
        this.editorView = editorView;
        this.recyclerView = recyclerView;
        this.loadingBar = loadingBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageEditorBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageEditorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent with attachToRoot false keeps the returned view as the
        // layout root, which bind needs, while still giving it the parent's layout params.
        View root = inflater.inflate(com.zenderia.app.R.layout.image_editor, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent; the single-argument inflate passes false, so it
            // never reaches this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageEditorBinding2 bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the constructor; because id is reassigned before each
        // lookup, it then names the view that was missing.
        missingId: {
            id = com.zenderia.app.R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.editorView;
            ImageEditorView editorView = ViewBindings.findChildViewById(rootView, id);
            if (editorView == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // The ConstraintLayout cast fails with ClassCastException when bind is given a tree
            // whose root is another type.
            return new ImageEditorBinding2((ConstraintLayout) rootView, divider, editorView, recyclerView, loadingBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
