package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.ClearableEditText;

/**
 * A view binding class for a form layout with an input and two buttons.
 */
public final class EditFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ClearableEditText input;

    @NonNull
    public final TextView label;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView message;

    /**
     * Only bind calls this, after every view has been found. So no field is ever null.
     */
    private EditFormBinding(@NonNull ConstraintLayout root,
                            @NonNull Button confirmButton,
                            @NonNull ImageView image,
                            @NonNull ConstraintLayout container,
                            @NonNull ClearableEditText input,
                            @NonNull TextView label,
                            @NonNull Guideline guideline,
                            @NonNull Button cancelButton,
                            @NonNull TextView message) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.image = image;
        this.container = container;
        this.input = input;
        this.label = label;
        this.guideline = guideline;
        this.cancelButton = cancelButton;
        this.message = message;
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
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static EditFormBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The inflater never attaches the view, so
        // the result is the form's root even when a parent is given.
        View root = inflater.inflate(2131624112, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true; addView on null throws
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
    public static EditFormBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Eight views are required, looked up in the listed order. On the first miss, id still
        // holds that view's ID, and the views after it are skipped.
        missingId: {
            id = 2131428080;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131428570;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131428575;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131428688;
            ClearableEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = 2131428690;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = 2131428888;
            // The Guideline is a required child like any other view here. Its absence fails
            // binding the same way a missing button would.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = 2131430005;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131431739;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // confirmButton and cancelButton share a type, so swapping them in this call would
            // still compile. The root must be a ConstraintLayout, or the cast throws
            // ClassCastException.
            return new EditFormBinding((ConstraintLayout) rootView, confirmButton, image, container,
                    input, label, guideline, cancelButton, message);
        }
        // The message names only the first missing view, even if later ones are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
