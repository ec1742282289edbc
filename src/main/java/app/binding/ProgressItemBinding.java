/*
 * Binds R.layout.progress_item, a ConstraintLayout with an AppCompatImageView icon and a
 * ProgressBar. inflate creates the tree and passes its root to bind. bind looks up the icon and
 * then the bar, and builds the binding only when both exist. Otherwise it throws, naming the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class ProgressItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final ProgressBar progressBar;

    private ProgressItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ProgressBar progressBar2) {
        this.rootView = constraintLayout;
        this.ivIcon = appCompatImageView;
        this.progressBar = progressBar2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProgressItemBinding bind(@NonNull View view) {
        // The icon uses a literal numeric id, and i records it so getResourceName can name it. If
        // the icon is found but the bar is not, i has moved on to R.id.progressbar and the message
        // names that instead.
        int i = 2131430902;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131430902);
        if (appCompatImageView != null) {
            i = R.id.progressbar;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressbar);
            if (progressBar2 != null) {
                // The root is cast without a check, so a non-ConstraintLayout root fails with
                // ClassCastException here.
                return new ProgressItemBinding((ConstraintLayout) view, appCompatImageView, progressBar2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters; when z is true, viewGroup must be non-null
        // because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.progress_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
