/*
 * Collects the views of the gallery_searchbar layout under a ConstraintLayout root, including a
 * ClearableEditText input, so callers can use them as typed fields. The inflate overloads produce
 * the tree and pass it to bind, and bind is also usable on an already inflated tree. It resolves
 * the eight children one after another and either returns a complete instance or throws for the
 * first id it cannot find. No instance is ever created with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.ClearableEditText;

public final class SearchBarBinding3 implements ViewBinding {
    /**
     * Exposed only through getRoot, which narrows it to ConstraintLayout; the cast in bind
     * guarantees that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ClearableEditText searchInput;

    @NonNull
    public final LinearLayout resultsLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private SearchBarBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
            @NonNull TextView footerText, @NonNull TextView hintText, @NonNull ImageView clearIcon,
            @NonNull ClearableEditText searchInput, @NonNull LinearLayout resultsLayout,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.resultsLayout = resultsLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeps attachToRoot false so the inflater hands back the search bar root instead of the
        // parent, then attaches manually when requested.
        View root = inflater.inflate(com.zenderia.app.R.layout.gallery_searchbar, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding3 bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so on any break it still refers to the lookup that
        // failed, and the code after the block can report it.
        missingId: {
            id = com.zenderia.app.R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.clearIcon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.searchInput;
            // The lookup is generic in its return type, so a view with this id that is not a
            // ClearableEditText fails with ClassCastException at this assignment rather than
            // returning null.
            ClearableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.resultsLayout;
            LinearLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultsLayout == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // All eight children were found; the root itself must be a ConstraintLayout or the
            // cast throws.
            return new SearchBarBinding3((ConstraintLayout) rootView, emptyText, footerText, hintText, clearIcon, searchInput, resultsLayout, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended; for example, a missing
        // titleText produces the message followed by that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
