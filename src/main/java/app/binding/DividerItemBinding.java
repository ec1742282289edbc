/*
 * Binds R.layout.divider_item, whose root is a DividerLinearLayout holding an icon, a switch image
 * and a title text. bind finds the three children in that order and throws, naming the first
 * absent one. It reuses the root for vLayout, so vLayout and getRoot() return the same object.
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

import com.zenderia.app.R;
import com.zenderia.app.view.DividerLinearLayout;

public final class DividerItemBinding implements ViewBinding {
    @NonNull
    private final DividerLinearLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final DividerLinearLayout vLayout;

    private DividerItemBinding(@NonNull DividerLinearLayout dividerLinearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull DividerLinearLayout dividerLinearLayout2) {
        this.rootView = dividerLinearLayout;
        this.ivIcon = imageView;
        this.ivSwitch = imageView2;
        this.tvTitle = textView;
        this.vLayout = dividerLinearLayout2;
    }

    @Override
    @NonNull
    public DividerLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DividerItemBinding bind(@NonNull View view) {
        // The icon uses a literal numeric id. i is updated before each lookup, so if the icon is
        // found but iv_switch is missing, the message names R.id.iv_switch and tv_title is never
        // looked up.
        int i = 2131427836;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131427836);
        if (imageView != null) {
            i = R.id.iv_switch;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_switch);
            if (imageView2 != null) {
                i = R.id.tv_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (textView != null) {
                    // One cast feeds both rootView and vLayout. vLayout has no lookup of its own,
                    // so it can never be the cause of the missing-view exception.
                    DividerLinearLayout dividerLinearLayout = (DividerLinearLayout) view;
                    return new DividerItemBinding(dividerLinearLayout, imageView, imageView2, textView, dividerLinearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DividerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DividerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters; when z is true the view is added to
        // viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.divider_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
