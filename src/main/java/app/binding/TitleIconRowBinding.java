/*
 * Binds a ConstraintLayout row holding a title text, an icon and a separator view of any class.
 * Inflation passes the new root to bind, which finds the three children in that order and builds
 * the binding only if all exist. Otherwise it throws NullPointerException naming the first ID that
 * was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleIconRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    /**
     * Declared as plain View, so a view of any class with this ID fits and no cast can fail for
     * it.
     */
    @NonNull
    public final View separatorView;

    private TitleIconRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull View view) {
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.iconView = imageView;
        this.separatorView = view;
    }

    @NonNull
    public static TitleIconRowBinding bind(@NonNull View view) {
        // i carries the ID of the current lookup, so if the title and icon are found but the
        // separator is not, the message names the third ID.
        int i = 2131429184;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = 2131429185;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = 2131429186;
                View view2 = ViewBindings.findChildViewById(view, i);
                if (view2 != null) {
                    // The root is cast only after all three children are found; a root of another
                    // type throws ClassCastException here.
                    return new TitleIconRowBinding((ConstraintLayout) view, textView, imageView, view2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TitleIconRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TitleIconRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the parent must be non-null, and addView runs before bind, so a failing bind
        // leaves the view attached.
        View inflate = layoutInflater.inflate(2131624492, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
