package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for a frame layout holding an overlay view.
 */
public final class OverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final View overlay;

    private OverlayBinding(@NonNull FrameLayout root,
                           @NonNull View overlay) {
        this.root = root;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates and binds a view and returns the resulting binding.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The new binding instance.
     */
    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    /**
     * Inflates and binds a view and attaches it to a parent ViewGroup if required.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The parent view that this binding should be attached to.
     * @param attachToParent Whether the new view should be attached to the {@code parent}.
     * @return The new binding instance.
     */
    @NonNull
    public static OverlayBinding inflateAttach(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only. Attachment is done separately, so the returned
        // view is the frame itself.
        View root = inflater.inflate(2131624402, parent, false);
        if (attachToParent) {
            // parent must be non-null if attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of the given {@code rootView} hierarchy.
     *
     * @param rootView The root of the view hierarchy to bind.
     * @return The new binding instance.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static OverlayBinding bind(@NonNull View rootView) {
        // Kept outside the block so its value survives the break and can name the missing view.
        int id;
        missingId: {
            id = 2131428100;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new OverlayBinding((FrameLayout) rootView, overlay);
        }
        // Reached only when the overlay view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
