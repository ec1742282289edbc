/*
 * Binds a layout whose root is itself a single TextView, with no children to look up. bind checks
 * the view for null and casts it, and both fields refer to that one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding3 implements ViewBinding {
    @NonNull
    private final TextView rootLayout;

    /**
     * The same object as rootLayout; bind passes the cast view for both arguments.
     */
    @NonNull
    public final TextView textView;

    private TextOnlyBinding3(@NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootLayout = textView2;
        this.textView = textView3;
    }

    @NonNull
    public static TextOnlyBinding3 bind(@NonNull View view) {
        // The annotation is not enforced at runtime, so null is checked here and reported with the
        // message rootView.
        if (view != null) {
            TextView textView = (TextView) view;
            return new TextOnlyBinding3(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static TextOnlyBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TextOnlyBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the parent must be non-null; it receives the view before bind runs.
        View inflate = layoutInflater.inflate(2131624596, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootLayout;
    }
}
