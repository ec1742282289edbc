/*
 * Binds the view_clearable_search layout, whose root is a LinearLayout, to five typed fields.
 * Inflating and binding follow one path: inflate builds the tree detached and hands its root to
 * bind. bind resolves each child by ID in turn and throws on the first one that is missing. The
 * resulting references are final and last as long as the binding.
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
import com.zenderia.app.view.ClearableEditText;

public final class ClearableSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final LinearLayout innerLayout;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ClearableEditText searchInput;

    @NonNull
    public final TextView trailingText;

    /**
     * Parameters arrive in bind's lookup order (first text, second text, inner layout, input,
     * trailing text), not the field declaration order, so any call must follow the parameter list.
     */
    private ClearableSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull LinearLayout innerLayout,
            @NonNull ClearableEditText searchInput, @NonNull TextView trailingText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.innerLayout = innerLayout;
        this.searchInput = searchInput;
        this.trailingText = trailingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClearableSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClearableSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects;
        // attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_clearable_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClearableSearchBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it naming the view that was not
        // found.
        missingId: {
            id = R.id.search_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.search_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.inner_layout;
            LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.search_input;
            // The view under search_input must be a ClearableEditText; a plain EditText there
            // fails the implicit cast with ClassCastException.
            ClearableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.trailing_text;
            TextView trailingText = ViewBindings.findChildViewById(rootView, id);
            if (trailingText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ClearableSearchBinding((LinearLayout) rootView, firstText, secondText,
                    innerLayout, searchInput, trailingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
