/*
 * Holds typed references to the twenty-two public views of one inflated panel layout whose root is
 * a LinearLayout, among them a RecyclerView, a ClearableEditText, a CheckBox and a
 * SelectedColorView. The inflate overloads create the layout from its resource and pass the root
 * to bind. bind makes twenty-one child lookups by id in a fixed order, stops at the first id it
 * cannot find and reports it by resource name. Only a fully resolved set of views reaches the
 * private constructor, so every public field is non-null once a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.colorpicker.SelectedColorView;

public final class ColorPickerPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView; bind fills it by casting the root instead of looking up
     * a child.
     */
    @NonNull
    public final LinearLayout baseDivider;

    @NonNull
    public final TextView baseDividerDetail;

    @NonNull
    public final TextView baseDividerEmpty;

    @NonNull
    public final TextView baseDividerTooltip;

    /**
     * Typed only as View, so bind accepts any view class that carries this id, and callers get no
     * widget-specific methods without a cast.
     */
    @NonNull
    public final View dropdownDivider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView searchEmpty;

    @NonNull
    public final ClearableEditText searchTextView;

    @NonNull
    public final ConstraintLayout sizeDivider;

    @NonNull
    public final TextView sizeDividerDetail;

    @NonNull
    public final CheckBox sizeDividerEmpty;

    @NonNull
    public final TextView sizeDividerTooltip;

    @NonNull
    public final LinearLayout spanIndicator;

    @NonNull
    public final LinearLayout textColor;

    @NonNull
    public final LinearLayout textDivider;

    @NonNull
    public final ConstraintLayout textDividerEmpty;

    @NonNull
    public final SelectedColorView textDividerTooltip;

    @NonNull
    public final TextView textList;

    @NonNull
    public final LinearLayout threadDivider;

    @NonNull
    public final TextView titleDividerDetail;

    @NonNull
    public final TextView titleDividerEmpty;

    @NonNull
    public final LinearLayout titleDividerTooltip;

    /**
     * Private, so a binding can only come from bind, which has already checked every argument for
     * null. The parameter order follows the field list, not the lookup order in bind.
     */
    private ColorPickerPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseDivider,
            @NonNull TextView baseDividerDetail, @NonNull TextView baseDividerEmpty,
            @NonNull TextView baseDividerTooltip, @NonNull View dropdownDivider,
            @NonNull RecyclerView recyclerView, @NonNull TextView searchEmpty, @NonNull ClearableEditText searchTextView,
            @NonNull ConstraintLayout sizeDivider, @NonNull TextView sizeDividerDetail,
            @NonNull CheckBox sizeDividerEmpty, @NonNull TextView sizeDividerTooltip,
            @NonNull LinearLayout spanIndicator, @NonNull LinearLayout textColor, @NonNull LinearLayout textDivider,
            @NonNull ConstraintLayout textDividerEmpty,
            @NonNull SelectedColorView textDividerTooltip, @NonNull TextView textList,
            @NonNull LinearLayout threadDivider, @NonNull TextView titleDividerDetail,
            @NonNull TextView titleDividerEmpty, @NonNull LinearLayout titleDividerTooltip) {
        this.rootView = rootView;
        this.baseDivider = baseDivider;
        this.baseDividerDetail = baseDividerDetail;
        this.baseDividerEmpty = baseDividerEmpty;
        this.baseDividerTooltip = baseDividerTooltip;
        this.dropdownDivider = dropdownDivider;
        this.recyclerView = recyclerView;
        this.searchEmpty = searchEmpty;
        this.searchTextView = searchTextView;
        this.sizeDivider = sizeDivider;
        this.sizeDividerDetail = sizeDividerDetail;
        this.sizeDividerEmpty = sizeDividerEmpty;
        this.sizeDividerTooltip = sizeDividerTooltip;
        this.spanIndicator = spanIndicator;
        this.textColor = textColor;
        this.textDivider = textDivider;
        this.textDividerEmpty = textDividerEmpty;
        this.textDividerTooltip = textDividerTooltip;
        this.textList = textList;
        this.threadDivider = threadDivider;
        this.titleDividerDetail = titleDividerDetail;
        this.titleDividerEmpty = titleDividerEmpty;
        this.titleDividerTooltip = titleDividerTooltip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPickerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPickerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is false whatever attachToParent says. Attaching happens afterwards
        // through addView, which needs a non-null parent when the flag is true.
        View root = inflater.inflate(2131624214, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorPickerPanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run in ascending id order, and id is overwritten before each one, so it
            // still holds the id of the view that turned out absent. For example, if the views for
            // 2131431862 through 2131431866 are found but 2131431867 is not, the block ends with
            // id 2131431867 and the message names that resource.
            id = 2131431862;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself. That is why the root-level field is filled below by a cast instead of a
            // lookup.
            TextView baseDividerDetail = ViewBindings.findChildViewById(rootView, id);
            if (baseDividerDetail == null) {
                break missingId;
            }

            // The cast comes after the first lookup, so a root that is not a LinearLayout throws
            // ClassCastException here, before any later view is checked.
            LinearLayout baseDivider = (LinearLayout) rootView;

            id = 2131431864;
            TextView baseDividerEmpty = ViewBindings.findChildViewById(rootView, id);
            if (baseDividerEmpty == null) {
                break missingId;
            }

            id = 2131431865;
            TextView baseDividerTooltip = ViewBindings.findChildViewById(rootView, id);
            if (baseDividerTooltip == null) {
                break missingId;
            }

            id = 2131431866;
            View dropdownDivider = ViewBindings.findChildViewById(rootView, id);
            if (dropdownDivider == null) {
                break missingId;
            }

            id = 2131431867;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131431868;
            TextView searchEmpty = ViewBindings.findChildViewById(rootView, id);
            if (searchEmpty == null) {
                break missingId;
            }

            id = 2131431869;
            // The generic result is cast to the declared type. A view with this id but a different
            // class therefore throws ClassCastException instead of taking the missing-view path.
            ClearableEditText searchTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchTextView == null) {
                break missingId;
            }

            id = 2131431871;
            ConstraintLayout sizeDivider = ViewBindings.findChildViewById(rootView, id);
            if (sizeDivider == null) {
                break missingId;
            }

            id = 2131431877;
            TextView sizeDividerDetail = ViewBindings.findChildViewById(rootView, id);
            if (sizeDividerDetail == null) {
                break missingId;
            }

            id = 2131431884;
            CheckBox sizeDividerEmpty = ViewBindings.findChildViewById(rootView, id);
            if (sizeDividerEmpty == null) {
                break missingId;
            }

            id = 2131431885;
            TextView sizeDividerTooltip = ViewBindings.findChildViewById(rootView, id);
            if (sizeDividerTooltip == null) {
                break missingId;
            }

            id = 2131431886;
            LinearLayout spanIndicator = ViewBindings.findChildViewById(rootView, id);
            if (spanIndicator == null) {
                break missingId;
            }

            id = 2131431887;
            LinearLayout textColor = ViewBindings.findChildViewById(rootView, id);
            if (textColor == null) {
                break missingId;
            }

            id = 2131431891;
            LinearLayout textDivider = ViewBindings.findChildViewById(rootView, id);
            if (textDivider == null) {
                break missingId;
            }

            id = 2131431895;
            ConstraintLayout textDividerEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textDividerEmpty == null) {
                break missingId;
            }

            id = 2131431896;
            SelectedColorView textDividerTooltip = ViewBindings.findChildViewById(rootView, id);
            if (textDividerTooltip == null) {
                break missingId;
            }

            id = 2131431897;
            TextView textList = ViewBindings.findChildViewById(rootView, id);
            if (textList == null) {
                break missingId;
            }

            id = 2131431898;
            LinearLayout threadDivider = ViewBindings.findChildViewById(rootView, id);
            if (threadDivider == null) {
                break missingId;
            }

            id = 2131431899;
            TextView titleDividerDetail = ViewBindings.findChildViewById(rootView, id);
            if (titleDividerDetail == null) {
                break missingId;
            }

            id = 2131431900;
            TextView titleDividerEmpty = ViewBindings.findChildViewById(rootView, id);
            if (titleDividerEmpty == null) {
                break missingId;
            }

            id = 2131431901;
            LinearLayout titleDividerTooltip = ViewBindings.findChildViewById(rootView, id);
            if (titleDividerTooltip == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded. The root is cast once more for
            // the rootView argument and is the same object already passed as baseDivider.
            return new ColorPickerPanelBinding((LinearLayout) rootView, baseDivider, baseDividerDetail,
                    baseDividerEmpty, baseDividerTooltip, dropdownDivider, recyclerView, searchEmpty, searchTextView,
                    sizeDivider, sizeDividerDetail, sizeDividerEmpty, sizeDividerTooltip, spanIndicator, textColor,
                    textDivider, textDividerEmpty, textDividerTooltip, textList, threadDivider,
                    titleDividerDetail, titleDividerEmpty, titleDividerTooltip);
        }
        // Runs only after a break. getResourceName turns the numeric id into its resource name and
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an unchecked NullPointerException, so callers of bind and
        // of both inflate overloads are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
