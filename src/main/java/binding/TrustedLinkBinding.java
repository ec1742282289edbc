/*
 * Binds the trusted_link layout, whose root is a FrameLayout, into typed fields. The constructor
 * resolves seven views with requireViewById, which throws when one is missing. It resolves the
 * guide stub with findViewById, which yields null instead. Callers inflate through one of the two
 * overloads, then reach the views through the fields and getRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the trusted_link layout: the address asked about, the always-trust link, the open and close
 * buttons, the loading overlay, and the stub of the first-time guide.
 */
public final class TrustedLinkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView urlText;

    @NonNull
    public final TextView trustAlwaysText;

    @NonNull
    public final Button openButton;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final ImageView trustButton;

    @NonNull
    public final FrameLayout loadingWrap;

    @NonNull
    public final View loadingDimmed;

    /** The first-time guide's stub; null once it was inflated. */
    @Nullable
    public final ViewStub guideStub;

    private TrustedLinkBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.urlText = rootView.requireViewById(R.id.url_text);
        this.trustAlwaysText = rootView.requireViewById(R.id.trust_always_text);
        this.openButton = rootView.requireViewById(R.id.open_button);
        this.closeButton = rootView.requireViewById(R.id.close_button);
        this.trustButton = rootView.requireViewById(R.id.trust_button);
        this.loadingWrap = rootView.requireViewById(R.id.loading_wrap);
        this.loadingDimmed = rootView.requireViewById(R.id.loading_dimmed);
        // Uses findViewById, not requireViewById, because a ViewStub leaves the tree once
        // inflated, and its absence must not throw. Callers must check this field for null before
        // inflating it.
        this.guideStub = rootView.findViewById(R.id.guide_stub);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrustedLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves attaching to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrustedLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching with a null parent throws, since addView runs on it.
        View root = inflater.inflate(R.layout.trusted_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TrustedLinkBinding((FrameLayout) root);
    }
}
