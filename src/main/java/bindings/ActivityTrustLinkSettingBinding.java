/*
 * Binds the activity_trust_link_setting layout for a screen. Its LinearLayout root holds the app
 * bar header with its toolbar, plus a FrameLayout content area with the list and the empty text.
 * The one-argument inflate creates the root with no parent, as an activity's content view is
 * created. The private constructor resolves all five views with requireViewById.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.zenderia.app.R;

/**
 * Binds the activity_trust_link_setting layout: the header with its toolbar, and the content holding the host list and its empty text.
 */
public final class ActivityTrustLinkSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout header;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final RecyclerView trustLinkList;

    @NonNull
    public final TextView trustLinkEmpty;

    /**
     * Any id missing from the layout throws here at inflate time, rather than surfacing later as a
     * null.
     */
    private ActivityTrustLinkSettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.header = rootView.requireViewById(R.id.header);
        this.toolbar = rootView.requireViewById(R.id.toolbar);
        this.content = rootView.requireViewById(R.id.content);
        this.trustLinkList = rootView.requireViewById(R.id.trust_link_list);
        this.trustLinkEmpty = rootView.requireViewById(R.id.trust_link_empty);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrustLinkSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrustLinkSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching needs a non-null parent; without attaching, the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.activity_trust_link_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout for this cast to hold.
        return new ActivityTrustLinkSettingBinding((LinearLayout) root);
    }
}
