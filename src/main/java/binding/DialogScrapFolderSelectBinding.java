/*
 * Maps dialog_scrap_folder_select to six typed fields under a ConstraintLayout root. inflate
 * creates the views, optionally adds them to a parent, and hands the root to the constructor,
 * which fetches every child. Callers reach each child through these fields and the whole tree
 * through getRoot. Only the three-argument inflate exists.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the dialog_scrap_folder_select layout: the server scrap folders to pick from, the button
 * that opens the folder editor, cancel and confirm, and the progress shown while a save runs.
 */
public final class DialogScrapFolderSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView scrapFolderItems;

    @NonNull
    public final TextView addFolder;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button confirm;

    @NonNull
    public final LinearLayout loadingWrap;

    @NonNull
    public final TextView loadingMessage;

    /**
     * requireViewById throws IllegalArgumentException for any id absent from the tree, so
     * construction fails as a whole rather than leaving a field null. Lookups run in declaration
     * order and stop at the first missing id.
     */
    private DialogScrapFolderSelectBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.scrapFolderItems = rootView.requireViewById(R.id.scrap_folder_items);
        this.addFolder = rootView.requireViewById(R.id.addFolder);
        this.cancel = rootView.requireViewById(R.id.cancel);
        this.confirm = rootView.requireViewById(R.id.confirm);
        this.loadingWrap = rootView.requireViewById(R.id.loadingWrap);
        this.loadingMessage = rootView.requireViewById(R.id.loadingMessage);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScrapFolderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, shapes the root's layout params, even though adding the root is
        // left to the next step.
        View root = inflater.inflate(R.layout.dialog_scrap_folder_select, parent, false);
        if (attachToParent) {
            // parent must not be null here.
            parent.addView(root);
        }
        // The root element must be a ConstraintLayout for this cast to succeed.
        return new DialogScrapFolderSelectBinding((ConstraintLayout) root);
    }
}
