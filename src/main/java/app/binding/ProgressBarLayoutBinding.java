/*
 * Binds a LinearLayout whose only required child is a ProgressBar. Inflation passes the new root
 * to bind, which finds the bar by ID and throws NullPointerException naming that ID if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBarLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    private ProgressBarLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar2) {
        this.rootLayout = linearLayout;
        this.progressBar = progressBar2;
    }

    @NonNull
    public static ProgressBarLayoutBinding bind(@NonNull View view) {
        // With only one lookup no tracking variable is used; the same ID literal appears again in
        // the throw, so both must change together.
        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, 2131430285);
        if (progressBar2 != null) {
            // The root is cast after the bar is found, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new ProgressBarLayoutBinding((LinearLayout) view, progressBar2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131430285)));
    }

    @NonNull
    public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // A non-null parent is required when z is true, since addView is called on it before bind.
        View inflate = layoutInflater.inflate(2131624544, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
