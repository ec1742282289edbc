/*
 * Binds a layout that consists of a single ConstraintLayout and has no child views to look up, so
 * bind only checks for null and casts the root. Both fields refer to that one root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintOnlyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The same object as rootLayout, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    private ConstraintOnlyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2) {
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
    }

    @NonNull
    public static ConstraintOnlyBinding bind(@NonNull View view) {
        // Checked at runtime because the annotation does not stop a null argument; a null view
        // throws NullPointerException with the message rootView.
        if (view != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new ConstraintOnlyBinding(constraintLayout, constraintLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ConstraintOnlyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ConstraintOnlyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // If z is true the parent must be non-null, as addView is called on it before bind.
        View inflate = layoutInflater.inflate(2131624097, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
