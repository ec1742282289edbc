/*
 * Binds a layout whose root is itself a CheckedTextView. No child lookup happens, so bind fails
 * only on a null view or on a root of another type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

public final class CheckedPairBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;
    @NonNull
    public final CheckedTextView tvCheck;

    private CheckedPairBinding(@NonNull CheckedTextView checkedTextView, @NonNull CheckedTextView checkedTextView2) {
        this.rootView = checkedTextView;
        this.tvCheck = checkedTextView2;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CheckedPairBinding bind(@NonNull View view) {
        if (view != null) {
            CheckedTextView checkedTextView = (CheckedTextView) view;
            // The same view is passed twice, so tvCheck and getRoot() are one widget, and a change
            // made through either shows in both.
            return new CheckedPairBinding(checkedTextView, checkedTextView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static CheckedPairBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CheckedPairBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters here; when z is true the view is added to
        // viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.checked_pair, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
