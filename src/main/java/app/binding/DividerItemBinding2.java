/*
 * Wraps one inflated layout whose root is a DividerConstraintLayout and exposes five child views
 * found in it by resource id. inflate builds the layout from a fixed layout resource, may add it
 * to a parent, and hands it to bind. bind looks up each child in a fixed order and builds the
 * holder only when all five exist. Otherwise it throws a NullPointerException naming the first
 * missing id, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DividerConstraintLayout;

import kr.better.widget.BetterTextView;

public final class DividerItemBinding2 implements ViewBinding {
    @NonNull
    private final DividerConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final BetterTextView titleText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View divider;

    private DividerItemBinding2(
        @NonNull DividerConstraintLayout root,
        @NonNull AppCompatImageView iconImage,
        @NonNull BetterTextView titleText,
        @NonNull ImageView arrowImage,
        @NonNull TextView countText,
        @NonNull View divider
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.countText = countText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public DividerConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DividerItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the root gets no layout params from a parent and
        // stays detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerItemBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed with attachToRoot false so the inflater can derive the root's
        // layout params from it without adding it. When attachToParent is true the root is added
        // by the next step, which then needs a non-null parent.
        View root = inflater.inflate(2131624546, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a view is missing the exception is thrown
        // with the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static DividerItemBinding2 bind(@NonNull View rootView) {
        // Id of the view being looked up, reported if it is missing.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried. For
        // example, if iconImage is found but titleText is not, id is 2131429308 and that
        // resource's name goes into the message.
        missingId: {
            id = 2131429307;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131429308;
            BetterTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131429309;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = 2131429310;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131429311;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a
            // DividerConstraintLayout.
            return new DividerItemBinding2((DividerConstraintLayout) rootView, iconImage, titleText, arrowImage, countText, divider);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
