package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.image.edit.ImageEditorView;

/**
 * A view binding class for the image editor layout.
 */
public final class ImageEditorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View overlay;

    @NonNull
    public final ImageEditorView editor;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar progress;

    /**
     * Private; bind is the only way to build one, and it passes views that were all found.
     */
    private ImageEditorBinding(@NonNull ConstraintLayout root,
                               @NonNull FrameLayout container,
                               @NonNull View overlay,
                               @NonNull ImageEditorView editor,
                               @NonNull RecyclerView list,
                               @NonNull ProgressBar progress) {
        this.root = root;
        this.container = container;
        this.overlay = overlay;
        this.editor = editor;
        this.list = list;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates and binds a view and returns the resulting binding.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The new binding instance.
     */
    @NonNull
    public static ImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ImageEditorBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only, and attachment happens separately below. So
        // the view handed to bind is always this layout's root.
        View root = inflater.inflate(2131624181, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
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
    public static ImageEditorBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Five views are required and looked up in this order. When one is missing, id keeps its
        // ID for the error, and the later lookups do not run.
        missingId: {
            id = 2131428951;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131428953;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = 2131428955;
            // The lookup is generic, so a view of another class under this ID fails with
            // ClassCastException here, not as a missing view.
            ImageEditorView editor = ViewBindings.findChildViewById(rootView, id);
            if (editor == null) {
                break missingId;
            }

            id = 2131428957;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = 2131428958;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ImageEditorBinding((ConstraintLayout) rootView, container, overlay, editor,
                    list, progress);
        }
        // Converts the ID kept in id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
