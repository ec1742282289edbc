/*
 * Binds the list_message_item layout. bind requires four children under the ConstraintLayout root:
 * a title TextView, two ImageViews and an AppCompatTextView. The private constructor then resolves
 * four more views, messageText, galleryImage, amount and check, directly on the root. Creation
 * runs from inflate to bind to the constructor, so a binding exists only after all eight lookups
 * have succeeded. A miss in bind's four is reported with a message naming the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class MessageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView listMessageItemTitle;

    @NonNull
    public final ImageView listMessageItemTrashIcon;

    @NonNull
    public final ImageView listMessageItemWrittenIcon;

    /**
     * Looked up under the plain id text, and typed as AppCompatTextView, so the layout's view
     * under that id must be one.
     */
    @NonNull
    public final AppCompatTextView text;

    // The archive sheet's row: a name, a gallery icon, a count and the selected mark.
    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView galleryImage;

    @NonNull
    public final TextView amount;

    @NonNull
    public final ImageView check;

    /**
     * Receives only the four views that bind checked. The other four are resolved in the body,
     * outside bind's missing-view reporting.
     */
    private MessageItemBinding(@NonNull ConstraintLayout root, @NonNull TextView listMessageItemTitle, @NonNull ImageView listMessageItemTrashIcon, @NonNull ImageView listMessageItemWrittenIcon, @NonNull AppCompatTextView text) {
        this.rootView = root;
        this.listMessageItemTitle = listMessageItemTitle;
        this.listMessageItemTrashIcon = listMessageItemTrashIcon;
        this.listMessageItemWrittenIcon = listMessageItemWrittenIcon;
        this.text = text;
        // requireViewById searches the root and its descendants and throws
        // IllegalArgumentException instead of returning null. Construction therefore fails
        // outright when the layout lacks messageText, galleryImage, amount or check.
        this.messageText = root.requireViewById(R.id.messageText);
        this.galleryImage = root.requireViewById(R.id.galleryImage);
        this.amount = root.requireViewById(R.id.amount);
        this.check = root.requireViewById(R.id.check);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item's own root, which bind needs. The
        // parent still shapes the layout params.
        View root = inflater.inflate(R.layout.list_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.list_message_item_title;
            TextView listMessageItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (listMessageItemTitle != null) {
                id = R.id.list_message_item_trash_icon;
                ImageView listMessageItemTrashIcon = ViewBindings.findChildViewById(rootView, id);
                if (listMessageItemTrashIcon != null) {
                    id = R.id.list_message_item_written_icon;
                    ImageView listMessageItemWrittenIcon = ViewBindings.findChildViewById(rootView, id);
                    if (listMessageItemWrittenIcon != null) {
                        id = R.id.text;
                        AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
                        if (text != null) {
                            // The cast assumes bind was given this layout's ConstraintLayout root;
                            // any other root type throws ClassCastException.
                            return new MessageItemBinding((ConstraintLayout) rootView, listMessageItemTitle, listMessageItemTrashIcon, listMessageItemWrittenIcon, text);
                        }
                    }
                }
            }
        }
        // id holds the id of the first lookup that returned null. For example, if the trash icon
        // is missing, the message names list_message_item_trash_icon and the last two ids are
        // never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
