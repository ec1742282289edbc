/*
 * Wraps dialog_favorite_folder_add. inflate builds the tree and may attach it, and the private
 * constructor resolves the five children into fields. Only the three-argument inflate exists, so
 * every caller states a parent, possibly null, and whether to attach.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/** Binds R.layout.dialog_favorite_folder_add: the name input of a new favourite folder. */
public final class DialogFavoriteFolderAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull public final TextView subtitleText;
    @NonNull public final EditText favoriteFolderInput;
    @NonNull public final TextView emptyText;
    @NonNull public final TextView favoriteFolderClose;
    @NonNull public final TextView favoriteFolderAddApply;

    /**
     * Each requireViewById throws IllegalArgumentException if its id is not found, so a built
     * binding never holds a null field.
     */
    private DialogFavoriteFolderAddBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        subtitleText = rootView.requireViewById(R.id.subtitleText);
        favoriteFolderInput = rootView.requireViewById(R.id.favoriteFolderInput);
        emptyText = rootView.requireViewById(R.id.emptyText);
        favoriteFolderClose = rootView.requireViewById(R.id.favoriteFolderClose);
        favoriteFolderAddApply = rootView.requireViewById(R.id.favoriteFolderAddApply);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFavoriteFolderAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the root gets layout params of that parent's type even when it
        // is not attached.
        View root = inflater.inflate(R.layout.dialog_favorite_folder_add, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        // Throws ClassCastException here if the layout's root is not a LinearLayout.
        return new DialogFavoriteFolderAddBinding((LinearLayout) root);
    }
}
