/*
 * Binds the post_subject layout's views to final fields. inflate creates the tree without
 * attaching it, optionally adds it to the parent, and then calls bind. bind casts the root first
 * and then resolves each child in a fixed order, throwing the exception from missingId at the
 * first id that is absent. The root ends up in both the private field returned by getRoot and the
 * public contentLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

/**
 * The private constructor makes bind, reached directly or through inflate, the only way to build
 * an instance.
 */
public final class BarrierPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Refers to the same ConstraintLayout object as the private root field, exposed publicly for
     * callers.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final ImageView trailingIcon;

    /**
     * Barrier is a ConstraintLayout helper view, so it must sit beneath the root like any other
     * child and be declared with that class.
     */
    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final FrameLayout bannerFrame;

    private BarrierPanelBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView leadingIcon,
            @NonNull TextView primaryText,
            @NonNull ImageView trailingIcon,
            @NonNull Barrier topBarrier,
            @NonNull TextView secondaryText,
            @NonNull Barrier bottomBarrier,
            @NonNull FrameLayout bannerFrame
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.leadingIcon = leadingIcon;
        this.primaryText = primaryText;
        this.trailingIcon = trailingIcon;
        this.topBarrier = topBarrier;
        this.secondaryText = secondaryText;
        this.bottomBarrier = bottomBarrier;
        this.bannerFrame = bannerFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root typed as ConstraintLayout, narrowing the View type declared by
        // ViewBinding.
        return rootLayout;
    }

    @NonNull
    public static BarrierPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes do not yet become layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarrierPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is forced to false so that the inflater returns the layout root and not the
        // parent, which is what bind expects to receive.
        View root = inflater.inflate(R.layout.post_subject, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarrierPanelBinding bind(@NonNull View rootView) {
        int id;

        // Unlike the other lookups, the root cast comes first here, so a root of the wrong type
        // fails with ClassCastException before any child lookup runs.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        id = R.id.post_subject_layout_post_group_tag_image;
        // The lookup searches below the root. A view with the id but a different class throws
        // ClassCastException on assignment, before the null check.
        ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
        if (leadingIcon == null) {
            throw missingId(rootView, id);
        }

        id = R.id.post_subject_gall_nick_name;
        TextView primaryText = ViewBindings.findChildViewById(rootView, id);
        if (primaryText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.post_subject_user_full_name;
        ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
        if (trailingIcon == null) {
            throw missingId(rootView, id);
        }

        id = R.id.post_subject_layout_right_arrow_barrir;
        Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
        if (topBarrier == null) {
            throw missingId(rootView, id);
        }

        id = R.id.post_subject_layout_post_date;
        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
        if (secondaryText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.post_subject_layout_post_mins_image_1;
        Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
        if (bottomBarrier == null) {
            throw missingId(rootView, id);
        }

        id = R.id.post_subject_gone1;
        FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
        if (bannerFrame == null) {
            throw missingId(rootView, id);
        }

        // The root is passed twice, once for the private root field and once for contentLayout;
        // swapping arguments of the same type would still compile, so the order must follow the
        // constructor.
        return new BarrierPanelBinding(
                contentLayout,
                contentLayout,
                leadingIcon,
                primaryText,
                trailingIcon,
                topBarrier,
                secondaryText,
                bottomBarrier,
                bannerFrame
        );
    }

    // Builds the exception reported when a required child view is absent from the layout.
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName throws Resources.NotFoundException for an id that the root's resources
        // do not define, in which case no exception object is returned.
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
