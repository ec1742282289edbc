/*
 * Binds a layout rooted in a DividerConstraintLayout with four ResizeTextViews and two ImageViews,
 * each kept in a final public field. Both inflate overloads end in bind, which checks the six
 * children one after another and throws on the first one that is absent, so no later lookup runs
 * after a failure. The root object is stored both as the private rootView returned by getRoot and
 * as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DividerConstraintLayout;
import com.zenderia.app.view.ResizeTextView;

public final class DividerItemBinding3 implements ViewBinding {
    @NonNull
    private final DividerConstraintLayout rootView;

    @NonNull
    public final DividerConstraintLayout container;

    @NonNull
    public final ResizeTextView titleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ResizeTextView nameText;

    @NonNull
    public final ResizeTextView dateText;

    @NonNull
    public final ResizeTextView countText;

    @NonNull
    public final ImageView arrow;

    /**
     * Parameter order differs from field order: titleText comes second and container third.
     * Callers must follow this order, as bind does.
     */
    private DividerItemBinding3(
        @NonNull DividerConstraintLayout rootView,
        @NonNull ResizeTextView titleText,
        @NonNull DividerConstraintLayout container,
        @NonNull ImageView icon,
        @NonNull ResizeTextView nameText,
        @NonNull ResizeTextView dateText,
        @NonNull ResizeTextView countText,
        @NonNull ImageView arrow
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.container = container;
        this.icon = icon;
        this.nameText = nameText;
        this.dateText = dateText;
        this.countText = countText;
        this.arrow = arrow;
    }

    @Override
    @NonNull
    public DividerConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent is consulted for layout params, and
        // the root stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerItemBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent, if given, shapes layout params only; the explicit addView below is what attaches
        // the root. That call requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131624547, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerItemBinding3 bind(@NonNull View rootView) {
        ResizeTextView titleText;
        int titleTextView = 2131430299;
        titleText = ViewBindings.findChildViewById(rootView, titleTextView);
        // Each lookup that comes back null throws a NullPointerException whose message ends with
        // the resource name for that ID. The same pattern repeats for every child below.
        if (titleText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(titleTextView)
                )
            );
        }

        // The cast runs after the first lookup, so a root of the wrong type is reported only once
        // titleText has been found. It throws ClassCastException when the root is not a
        // DividerConstraintLayout.
        DividerConstraintLayout container = (DividerConstraintLayout) rootView;

        ImageView icon;
        int iconView = 2131430301;
        icon = ViewBindings.findChildViewById(rootView, iconView);
        if (icon == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(iconView)
                )
            );
        }

        ResizeTextView nameText;
        int nameTextView = 2131430302;
        nameText = ViewBindings.findChildViewById(rootView, nameTextView);
        if (nameText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(nameTextView)
                )
            );
        }

        ResizeTextView dateText;
        int dateTextView = 2131430310;
        dateText = ViewBindings.findChildViewById(rootView, dateTextView);
        if (dateText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(dateTextView)
                )
            );
        }

        ResizeTextView countText;
        int countTextView = 2131430311;
        countText = ViewBindings.findChildViewById(rootView, countTextView);
        if (countText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(countTextView)
                )
            );
        }

        ImageView arrow;
        int arrowView = 2131430325;
        // arrow is checked last. If several children are missing, the message names the first one
        // in the order titleText, icon, nameText, dateText, countText, arrow.
        arrow = ViewBindings.findChildViewById(rootView, arrowView);
        if (arrow == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(arrowView)
                )
            );
        }

        // container is passed as both the first and third argument, filling the rootView and
        // container parameters.
        return new DividerItemBinding3(
            container,
            titleText,
            container,
            icon,
            nameText,
            dateText,
            countText,
            arrow
        );
    }
}
