/*
 * Binds R.layout.base_content_triple_row, a ConstraintLayout holding left, center and right
 * LinearLayouts and a title TextView. bind resolves them in that order and throws, naming the
 * first absent one. The title is looked up last, so a tree missing both the right layout and the
 * title reports only the right layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class TripleRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout centerLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView titleText;

    private TripleRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.leftLayout = linearLayout;
        this.centerLayout = linearLayout2;
        this.rightLayout = linearLayout3;
        this.titleText = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TripleRowBinding bind(@NonNull View view) {
        // i holds the id of the lookup in progress, so the exception names the first null lookup
        // and the remaining lookups are skipped.
        int i = R.id.left_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.left_layout);
        if (linearLayout != null) {
            i = R.id.center_layout;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.center_layout);
            if (linearLayout2 != null) {
                i = R.id.right_layout;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.right_layout);
                if (linearLayout3 != null) {
                    // The title's id is a literal number rather than an R.id constant. It is still
                    // assigned to i first, so a missing title gets its resource name in the
                    // message.
                    i = 2131431211;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131431211);
                    if (textView != null) {
                        // The constructor takes the layouts before the title, matching the field
                        // order. The root cast fails with ClassCastException if the root is not a
                        // ConstraintLayout.
                        return new TripleRowBinding((ConstraintLayout) view, linearLayout, linearLayout2, linearLayout3, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TripleRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TripleRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters; when z is true the view is added to
        // viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.base_content_triple_row, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
