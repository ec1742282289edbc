/*
 * Inflates post_page_input and holds its page number field and confirm button, both resolved
 * eagerly in the private constructor that the inflate methods share.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the post_page_input layout: the page number field and its confirm button.
 */
public final class PostPageInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText pageInput;

    @NonNull
    public final Button postPageConfirm;

    /**
     * A missing page_input or post_page_confirm ID makes requireViewById throw
     * IllegalArgumentException, so both fields are set once this returns.
     */
    private PostPageInputBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.pageInput = rootView.requireViewById(R.id.page_input);
        this.postPageConfirm = rootView.requireViewById(R.id.post_page_confirm);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostPageInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostPageInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true needs a non-null
        // parent, which the one-argument inflate never supplies since it passes null with false.
        View root = inflater.inflate(R.layout.post_page_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PostPageInputBinding((LinearLayout) root);
    }
}
