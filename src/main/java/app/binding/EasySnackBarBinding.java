/*
 * Wraps a layout whose root is itself a snack bar layout and gives typed access to that root; bind
 * only checks and casts the root, since no child views are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.util.easysnackbar.EasySnackBar;

public final class EasySnackBarBinding implements ViewBinding {
    @NonNull
    private final EasySnackBar.SnackBarLayout rootView;

    private EasySnackBarBinding(@NonNull EasySnackBar.SnackBarLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public EasySnackBar.SnackBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EasySnackBarBinding bind(@NonNull View rootView) {
        // Explicit check so a null root fails here with a named NullPointerException instead of at
        // the cast or later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EasySnackBarBinding((EasySnackBar.SnackBarLayout) rootView);
    }

    @NonNull
    public static EasySnackBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EasySnackBarBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off and adds the root manually, so root is the inflated layout
        // rather than parent.
        View root = inflater.inflate(2131624085, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
