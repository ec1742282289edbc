/*
 * Binds a layout whose root view is itself a CheckedTextView, so there are no children to find and
 * the same view is exposed both through getRoot and as text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CheckedTextItemBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    @NonNull
    public final CheckedTextView text;

    private CheckedTextItemBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckedTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckedTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131624643, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckedTextItemBinding bind(@NonNull View rootView) {
        // This explicit check raises a NullPointerException naming rootView before any cast is
        // tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // text and rootView are one object. A root of any other class fails here with
        // ClassCastException, before the constructor runs.
        CheckedTextView text = (CheckedTextView) rootView;
        return new CheckedTextItemBinding((CheckedTextView) rootView, text);
    }
}
