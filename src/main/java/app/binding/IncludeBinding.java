package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included layout that ToolbarPageBinding includes. No view inside it is looked up, so it holds
 * only the included root.
 */
public final class IncludeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private IncludeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBinding bind(@NonNull View rootView) {
        return new IncludeBinding(rootView);
    }
}
