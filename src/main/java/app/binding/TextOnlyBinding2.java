/*
 * Binds R.layout.base_content_text_only, a ConstraintLayout with one TextView child found by
 * R.id.text_view. With only one lookup, bind needs no tracking variable and names R.id.text_view
 * directly in its exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class TextOnlyBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;

    private TextOnlyBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.textView = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TextOnlyBinding2 bind(@NonNull View view) {
        // A null result means the child is absent, and bind throws instead of building a binding
        // with a null field.
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view);
        if (textView2 != null) {
            // The root is cast without a check, so a non-ConstraintLayout root fails with
            // ClassCastException.
            return new TextOnlyBinding2((ConstraintLayout) view, textView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_view)));
    }

    @NonNull
    public static TextOnlyBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TextOnlyBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters; when z is true, viewGroup must be non-null
        // because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.base_content_text_only, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
