/*
 * Wraps an existing dccon_recent_tag view, a FrameLayout root holding one RecyclerView found once
 * by id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/** The views of dccon_recent_tag: the tags used last, offered after a bare "#". */
public final class DcconRecentTagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView dcconRecentTagView;

    private DcconRecentTagBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.dcconRecentTagView = rootView.findViewById(R.id.dccon_recent_tag_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a FrameLayout or the cast throws ClassCastException; nothing is inflated,
     * so the caller supplies a view already built.
     */
    @NonNull
    public static DcconRecentTagBinding bind(@NonNull View rootView) {
        return new DcconRecentTagBinding((FrameLayout) rootView);
    }
}
