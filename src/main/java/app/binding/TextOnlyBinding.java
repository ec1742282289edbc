/*
 * Binds the layout_text_only layout: a FrameLayout root with a single AppCompatTextView. Both
 * inflate overloads inflate the layout and pass its root to bind, which returns a binding only
 * when that one child is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView listItemLayoutTextContent;

    private TextOnlyBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView listItemLayoutTextContent) {
        this.rootView = root;
        this.listItemLayoutTextContent = listItemLayoutTextContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; attaching, when
        // requested, is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_text_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextOnlyBinding bind(@NonNull View rootView) {
        // With only one required view, no nested chain is needed: id is set once, looked up once,
        // and then used in the message if the lookup fails.
        int id = R.id.list_item_layout_text_content;
        AppCompatTextView listItemLayoutTextContent = ViewBindings.findChildViewById(rootView, id);
        if (listItemLayoutTextContent != null) {
            return new TextOnlyBinding((FrameLayout) rootView, listItemLayoutTextContent);
        }
        // Thrown when the text view is missing. The message carries the id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
