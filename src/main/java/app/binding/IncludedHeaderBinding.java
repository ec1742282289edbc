package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the header layout that IncludedListBinding includes. No view inside it is looked up, so it holds
 * only the included root.
 */
public final class IncludedHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private IncludedHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedHeaderBinding bind(@NonNull View rootView) {
        return new IncludedHeaderBinding(rootView);
    }
}
