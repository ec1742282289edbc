/*
 * Binds a layout whose ConstraintLayout root holds four VideoItemView children, exposed as item1
 * to item4. inflate builds the layout from its resource and calls bind, which resolves the four
 * children by id in order. It throws with the resource name of the first child absent, so a
 * binding never exists with fewer than four items.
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

import com.zenderia.app.totalsearch.video.VideoItemView;

public final class VideoItemGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four item fields are separate references with no array or list behind them, so code that
     * handles all of them must name each field.
     */
    @NonNull
    public final VideoItemView item1;

    @NonNull
    public final VideoItemView item2;

    @NonNull
    public final VideoItemView item3;

    @NonNull
    public final VideoItemView item4;

    private VideoItemGroupBinding(@NonNull ConstraintLayout rootView, @NonNull VideoItemView item1,
            @NonNull VideoItemView item2, @NonNull VideoItemView item3, @NonNull VideoItemView item4) {
        this.rootView = rootView;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView below, only when requested and only with a non-null parent.
        View root = inflater.inflate(2131624695, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoItemGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Items are checked from item1 to item4. If item1 to item3 are found and item4 is not,
            // id holds 2131431816 at the break, and that resource is named in the message.
            id = 2131431813;
            VideoItemView item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = 2131431814;
            VideoItemView item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            id = 2131431815;
            VideoItemView item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }

            id = 2131431816;
            VideoItemView item4 = ViewBindings.findChildViewById(rootView, id);
            if (item4 == null) {
                break missingId;
            }

            // The root is cast only after all four lookups, so a root of another class throws
            // ClassCastException instead of the missing-view exception.
            return new VideoItemGroupBinding((ConstraintLayout) rootView, item1, item2, item3, item4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
