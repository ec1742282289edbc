/*
 * Wraps a ConstraintLayout row so its title text, topic text and left and right buttons can be
 * used as final fields without repeated lookups. Callers get an instance in one of two ways:
 * inflate builds the tree from R.layout.base_content_button_row and passes its root to bind, or
 * bind is called directly on an existing tree. Only bind resolves children, so both ways fail with
 * the same missing-view error when a child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView topicText;

    private ButtonRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull Button button, @NonNull Button button2, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.leftButton = button;
        this.rightButton = button2;
        this.topicText = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so the exception names the first child
        // that came back null, and later lookups are never tried. The title lookup uses a literal
        // numeric id, not an R.id constant, and getResourceName still resolves it for the message.
        int i = 2131428571;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131428571);
        if (textView != null) {
            i = R.id.left_button;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.left_button);
            if (button != null) {
                i = R.id.right_button;
                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.right_button);
                if (button2 != null) {
                    i = R.id.topic_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.topic_text);
                    if (textView2 != null) {
                        // The root is cast without a check, so a root that is not a
                        // ConstraintLayout fails here with ClassCastException rather than with the
                        // missing-view message.
                        return new ButtonRowBinding((ConstraintLayout) view, textView, button, button2, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout parameters and attaching
        // happens explicitly below; when z is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.base_content_button_row, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
