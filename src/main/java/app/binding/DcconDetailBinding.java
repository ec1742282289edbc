/*
 * Wraps a dccon_detail view that already exists: bind takes a root built elsewhere and the private
 * constructor resolves its ten children by id. The fields form two groups, the default panel
 * (image, text, favourite and close buttons, progress) and the favourite-folder panel (frame,
 * folder image, folder list). No layout is inflated here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/** The views of dccon_detail: the detail panel of a dccon in the picker (image, name and tag, favourite folders). */
public final class DcconDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout dcconPickerDetailDefaultWrap;
    @NonNull
    public final ImageView dcconPickerDetailImg;
    @NonNull
    public final TextView text;
    @NonNull
    public final ImageView dcconPickerDetailFavorite;
    @NonNull
    public final ImageView dcconPickerDetailClose;
    @NonNull
    public final ProgressBar dcconPickerDetailProgress;
    @NonNull
    public final LinearLayout dcconPickerDetailFavoriteFolderWrap;
    @NonNull
    public final FrameLayout folderWrapFrame;
    @NonNull
    public final SimpleDraweeView folderImage;
    @NonNull
    public final RecyclerView folderList;

    /**
     * findViewById searches the root and its whole subtree and returns the first view with the id,
     * or null when none has it; each result is stored as found.
     */
    private DcconDetailBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.dcconPickerDetailDefaultWrap = rootView.findViewById(R.id.dccon_picker_detail_default_wrap);
        this.dcconPickerDetailImg = rootView.findViewById(R.id.dccon_picker_detail_img);
        this.text = rootView.findViewById(R.id.text);
        this.dcconPickerDetailFavorite = rootView.findViewById(R.id.dccon_picker_detail_favorite);
        this.dcconPickerDetailClose = rootView.findViewById(R.id.dccon_picker_detail_close);
        this.dcconPickerDetailProgress = rootView.findViewById(R.id.dccon_picker_detail_progress);
        this.dcconPickerDetailFavoriteFolderWrap = rootView.findViewById(R.id.dccon_picker_detail_favorite_folder_wrap);
        this.folderWrapFrame = rootView.findViewById(R.id.folder_wrap_frame);
        this.folderImage = rootView.findViewById(R.id.folder_image);
        this.folderList = rootView.findViewById(R.id.folder_list);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The cast requires the given root to be a FrameLayout; any other view type throws
     * ClassCastException before any lookup runs.
     */
    @NonNull
    public static DcconDetailBinding bind(@NonNull View rootView) {
        return new DcconDetailBinding((FrameLayout) rootView);
    }
}
