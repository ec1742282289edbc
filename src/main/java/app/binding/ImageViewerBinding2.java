/*
 * Holds direct references to the four required child views of the image_viewer layout, together
 * with its ConstraintLayout root. inflate and inflateWithParent build the view tree from that
 * layout and pass it to bind, and callers that already have such a tree can call bind directly.
 * bind looks up each child by ID in a fixed order and creates the instance through the private
 * constructor only when all four are found. The first child that is missing ends the lookup with a
 * NullPointerException naming its resource.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ImageViewerBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final SubsamplingScaleImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    private ImageViewerBinding2(@NonNull ConstraintLayout rootLayout, @NonNull View placeholderView,
                                @NonNull SubsamplingScaleImageView imageView,
                                @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.placeholderView = placeholderView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ImageViewerBinding2 bind(@NonNull View view) {
        View placeholderView;
        SubsamplingScaleImageView imageView;
        RecyclerView recyclerView;
        ProgressBar progressBar;
        // id always holds the ID of the lookup in progress, so the code after the block can name
        // the exact view that failed. For example, if placeholder_view is found but image_view is
        // not, id still equals image_view when the break runs, and the message names image_view.
        int id = app.dcdv.R.id.placeholder_view;
        // A missing view leaves the block and is reported by its ID
        label0: {
            // findChildViewById searches the children of view and their descendants, not view
            // itself. If view is not a ViewGroup, this first lookup returns null and
            // placeholder_view is reported. A view with this ID but of another type fails with
            // ClassCastException on assignment.
            placeholderView = ViewBindings.findChildViewById(view, id);
            if (placeholderView == null) {
                break label0;
            }
            id = app.dcdv.R.id.image_view;
            imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break label0;
            }
            id = app.dcdv.R.id.image_viewer_recycler_view;
            recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break label0;
            }
            id = app.dcdv.R.id.progress_bar;
            progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break label0;
            }
            // The cast assumes the root of the tree is a ConstraintLayout, so a different root
            // type throws ClassCastException here even though every child was found.
            return new ImageViewerBinding2(
                (ConstraintLayout) view,
                placeholderView,
                imageView,
                recyclerView,
                progressBar
            );
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ImageViewerBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ImageViewerBinding2 inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets the inflater build layout params suited
        // to that parent without adding the view. Attaching is then left to z, and a true z needs
        // a non-null viewGroup.
        View view = layoutInflater.inflate(app.dcdv.R.layout.image_viewer, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
