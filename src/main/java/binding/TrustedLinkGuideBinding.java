/*
 * Binds the trusted_link_guide layout, a LinearLayout holding the guide text and its exit button.
 * Unlike the other bindings it also offers bind, which wraps a view that was inflated elsewhere.
 * inflate builds the layout and then goes through bind as well.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the trusted_link_guide layout: the guide to the link settings and its close button.
 */
public final class TrustedLinkGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView guideText;

    @NonNull
    public final ImageView guideExitButton;

    private TrustedLinkGuideBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.guideText = rootView.requireViewById(R.id.guide_text);
        this.guideExitButton = rootView.requireViewById(R.id.guide_exit_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrustedLinkGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrustedLinkGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.trusted_link_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Routing through bind keeps the root cast and the child lookups in one place.
        return bind(root);
    }

    /**
     * The view passed in must be the guide layout's LinearLayout root. Any other type throws
     * ClassCastException, and a missing child throws from requireViewById.
     */
    @NonNull
    public static TrustedLinkGuideBinding bind(@NonNull View rootView) {
        return new TrustedLinkGuideBinding((LinearLayout) rootView);
    }
}
