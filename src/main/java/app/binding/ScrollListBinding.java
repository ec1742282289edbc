/*
 * Binds the scroll_list layout: a ConstraintLayout root with three TextViews, a RecyclerView, a
 * LinearLayout and a NestedScrollView, each found by id. The inflate overloads feed bind, which
 * resolves the six ids in order and throws a NullPointerException naming the first one missing.
 * Besides the public fields, four getters return the same objects as commentName, commentRegdate,
 * commentText and icons, so each of those views can be reached by either path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class ScrollListBinding implements ViewBinding {
    /**
     * The outermost view of the layout, cast from the view given to bind; it is not one of the six
     * looked-up children.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final TextView commentName;

    @NonNull public final TextView commentRegdate;

    @NonNull public final TextView commentText;

    @NonNull public final RecyclerView icons;

    @NonNull public final LinearLayout lltext;

    @NonNull public final NestedScrollView scrollView;

    /**
     * Only bind calls this constructor, with references it has already checked for null.
     */
    private ScrollListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commentName,
            @NonNull TextView commentRegdate, @NonNull TextView commentText,
            @NonNull RecyclerView icons, @NonNull LinearLayout lltext,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.commentName = commentName;
        this.commentRegdate = commentRegdate;
        this.commentText = commentText;
        this.icons = icons;
        this.lltext = lltext;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The caution dialog's deny button: the first text row. */
    @NonNull
    public TextView getCautionDeny() {
        // Does no lookup; it returns the commentName field, which is the TextView bound to
        // R.id.comment_name.
        return commentName;
    }

    /** The caution dialog's confirm button: the second text row. */
    @NonNull
    public TextView getCount() {
        // Returns the commentRegdate field, bound to R.id.comment_regdate; no new lookup is made.
        return commentRegdate;
    }

    /** The caution dialog's message: the third text row. */
    @NonNull
    public TextView getDate() {
        // Returns the commentText field, bound to R.id.comment_text.
        return commentText;
    }

    /** The caution dialog's list of links. */
    @NonNull
    public RecyclerView getList() {
        // Returns the icons field, the RecyclerView bound to R.id.icons.
        return icons;
    }

    @NonNull
    public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams. Attaching is done by the explicit
        // addView, so bind receives the layout's own root, and a null parent with attachToParent
        // true throws at addView.
        View root = inflater.inflate(R.layout.scroll_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollListBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view that was absent.
        int id;
        // A failed lookup breaks to the throw after this block; a successful pass returns from
        // inside it.
        missingId: {
            id = R.id.comment_name;
            // Searches rootView's descendants only and returns null when no match exists.
            TextView commentName = ViewBindings.findChildViewById(rootView, id);
            if (commentName == null) {
                break missingId;
            }

            id = R.id.comment_regdate;
            TextView commentRegdate = ViewBindings.findChildViewById(rootView, id);
            if (commentRegdate == null) {
                break missingId;
            }

            id = R.id.comment_text;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.icons;
            RecyclerView icons = ViewBindings.findChildViewById(rootView, id);
            if (icons == null) {
                break missingId;
            }

            id = R.id.lltext;
            LinearLayout lltext = ViewBindings.findChildViewById(rootView, id);
            if (lltext == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or a ClassCastException is thrown here.
            return new ScrollListBinding((ConstraintLayout) rootView, commentName, commentRegdate,
                    commentText, icons, lltext, scrollView);
        }
        // For example, a tree without lltext passes the first four lookups and then reports lltext
        // by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
