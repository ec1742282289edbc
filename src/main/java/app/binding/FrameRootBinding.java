package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for a layout made of a single frame layout.
 */
public final class FrameRootBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    private FrameRootBinding(@NonNull FrameLayout root) {
        this.root = root;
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
    public static FrameRootBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FrameRootBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params; attachment is done below. So bind
        // receives the frame itself.
        View root = inflater.inflate(2131624506, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given {@code rootView}.
     *
     * @param rootView The root of the view hierarchy to bind.
     * @return The new binding instance.
     * @throws NullPointerException if {@code rootView} is null.
     */
    @NonNull
    public static FrameRootBinding bind(@NonNull View rootView) {
        // No child views are looked up, so this explicit check is the only failure path for a null
        // root besides the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a FrameLayout, or this throws ClassCastException.
        return new FrameRootBinding((FrameLayout) rootView);
    }
}
