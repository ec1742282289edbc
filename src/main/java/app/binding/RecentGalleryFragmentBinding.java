/*
 * Inflates recent_gallery_fragment and holds the gallery RecyclerView and the gradient view, both
 * looked up eagerly in the private constructor that the two inflate methods share.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the recent_gallery_fragment layout: the grid of recent galleries and the gradient under the status bar.
 */
public final class RecentGalleryFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recentGalleryItems;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View gradientWrap;

    /**
     * Both lookups throw IllegalArgumentException if their ID is missing, so a bound instance
     * always has both views.
     */
    private RecentGalleryFragmentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.recentGalleryItems = rootView.requireViewById(R.id.recent_gallery_items);
        this.gradientWrap = rootView.requireViewById(R.id.gradient_wrap);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent; with null the inflater gets no layout
        // params, and the one-argument inflate always takes that path.
        View root = inflater.inflate(R.layout.recent_gallery_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecentGalleryFragmentBinding((FrameLayout) root);
    }
}
