/*
 * Binds the node_auth_second layout, whose ConstraintLayout root holds one required TextView.
 * inflate creates the root and hands it to bind. bind finds the child and builds the instance, or
 * throws through missingId if the child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

/**
 * Instances come only from bind, either directly or through inflate.
 */
public final class SimpleTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageText;

    private SimpleTextBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SimpleTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout attributes are not yet applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach stays false so that bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.node_auth_second, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise a
            // NullPointerException is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTextBinding2 bind(@NonNull View rootView) {
        int id;

        id = R.id.node_auth_first_login_textview_code;
        // Searches beneath the root. A view with this id that is not a TextView throws
        // ClassCastException on assignment.
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw missingId(rootView, id);
        }

        // The root cast happens after the lookup, so a non-ConstraintLayout root fails only once
        // the child has been found.
        return new SimpleTextBinding2((ConstraintLayout) rootView, messageText);
    }

    // Builds the exception reported when a required child view is absent from the layout.
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName returns the package:type/entry form used in the message. It throws
        // Resources.NotFoundException for an unknown id.
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
