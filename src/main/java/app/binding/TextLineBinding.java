/*
 * Binds the text_line layout, a LinearLayout root with one required TextView under R.id.text,
 * which is reachable through the text field, while getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class TextLineBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView text;

    private TextLineBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies only LayoutParams; addView below attaches the view, and it throws
        // when parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.text_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextLineBinding bind(@NonNull View rootView) {
        // A null result means no descendant has R.id.text, and bind then throws a
        // NullPointerException that carries the id's full resource name.
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            int id = R.id.text;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout; otherwise this cast throws a ClassCastException.
        return new TextLineBinding((LinearLayout) rootView, text);
    }
}
