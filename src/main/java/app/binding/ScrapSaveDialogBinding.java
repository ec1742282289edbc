/*
 * Inflates scrap_save_dialog and holds its delete check box and save button, resolved in the
 * private constructor after the single inflate method builds the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the scrap_save_dialog layout: the box that asks to delete the scrapped posts from the
 * archive, and the button that closes the dialog.
 */
public final class ScrapSaveDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox deleteCheckBox;

    @NonNull
    public final Button saveButton;

    private ScrapSaveDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.deleteCheckBox = rootView.requireViewById(R.id.deleteCheckBox);
        this.saveButton = rootView.requireViewById(R.id.saveButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No one-argument form exists, so callers without a parent pass null and false explicitly;
     * true with a null parent would reach addView on null.
     */
    @NonNull
    public static ScrapSaveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scrap_save_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new ScrapSaveDialogBinding((LinearLayout) root);
    }
}
