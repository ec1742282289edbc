/*
 * Wraps an existing dccon_tag_search view and resolves its result list, progress bar and
 * empty-text label once, so they need no further lookup.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/** The views of dccon_tag_search: the dccons whose tag matches the #tag being typed. */
public final class DcconTagSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView dcconTagPreview;
    @NonNull
    public final ProgressBar dcconTagPreviewProgress;
    @NonNull
    public final TextView dcconTagTextEmpty;

    /**
     * findViewById searches the whole subtree under the root and yields null for an id it lacks;
     * the three results are stored as found.
     */
    private DcconTagSearchBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.dcconTagPreview = rootView.findViewById(R.id.dccon_tag_preview);
        this.dcconTagPreviewProgress = rootView.findViewById(R.id.dccon_tag_preview_progress);
        this.dcconTagTextEmpty = rootView.findViewById(R.id.dccon_tag_text_empty);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only binds: the root must already be a FrameLayout built from this layout.
     */
    @NonNull
    public static DcconTagSearchBinding bind(@NonNull View rootView) {
        return new DcconTagSearchBinding((FrameLayout) rootView);
    }
}
