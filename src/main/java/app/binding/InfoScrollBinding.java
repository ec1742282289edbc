package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.better.widget.BetterTextView;

/**
 * A view binding class for a scrolling layout of text views.
 */
public final class InfoScrollBinding implements ViewBinding {
    @NonNull
    private final ScrollView root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView authorView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView viewCountView;

    @NonNull
    public final BetterTextView contentView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final BetterTextView memoView;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final BetterTextView extraView;

    @NonNull
    public final TextView infoView;

    @NonNull
    public final BetterTextView footerView;

    @NonNull
    public final TextView noticeView;

    @NonNull
    public final TextView statusView;

    /**
     * Only bind calls this, and only after all thirteen views were found, so no field is ever
     * null.
     */
    private InfoScrollBinding(@NonNull ScrollView root,
                              @NonNull TextView titleView,
                              @NonNull TextView authorView,
                              @NonNull TextView dateView,
                              @NonNull TextView viewCountView,
                              @NonNull BetterTextView contentView,
                              @NonNull TextView labelView,
                              @NonNull BetterTextView memoView,
                              @NonNull TextView tagView,
                              @NonNull BetterTextView extraView,
                              @NonNull TextView infoView,
                              @NonNull BetterTextView footerView,
                              @NonNull TextView noticeView,
                              @NonNull TextView statusView) {
        this.root = root;
        this.titleView = titleView;
        this.authorView = authorView;
        this.dateView = dateView;
        this.viewCountView = viewCountView;
        this.contentView = contentView;
        this.labelView = labelView;
        this.memoView = memoView;
        this.tagView = tagView;
        this.extraView = extraView;
        this.infoView = infoView;
        this.footerView = footerView;
        this.noticeView = noticeView;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Inflates and binds a view and returns the resulting binding.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The new binding instance.
     */
    @NonNull
    public static InfoScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    /**
     * Inflates and binds a view and attaches it to a parent ViewGroup if required.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The parent view that this binding should be attached to.
     * @param attachToParent Whether the new view should be attached to the {@code parent}.
     * @return The new binding instance.
     */
    @NonNull
    public static InfoScrollBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root; attaching is left to the next step. So
        // bind always gets this layout's root, never the parent.
        View root = inflater.inflate(2131624454, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of the given {@code rootView} hierarchy.
     *
     * @param rootView The root of the view hierarchy to bind.
     * @return The new binding instance.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static InfoScrollBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // All thirteen views are required and checked in this order. The first one missing stops
        // the search, and its ID, still held in id, is the one reported.
        missingId: {
            id = 2131428856;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131428857;
            TextView authorView = ViewBindings.findChildViewById(rootView, id);
            if (authorView == null) {
                break missingId;
            }

            id = 2131428858;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = 2131428859;
            TextView viewCountView = ViewBindings.findChildViewById(rootView, id);
            if (viewCountView == null) {
                break missingId;
            }

            id = 2131428860;
            // The lookup is generic, so a plain TextView under this ID, where a BetterTextView is
            // expected, throws ClassCastException here rather than being treated as missing.
            BetterTextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = 2131428861;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = 2131428862;
            BetterTextView memoView = ViewBindings.findChildViewById(rootView, id);
            if (memoView == null) {
                break missingId;
            }

            id = 2131428863;
            TextView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = 2131428864;
            BetterTextView extraView = ViewBindings.findChildViewById(rootView, id);
            if (extraView == null) {
                break missingId;
            }

            id = 2131428865;
            TextView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = 2131428866;
            BetterTextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = 2131428867;
            TextView noticeView = ViewBindings.findChildViewById(rootView, id);
            if (noticeView == null) {
                break missingId;
            }

            id = 2131428868;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // Most arguments here are TextView or BetterTextView, so a misplaced argument of the
            // same type still compiles. The order must match the constructor. The root must be a
            // ScrollView, or the cast fails.
            return new InfoScrollBinding((ScrollView) rootView, titleView, authorView, dateView,
                    viewCountView, contentView, labelView, memoView, tagView, extraView, infoView,
                    footerView, noticeView, statusView);
        }
        // The message names only the first missing view, even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
