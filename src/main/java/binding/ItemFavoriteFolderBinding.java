/*
 * Holds typed references to the views of the item_favorite_folder layout, so callers never look
 * the ids up again. The static inflate builds the layout, and the private constructor resolves
 * every child once. getRoot then hands back the inflated LinearLayout, which an adapter or parent
 * shows.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds R.layout.item_favorite_folder, one icon of a favourite folder: drag handle, image, title,
 * remove link, the add button that opens the tag input, and the saved tag.
 */
public final class ItemFavoriteFolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull public final ImageView imageOne;
    @NonNull public final ImageView avatarImage;
    @NonNull public final TextView textFooter;
    @NonNull public final ImageView dcconFavoriteFolderItemAdd;
    @NonNull public final TextView dcconFavoriteFolderItemRemove;
    @NonNull public final LinearLayout dcconFavoriteFolderItemDetailWrap;
    @NonNull public final EditText inputField;
    @NonNull public final TextView dcconFavoriteFolderItemDetailSave;
    @NonNull public final LinearLayout dcconFavoriteFolderItemCustomWrap;
    @NonNull public final TextView textTitle;

    /**
     * Each lookup uses requireViewById, which throws when the id is absent. A layout missing any
     * of these ten views therefore fails here at inflate time, not later when the field is first
     * used.
     */
    private ItemFavoriteFolderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        imageOne = rootView.requireViewById(R.id.imageOne);
        avatarImage = rootView.requireViewById(R.id.avatarImage);
        textFooter = rootView.requireViewById(R.id.textFooter);
        dcconFavoriteFolderItemAdd = rootView.requireViewById(R.id.dcconFavoriteFolderItemAdd);
        dcconFavoriteFolderItemRemove = rootView.requireViewById(R.id.dcconFavoriteFolderItemRemove);
        dcconFavoriteFolderItemDetailWrap = rootView.requireViewById(R.id.dcconFavoriteFolderItemDetailWrap);
        inputField = rootView.requireViewById(R.id.inputField);
        dcconFavoriteFolderItemDetailSave = rootView.requireViewById(R.id.dcconFavoriteFolderItemDetailSave);
        dcconFavoriteFolderItemCustomWrap = rootView.requireViewById(R.id.dcconFavoriteFolderItemCustomWrap);
        textTitle = rootView.requireViewById(R.id.textTitle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFavoriteFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false still lets the parent supply layout params.
        // The view is added below only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_favorite_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast expects the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ItemFavoriteFolderBinding((LinearLayout) root);
    }
}
