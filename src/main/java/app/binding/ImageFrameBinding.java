/*
 * Binds the image_frame layout, a FrameLayout root holding one required ImageView under
 * R.id.gall_img, and exposes both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class ImageFrameBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final ImageView gallImg;

    private ImageFrameBinding(@NonNull FrameLayout rootView, @NonNull ImageView gallImg) {
        this.rootView = rootView;
        this.gallImg = gallImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams. Attaching happens below, so bind receives the
        // layout's own FrameLayout, and a null parent with attachToParent true makes addView throw
        // a NullPointerException.
        View root = inflater.inflate(R.layout.image_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageFrameBinding bind(@NonNull View rootView) {
        // With a single view, the null check is done directly instead of in a labeled block. A
        // missing gall_img throws a NullPointerException that carries the full resource name.
        ImageView gallImg = ViewBindings.findChildViewById(rootView, R.id.gall_img);
        if (gallImg == null) {
            int id = R.id.gall_img;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout; any other type throws a ClassCastException here.
        return new ImageFrameBinding((FrameLayout) rootView, gallImg);
    }
}
