/*
 * Binds the shadow_recycler layout, whose root is a ShadowLayout holding a RecyclerView under
 * R.id.floaters. bind requires that RecyclerView and throws a NullPointerException with its
 * resource name when it is absent. It then uses the single root for both rootView and
 * recyclerShadow.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.browser.views.ShadowLayout;

public final class ShadowRecyclerBinding implements ViewBinding {
    @NonNull private final ShadowLayout rootView;

    @NonNull public final RecyclerView floaters;

    /**
     * Always the same object that getRoot returns; it comes from casting the root, not from an id
     * lookup.
     */
    @NonNull public final ShadowLayout recyclerShadow;

    private ShadowRecyclerBinding(@NonNull ShadowLayout rootView, @NonNull RecyclerView floaters,
            @NonNull ShadowLayout recyclerShadow) {
        this.rootView = rootView;
        this.floaters = floaters;
        this.recyclerShadow = recyclerShadow;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShadowRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShadowRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the LayoutParams. Attaching happens below, so bind receives the
        // ShadowLayout root itself, and a null parent with attachToParent true makes addView
        // throw.
        View root = inflater.inflate(R.layout.shadow_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShadowRecyclerBinding bind(@NonNull View rootView) {
        // floaters is the only id searched for, among the root's descendants.
        RecyclerView floaters = ViewBindings.findChildViewById(rootView, R.id.floaters);
        if (floaters == null) {
            int id = R.id.floaters;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws a ClassCastException if the root is not a ShadowLayout. The single cast result
        // fills both the rootView and recyclerShadow slots of the constructor.
        ShadowLayout recyclerShadow = (ShadowLayout) rootView;
        return new ShadowRecyclerBinding(recyclerShadow, floaters, recyclerShadow);
    }
}
