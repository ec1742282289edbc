/*
 * Exposes the four views of the scrap_folder_row layout as typed fields. inflate builds the row,
 * and the private constructor looks each view up once. requireViewById throws if any of them is
 * absent.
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
 * Binds the scrap_folder_row layout: one scrap folder in the folder editor, with its drag handle,
 * name, and rename and delete buttons.
 */
public final class ThumbnailRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView folderEdit;

    @NonNull
    public final TextView folderRemove;

    private ThumbnailRowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.thumbnail = rootView.requireViewById(R.id.thumbnail);
        this.caption = rootView.requireViewById(R.id.caption);
        this.folderEdit = rootView.requireViewById(R.id.folderEdit);
        this.folderRemove = rootView.requireViewById(R.id.folderRemove);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbnailRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached, so the parent only supplies layout params. It is added
        // afterwards only on request, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.scrap_folder_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException unless the layout's root is a LinearLayout.
        return new ThumbnailRowBinding((LinearLayout) root);
    }
}
