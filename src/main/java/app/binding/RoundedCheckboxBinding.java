/*
 * Inflates rounded_checkbox into a required parent and exposes the root frame under two names plus
 * the check image; only a three-argument inflate exists, so a parent is always given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the rounded_checkbox layout, inflated into a RoundedCheckbox: the tinted box and its
 * check image.
 */
public final class RoundedCheckboxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout roundedCheckboxRoot;

    @NonNull
    public final ImageView checkImage;

    private RoundedCheckboxBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // roundedCheckboxRoot is the same object as rootView, not a child lookup, so changes
        // through either field affect the same view.
        this.roundedCheckboxRoot = rootView;
        this.checkImage = rootView.requireViewById(R.id.check_image);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoundedCheckboxBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rounded_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RoundedCheckboxBinding((FrameLayout) root);
    }
}
