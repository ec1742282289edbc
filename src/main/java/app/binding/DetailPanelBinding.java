/*
 * Gives direct references to the title, subtitle, footer and badge texts, a drag icon and an inner
 * drag ConstraintLayout of R.layout.detail_layout. inflate builds the tree and defers to bind.
 * bind looks up six children in a fixed order and builds the binding only when all six are found.
 * Otherwise it throws, naming the first id that is absent.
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

import com.zenderia.app.R;

public final class DetailPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final ImageView dragIcon;
    @NonNull
    public final ConstraintLayout dragLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order is not the field declaration order. Any call must pass, in order: the
     * root, title, subtitle, icon, drag layout, footer and badge. bind does this.
     */
    private DetailPanelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.dragIcon = imageView;
        this.dragLayout = constraintLayout2;
        this.footerText = textView3;
        this.badgeText = textView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View view) {
        // i tracks the current lookup. For example, if the title, subtitle and drag_icon are found
        // but drag_layout is null, i is R.id.drag_layout when the throw is reached, and the
        // message names that resource. The title is looked up by a literal numeric id.
        int i = 2131431811;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131431811);
        if (textView != null) {
            i = R.id.subtitle_text;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
            if (textView2 != null) {
                i = R.id.drag_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.drag_icon);
                if (imageView != null) {
                    i = R.id.drag_layout;
                    // dragLayout is a nested ConstraintLayout found by id. It is a separate object
                    // from the root that is cast and passed first to the constructor.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.drag_layout);
                    if (constraintLayout != null) {
                        i = R.id.footer_text;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.footer_text);
                        if (textView3 != null) {
                            i = R.id.badge_text;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.badge_text);
                            if (textView4 != null) {
                                // The root is cast without a check, so a non-ConstraintLayout root
                                // ends in ClassCastException even when all six children were
                                // found.
                                return new DetailPanelBinding((ConstraintLayout) view, textView, textView2, imageView, constraintLayout, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters; attaching is done by addView only when z is
        // true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.detail_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
