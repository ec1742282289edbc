/*
 * Binds a ConstraintLayout row holding a text, a Guideline and a further view of any class.
 * Inflation passes the new root to bind, which finds the three children in order and builds the
 * binding only if all exist; otherwise it throws naming the first missing ID. The fields are final
 * references set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Guideline guideline;

    /**
     * Typed as plain View, so any view class carrying this ID satisfies the binding; no cast can
     * fail for it.
     */
    @NonNull
    public final View spacerView;

    private GuidelineRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull Guideline guideline2, @NonNull View view) {
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.guideline = guideline2;
        this.spacerView = view;
    }

    @NonNull
    public static GuidelineRowBinding bind(@NonNull View view) {
        // i tracks the current ID so the throw names the exact missing view, e.g. the Guideline's
        // ID when the text was found but the Guideline was not.
        int i = 2131429614;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = 2131429617;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
            if (guideline2 != null) {
                i = 2131429618;
                // No cast, matching the plain View field; only a missing view can fail this step.
                View view2 = ViewBindings.findChildViewById(view, i);
                if (view2 != null) {
                    // The root is cast here, so a root that is not a ConstraintLayout throws
                    // ClassCastException.
                    return new GuidelineRowBinding((ConstraintLayout) view, textView, guideline2, view2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GuidelineRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GuidelineRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, when given, supplies layout params without attaching; attach is done by
        // addView before bind, which requires a non-null parent when z is true.
        View inflate = layoutInflater.inflate(2131624648, viewGroup, false);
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
