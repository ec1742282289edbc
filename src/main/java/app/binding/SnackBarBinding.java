/*
 * Wraps R.layout.snack_bar_layout, whose root is an EasySnackBar.SnackBarLayout, with no bound
 * children. bind rejects null with "rootView" and otherwise casts, so a root of another type ends
 * in ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;
import com.zenderia.app.util.easysnackbar.EasySnackBar;

public final class SnackBarBinding implements ViewBinding {
    @NonNull
    private final EasySnackBar.SnackBarLayout rootView;

    private SnackBarBinding(@NonNull EasySnackBar.SnackBarLayout snackBarLayout) {
        this.rootView = snackBarLayout;
    }

    @Override
    @NonNull
    public EasySnackBar.SnackBarLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SnackBarBinding bind(@NonNull View view) {
        if (view != null) {
            return new SnackBarBinding((EasySnackBar.SnackBarLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static SnackBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SnackBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters; when z is true the view is added to
        // viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.snack_bar_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
