/*
 * Binds a layout whose root is a DividerConstraintLayout and exposes its CheckBox, one plain View
 * and three TextViews as final fields. inflate builds the views from the layout resource and
 * passes the root to bind. bind finds each child by id and fails on the first one absent, naming
 * its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DividerConstraintLayout;

public final class DividerCheckBinding implements ViewBinding {
    @NonNull
    private final DividerConstraintLayout rootView;

    /**
     * This field has the same name as its type. In an expression such as CheckBox.x, Java resolves
     * the name to this field, so static members of the class need the fully qualified name inside
     * this class.
     */
    @NonNull
    public final CheckBox CheckBox;

    @NonNull
    public final TextView detail;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView textName;

    private DividerCheckBinding(@NonNull DividerConstraintLayout rootView, @NonNull CheckBox CheckBox,
            @NonNull TextView detail, @NonNull View divider, @NonNull TextView name, @NonNull TextView textName) {
        this.rootView = rootView;
        this.CheckBox = CheckBox;
        this.detail = detail;
        this.divider = divider;
        this.name = name;
        this.textName = textName;
    }

    @Override
    @NonNull
    public DividerConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation itself never attaches. addView below attaches only when attachToParent is
        // true, and then parent must be non-null.
        View root = inflater.inflate(2131624539, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerCheckBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The lookup order is detail, CheckBox, name, divider, textName, which differs from
            // the constructor's parameter order. When several views are missing, the one reported
            // follows this lookup order.
            id = 2131430271;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = 2131430272;
            CheckBox CheckBox = ViewBindings.findChildViewById(rootView, id);
            if (CheckBox == null) {
                break missingId;
            }

            id = 2131430273;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = 2131430274;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131430275;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a root of another class throws
            // ClassCastException here rather than the missing-view exception.
            return new DividerCheckBinding((DividerConstraintLayout) rootView, CheckBox, detail, divider, name,
                    textName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
