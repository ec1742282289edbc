/*
 * Wraps an inflated row layout whose root is a LinearLayout, and holds typed references to a check
 * box, two text views and two image views found inside it. Both inflate overloads create the view
 * tree and hand its root to bind. bind resolves each child by ID and throws if any one is absent,
 * so a constructed binding never holds a missing view. The same root object is stored twice: once
 * as the private root returned by getRoot, and once as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Holds the same object as root, because bind passes the cast root view for both of the first
     * two constructor arguments.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final TextView subtitleView;

    private CheckableItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowRoot,
            @NonNull CheckBox switchControl, @NonNull TextView labelPrimary, @NonNull ImageView iconStart,
            @NonNull ImageView iconEnd, @NonNull TextView labelSecondary) {
        this.root = rootView;
        this.container = rowRoot;
        this.checkBox = switchControl;
        this.titleView = labelPrimary;
        this.iconLeft = iconStart;
        this.iconRight = iconEnd;
        this.subtitleView = labelSecondary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned tree gets no layout
        // params from a parent until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, because inflate with true would return parent
        // instead of the layout's own root, which bind must receive. The root is then added by
        // hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(2131624419, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than with the missing-view error.
        LinearLayout root = (LinearLayout) view;
        int missingId;
        // missingId is set just before each lookup, so when a lookup returns null it still holds
        // the ID that failed. For example, if the check box and title are found but the left icon
        // is not, it holds the third ID searched.
        missingId = 2131428245;
        CheckBox checkBox = ViewBindings.findChildViewById(view, missingId);
        if (checkBox != null) {
            missingId = 2131428246;
            TextView label = ViewBindings.findChildViewById(view, missingId);
            if (label != null) {
                missingId = 2131428247;
                ImageView iconLeft = ViewBindings.findChildViewById(view, missingId);
                if (iconLeft != null) {
                    missingId = 2131428248;
                    ImageView iconRight = ViewBindings.findChildViewById(view, missingId);
                    if (iconRight != null) {
                        missingId = 2131428249;
                        TextView labelDesc = ViewBindings.findChildViewById(view, missingId);
                        if (labelDesc != null) {
                            return new CheckableItemBinding(root, root, checkBox, label, iconLeft, iconRight, labelDesc);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name makes the message
        // identify the missing view in package:type/entry form.
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
