/*
 * Wraps the view_search_bar layout, rooted in a ConstraintLayout, and exposes its label, clear
 * icon, input field and count text as typed final fields. The inflate methods build the tree and
 * pass its root to bind. bind must find all four views; otherwise it throws and names the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.ClearableEditText;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ClearableEditText searchInput;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView countText;

    /**
     * The label comes first here although the fields declare the clear icon first; arguments
     * follow the lookup order in bind.
     */
    private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText,
            @NonNull ImageView clearIcon, @NonNull ClearableEditText searchInput,
            @NonNull TextView countText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent only supplying layout params; attachToParent true
        // with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.view_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run label, clear icon, input, count; when several views are missing, only the
        // first in this order appears in the exception.
        missingId: {
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.clearIcon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.searchInput;
            ClearableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root; any other type makes this cast throw
            // ClassCastException.
            return new SearchBarBinding((ConstraintLayout) rootView, labelText, clearIcon,
                    searchInput, countText);
        }
        // getResourceName converts the saved id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
