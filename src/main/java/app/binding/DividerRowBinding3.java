/*
 * Binds a row layout whose root is a DividerLinearLayout holding an icon and two texts. Inflation
 * passes the new root to bind, which finds the icon and both texts in that order and casts the
 * root only after all three are found. The root is exposed twice, as getRoot and as dividerLayout,
 * both the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DividerLinearLayout;

public final class DividerRowBinding3 implements ViewBinding {
    @NonNull
    private final DividerLinearLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * The same object as rootLayout: bind casts the root once and passes it for both constructor
     * arguments.
     */
    @NonNull
    public final DividerLinearLayout dividerLayout;

    private DividerRowBinding3(@NonNull DividerLinearLayout dividerLinearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull DividerLinearLayout dividerLinearLayout2) {
        this.rootLayout = dividerLinearLayout;
        this.iconView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.dividerLayout = dividerLinearLayout2;
    }

    @NonNull
    public static DividerRowBinding3 bind(@NonNull View view) {
        // i holds the ID being looked up, so a null result lets the throw below name that ID; e.g.
        // if the icon is found but the first text is not, the message names the second ID.
        int i = 2131427922;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = 2131427923;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = 2131427924;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The root is cast only after every child lookup succeeds, so a root of
                    // another type throws ClassCastException only when all three children are
                    // present.
                    DividerLinearLayout dividerLinearLayout = (DividerLinearLayout) view;
                    return new DividerRowBinding3(dividerLinearLayout, imageView, textView, textView2, dividerLinearLayout);
                }
            }
        }
        // Only the first missing child in lookup order is reported; later children are not
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DividerRowBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DividerRowBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the parent must be non-null; it receives the view before bind runs, so a
        // failing bind leaves the view attached.
        View inflate = layoutInflater.inflate(2131624388, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DividerLinearLayout getRoot() {
        return this.rootLayout;
    }
}
