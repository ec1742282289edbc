/*
 * Inflates empty_state, whose root is a FrameLayout, and resolves seven children once in the
 * private constructor. The inner frameLayout field is a FrameLayout found under that root by id,
 * held apart from getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the empty_state layout: the full-screen folder delete confirmation, with its message, the
 * row that picks the folder the scraps move to, its hint, the two buttons and the frame that hosts
 * the folder sheet.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * requireViewById throws IllegalArgumentException on the first absent id, so lookups stop
     * there and no binding is returned.
     */
    private EmptyStateBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.firstText = rootView.requireViewById(R.id.firstText);
        this.bodyLayout = rootView.requireViewById(R.id.bodyLayout);
        this.messageText = rootView.requireViewById(R.id.messageText);
        this.hintText = rootView.requireViewById(R.id.hintText);
        this.firstButton = rootView.requireViewById(R.id.firstButton);
        this.secondButton = rootView.requireViewById(R.id.secondButton);
        this.frameLayout = rootView.requireViewById(R.id.frameLayout);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated FrameLayout rather than the
        // parent; a non-null parent still contributes layout params.
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout root to be a FrameLayout; otherwise ClassCastException is
        // thrown before any child is looked up.
        return new EmptyStateBinding((FrameLayout) root);
    }
}
