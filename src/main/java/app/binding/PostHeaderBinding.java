package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the header layout that PostDetailBinding includes. No view inside it is looked up, so it holds
 * only the included root.
 */
public final class PostHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PostHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PostHeaderBinding bind(@NonNull View rootView) {
        return new PostHeaderBinding(rootView);
    }
}
