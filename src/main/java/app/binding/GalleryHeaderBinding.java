/*
 * Collects the gallery_header layout into typed references; the layout's root must be a
 * ConstraintLayout, and it is exposed both through getRoot and as the content field. inflate and
 * inflateWithParent inflate the layout and hand its root to bind. bind checks six child ids in
 * order and throws naming the first absent one, so a returned binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class GalleryHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView countText;

    /**
     * Takes rootView and content as separate parameters, although bind passes the same object for
     * both.
     */
    private GalleryHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
            @NonNull ImageView thumbnail, @NonNull ConstraintLayout footer,
            @NonNull Barrier barrier, @NonNull TextView titleText,
            @NonNull RecyclerView recyclerView, @NonNull TextView countText) {
        this.root = rootView;
        this.content = content;
        this.thumbnail = thumbnail;
        this.footer = footer;
        this.barrier = barrier;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The cast to content runs before any lookup, so a root of another class fails with
     * ClassCastException before any id is checked; a missing child view instead produces the
     * NullPointerException further down.
     */
    @NonNull
    public static GalleryHeaderBinding bind(@NonNull View rootView) {
        // The root view itself is also exposed as the content layout
        ConstraintLayout content = (ConstraintLayout) rootView;

        int id;
        // The root's own id is never looked up, because findChildViewById searches only the
        // children; content comes from the cast above, not from a lookup.
        missingId: {
            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.footer;
            ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // The Barrier needs its own id in the layout for bind to succeed, just like the
            // visible children.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // This second cast of rootView returns the same object as content, so root and content
            // are identical.
            return new GalleryHeaderBinding((ConstraintLayout) rootView, content, thumbnail, footer,
                    barrier, titleText, recyclerView, countText);
        }
        // id holds the first of the six ids that was not found. For example, if thumbnail is
        // present and footer is absent, the block breaks at footer and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GalleryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static GalleryHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout's own root; parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.gallery_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
