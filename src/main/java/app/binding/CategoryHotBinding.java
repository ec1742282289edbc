/*
 * Inflates category_hot and resolves its app bar, toolbar, list and progress bar once, so callers
 * reach all four without further lookups. The one-argument inflate forwards with no parent and no
 * attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zenderia.app.view.DcToolbar;

import com.zenderia.app.R;

/**
 * Binds the category_hot layout: the app bar with its toolbar, the list of categories or galleries and
 * the progress shown while it loads.
 */
public final class CategoryHotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final DcToolbar toolbar;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar progress;

    /**
     * requireViewById throws IllegalArgumentException for any absent id, so no binding is returned
     * with a missing child.
     */
    private CategoryHotBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.appBar = rootView.requireViewById(R.id.app_bar);
        this.toolbar = rootView.requireViewById(R.id.toolbar);
        this.list = rootView.requireViewById(R.id.list);
        this.progress = rootView.requireViewById(R.id.progress);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryHotBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params while inflate still
        // returns the inflated root, which the cast on the last line needs.
        View root = inflater.inflate(R.layout.category_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CategoryHotBinding((LinearLayout) root);
    }
}
