/*
 * Holds typed references to the views of the attachment_item layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up fourteen child views by id in a fixed order. If any one is absent, it stops and throws
 * a NullPointerException naming the first missing id; otherwise it builds a binding whose fields
 * never change afterwards. getRoot returns the ConstraintLayout the lookups started from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class AttachmentItemBinding implements ViewBinding {
    /**
     * The outermost view of the layout: the same object passed to bind, cast to ConstraintLayout,
     * and handed out only through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView attachmentIcon;

    @NonNull public final ImageView attachmentImg;

    /**
     * Declared as a CheckBox, so the view under R.id.attachment_name must be a CheckBox or a
     * subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull public final CheckBox attachmentName;

    @NonNull public final ProgressBar attachmentNoSound;

    @NonNull public final TextView attachmentPercent;

    @NonNull public final TextView attachmentSize;

    @NonNull public final TextView attachmentSpeed;

    @NonNull public final TextView attachmentTimeleft;

    @NonNull public final ImageView attachmentVideoplay;

    @NonNull public final ImageView attachmentVoice;

    @NonNull public final ConstraintLayout ectsView;

    @NonNull public final TextView ectsViewTitle;

    @NonNull public final TextView ectsViewValue;

    /**
     * Found by id among the root's descendants, so it is a different view from rootView even
     * though both are ConstraintLayouts.
     */
    @NonNull public final ConstraintLayout rootLayout;

    /**
     * Only bind calls this constructor. It stores the references without checking them and relies
     * on bind having rejected every null first.
     */
    private AttachmentItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView attachmentIcon, @NonNull ImageView attachmentImg,
            @NonNull CheckBox attachmentName, @NonNull ProgressBar attachmentNoSound,
            @NonNull TextView attachmentPercent, @NonNull TextView attachmentSize,
            @NonNull TextView attachmentSpeed, @NonNull TextView attachmentTimeleft,
            @NonNull ImageView attachmentVideoplay, @NonNull ImageView attachmentVoice,
            @NonNull ConstraintLayout ectsView, @NonNull TextView ectsViewTitle,
            @NonNull TextView ectsViewValue, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.attachmentIcon = attachmentIcon;
        this.attachmentImg = attachmentImg;
        this.attachmentName = attachmentName;
        this.attachmentNoSound = attachmentNoSound;
        this.attachmentPercent = attachmentPercent;
        this.attachmentSize = attachmentSize;
        this.attachmentSpeed = attachmentSpeed;
        this.attachmentTimeleft = attachmentTimeleft;
        this.attachmentVideoplay = attachmentVideoplay;
        this.attachmentVoice = attachmentVoice;
        this.ectsView = ectsView;
        this.ectsViewTitle = ectsViewTitle;
        this.ectsViewValue = ectsViewValue;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams that suit it. Passing
        // false keeps the inflater from attaching the view, which would make it return the parent
        // instead, and bind would then run on the wrong root.
        View root = inflater.inflate(R.layout.attachment_item, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent the addView
        // call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttachmentItemBinding bind(@NonNull View rootView) {
        // Reassigned just before each lookup, so after a break it still holds the id whose view
        // was missing, and the error message below reports that id.
        int id;
        // A labeled block used as an early exit: any failed lookup breaks out to the error path
        // after the block, and only a complete set of views reaches the return inside it.
        missingId: {
            id = R.id.attachment_icon;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none of them has the id.
            ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
            if (attachmentIcon == null) {
                break missingId;
            }

            id = R.id.attachment_img;
            ImageView attachmentImg = ViewBindings.findChildViewById(rootView, id);
            if (attachmentImg == null) {
                break missingId;
            }

            id = R.id.attachment_name;
            CheckBox attachmentName = ViewBindings.findChildViewById(rootView, id);
            if (attachmentName == null) {
                break missingId;
            }

            id = R.id.attachment_no_sound;
            ProgressBar attachmentNoSound = ViewBindings.findChildViewById(rootView, id);
            if (attachmentNoSound == null) {
                break missingId;
            }

            id = R.id.attachment_percent;
            TextView attachmentPercent = ViewBindings.findChildViewById(rootView, id);
            if (attachmentPercent == null) {
                break missingId;
            }

            id = R.id.attachment_size;
            TextView attachmentSize = ViewBindings.findChildViewById(rootView, id);
            if (attachmentSize == null) {
                break missingId;
            }

            id = R.id.attachment_speed;
            TextView attachmentSpeed = ViewBindings.findChildViewById(rootView, id);
            if (attachmentSpeed == null) {
                break missingId;
            }

            id = R.id.attachment_timeleft;
            TextView attachmentTimeleft = ViewBindings.findChildViewById(rootView, id);
            if (attachmentTimeleft == null) {
                break missingId;
            }

            id = R.id.attachment_videoplay;
            ImageView attachmentVideoplay = ViewBindings.findChildViewById(rootView, id);
            if (attachmentVideoplay == null) {
                break missingId;
            }

            id = R.id.attachment_voice;
            ImageView attachmentVoice = ViewBindings.findChildViewById(rootView, id);
            if (attachmentVoice == null) {
                break missingId;
            }

            id = R.id.ects_view;
            ConstraintLayout ectsView = ViewBindings.findChildViewById(rootView, id);
            if (ectsView == null) {
                break missingId;
            }

            id = R.id.ects_view_title;
            TextView ectsViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (ectsViewTitle == null) {
                break missingId;
            }

            id = R.id.ects_view_value;
            TextView ectsViewValue = ViewBindings.findChildViewById(rootView, id);
            if (ectsViewValue == null) {
                break missingId;
            }

            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type ends in a
            // ClassCastException here, even after every lookup has succeeded.
            return new AttachmentItemBinding((ConstraintLayout) rootView, attachmentIcon,
                    attachmentImg, attachmentName, attachmentNoSound, attachmentPercent,
                    attachmentSize, attachmentSpeed, attachmentTimeleft, attachmentVideoplay,
                    attachmentVoice, ectsView, ectsViewTitle, ectsViewValue, rootLayout);
        }
        // getResourceName turns the int id into its full name in package:type/entry form. For
        // example, a layout lacking attachment_speed passes the first six lookups, breaks on the
        // seventh, and reports that view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
