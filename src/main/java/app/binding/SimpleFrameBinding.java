/*
 * Wraps the gallery_main_simple layout, a FrameLayout root with a caption TextView and a content
 * LinearLayout, by inflating the layout or binding an existing tree, and bind builds an instance
 * only when both children are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final LinearLayout contentLayout;

    private SimpleFrameBinding(@NonNull FrameLayout rootView, @NonNull TextView captionText,
            @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs layout params here; attachToRoot false makes inflate return the
        // FrameLayout root that bind casts.
        View root = inflater.inflate(com.zenderia.app.R.layout.gallery_main_simple, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleFrameBinding bind(@NonNull View rootView) {
        int id;
        // Both lookups share one exit: whichever fails first leaves its id in id, so if
        // captionText is missing the contentLayout lookup never runs.
        missingId: {
            id = com.zenderia.app.R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a FrameLayout.
            return new SimpleFrameBinding((FrameLayout) rootView, captionText, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
