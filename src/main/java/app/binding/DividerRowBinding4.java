/*
 * Wraps the preference_container_title layout, whose root is the custom DividerConstraintLayout,
 * in a holder with one final field per child view. inflate produces the root and hands it to bind.
 * bind looks up each child in a fixed order and fails fast through missingId, and only at the end
 * casts the root while building the instance. The root is exposed solely through getRoot, with no
 * public field of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DividerConstraintLayout;
import com.zenderia.app.view.ResizeTextView;

/**
 * Created only by bind, directly or through inflate, because the constructor is private.
 */
public final class DividerRowBinding4 implements ViewBinding {
    /**
     * Typed as the custom DividerConstraintLayout, so the layout's root element must be that class
     * or a subclass of it.
     */
    @NonNull
    private final DividerConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * ResizeTextView is a custom widget; several fields share this type, so their constructor
     * positions are interchangeable to the compiler.
     */
    @NonNull
    public final ResizeTextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ResizeTextView valueText;

    @NonNull
    public final ResizeTextView labelText;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final ResizeTextView detailText;

    @NonNull
    public final ResizeTextView summaryText;

    @NonNull
    public final AppCompatImageView chevronIcon;

    @NonNull
    public final ResizeTextView footnoteText;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * The argument order must match the call in bind: seven ResizeTextView parameters sit next to
     * one another in places, and a swap would silently bind the wrong views.
     */
    private DividerRowBinding4(
            @NonNull DividerConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull ResizeTextView subtitleText,
            @NonNull ImageView iconImage,
            @NonNull ResizeTextView valueText,
            @NonNull ResizeTextView labelText,
            @NonNull AppCompatImageView arrowIcon,
            @NonNull ResizeTextView detailText,
            @NonNull ResizeTextView summaryText,
            @NonNull AppCompatImageView chevronIcon,
            @NonNull ResizeTextView footnoteText,
            @NonNull FrameLayout contentFrame
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.labelText = labelText;
        this.arrowIcon = arrowIcon;
        this.detailText = detailText;
        this.summaryText = summaryText;
        this.chevronIcon = chevronIcon;
        this.footnoteText = footnoteText;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public DividerConstraintLayout getRoot() {
        // Returns the root as DividerConstraintLayout, so callers can use that type's members
        // without casting.
        return rootLayout;
    }

    @NonNull
    public static DividerRowBinding4 inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes are not converted to layout params
        // during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerRowBinding4 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach stays false so that the returned view is the layout root itself, which bind
        // needs.
        View root = inflater.inflate(R.layout.preference_container_title, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerRowBinding4 bind(@NonNull View rootView) {
        int id;

        id = R.id.preference_container_title_textview;
        // Reusing id means the failing id is always the one passed to missingId. A view with this
        // id but of another class fails the implicit cast with ClassCastException.
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.preference_container_title_textview_sub2;
        ResizeTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.preference_container_title_textview_sub;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.preference_container_title_textview_id;
        ResizeTextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.preference_container_title_textview_sub_text;
        ResizeTextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.preference_container_title_textview_sub_back;
        // AppCompatImageView is stricter than ImageView: a plain ImageView under this id would
        // fail the cast.
        AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
        if (arrowIcon == null) {
            throw missingId(rootView, id);
        }

        id = R.id.preference_container_description_textview_content_sub;
        ResizeTextView detailText = ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.preference_container_description_textview;
        ResizeTextView summaryText = ViewBindings.findChildViewById(rootView, id);
        if (summaryText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.preference_container_description_content_arrow_icon;
        AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
        if (chevronIcon == null) {
            throw missingId(rootView, id);
        }

        id = R.id.preference_container_description_spannable_textview;
        ResizeTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
        if (footnoteText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.preference_container_checkbox;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            throw missingId(rootView, id);
        }

        // The root is cast only here, after every child lookup has succeeded, so a root that is
        // not a DividerConstraintLayout is detected last.
        return new DividerRowBinding4(
                (DividerConstraintLayout) rootView,
                titleText,
                subtitleText,
                iconImage,
                valueText,
                labelText,
                arrowIcon,
                detailText,
                summaryText,
                chevronIcon,
                footnoteText,
                contentFrame
        );
    }

    // Builds the exception reported when a required child view is absent from the layout.
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        // Produces a message such as Missing required view with ID: p:id/example. getResourceName
        // itself throws Resources.NotFoundException for an unknown id.
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
