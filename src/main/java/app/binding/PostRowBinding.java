/*
 * Gives typed access to the views of the row_post layout: a ConstraintLayout root holding texts,
 * images, an action LinearLayout and a nested ConstraintLayout. inflate creates the row tree and
 * defers to bind, which can also wrap a row view that already exists. bind finds all nine children
 * in a fixed order and constructs the object only if none is missing; otherwise it throws, naming
 * the first absent id. All references are final and set once, so an instance always matches the
 * single tree passed to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostRowBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout; container is a separate field, looked up by its
     * own id under this root, while this one is the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ConstraintLayout container;

    private PostRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
            @NonNull TextView dateText, @NonNull ImageView badgeImage, @NonNull TextView nameText,
            @NonNull ImageView iconImage, @NonNull LinearLayout actionLayout, @NonNull TextView titleText,
            @NonNull ImageView thumbnailImage, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.countText = countText;
        this.dateText = dateText;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached row with no parent, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A parent supplied here only lends layout params; with attachToRoot false the returned
        // view is the row root, which is what bind expects.
        View root = inflater.inflate(com.zenderia.app.R.layout.row_post, parent, false);
        if (attachToParent) {
            // Attaching with a null parent would throw, so true must only be passed together with
            // a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostRowBinding bind(@NonNull View rootView) {
        int id;
        // Every step sets id first, so breaking out of this block leaves the id of the first
        // missing view. For example, if countText was found but dateText is absent, id holds
        // dateText's id and the later views are never searched.
        missingId: {
            id = com.zenderia.app.R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.actionLayout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.thumbnailImage;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Only reached when all nine lookups return non-null; the root cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new PostRowBinding((ConstraintLayout) rootView, countText, dateText, badgeImage, nameText, iconImage, actionLayout, titleText, thumbnailImage, container);
        }
        // getResourceName turns the int id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
