/*
 * Wraps R.layout.divider_root. The root DividerLinearLayout has no bound children, so the binding
 * carries only the root. bind throws NullPointerException with the message "rootView" on null and
 * otherwise casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;
import com.zenderia.app.view.DividerLinearLayout;

public final class DividerRootBinding implements ViewBinding {
    @NonNull
    private final DividerLinearLayout rootView;

    private DividerRootBinding(@NonNull DividerLinearLayout dividerLinearLayout) {
        this.rootView = dividerLinearLayout;
    }

    @Override
    @NonNull
    public DividerLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DividerRootBinding bind(@NonNull View view) {
        if (view != null) {
            // A root that is not a DividerLinearLayout fails here with ClassCastException.
            return new DividerRootBinding((DividerLinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static DividerRootBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DividerRootBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Layout parameters come from viewGroup; when z is true it is also the target of addView
        // and must be non-null.
        View inflate = layoutInflater.inflate(R.layout.divider_root, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
