/*
 * Gives typed access to the major_entrust layout under a FrameLayout root. Either inflate builds
 * the tree and attaches it if asked, then passes the root to the private constructor. The
 * constructor resolves the four children at once, after which callers use the fields and getRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the major_entrust layout: the form (the new manager's ID and its length) and the progress shown
 * while the request runs.
 */
public final class EditorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final EditText majorEntrustInputValue;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * requireViewById throws IllegalArgumentException on a missing id, so all four fields are
     * non-null once construction returns.
     */
    private EditorBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.contentLayout = rootView.requireViewById(R.id.content_layout);
        this.subtitleView = rootView.requireViewById(R.id.subtitle_view);
        this.majorEntrustInputValue = rootView.requireViewById(R.id.major_entrust_input_value);
        this.progressBar = rootView.requireViewById(R.id.progress_bar);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes; prefer the
        // three-argument form when a container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent lets the inflater build layout params of its type for the root without
        // attaching it.
        View root = inflater.inflate(R.layout.major_entrust, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here.
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new EditorBinding((FrameLayout) root);
    }
}
