/*
 * Wraps R.layout.base_content_single_text, whose root is a single TextView, so getRoot() is the
 * only handle. bind does no child lookup; it rejects null with "rootView" and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

public final class SingleTextBinding2 implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private SingleTextBinding2(@NonNull TextView textView) {
        this.rootView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SingleTextBinding2 bind(@NonNull View view) {
        if (view != null) {
            // A root of another type fails here with ClassCastException.
            return new SingleTextBinding2((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static SingleTextBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SingleTextBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Layout parameters come from viewGroup; when z is true it must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.base_content_single_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
