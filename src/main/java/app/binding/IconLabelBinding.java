/*
 * Inflates the layout_icon_label layout, or wraps one already inflated, and exposes its
 * LinearLayout root with an ImageView called sub and a TextView called label. Both inflate
 * overloads end in bind, which looks up each child by id and builds the binding only when both are
 * present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;

public final class IconLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView sub;

    @NonNull
    public final TextView label;

    private IconLabelBinding(@NonNull LinearLayout root, @NonNull ImageView sub, @NonNull TextView label) {
        this.rootView = root;
        this.sub = sub;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent. The parent still supplies the layout params, and attaching happens by hand below
        // when asked.
        View root = inflater.inflate(R.layout.layout_icon_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.sub;
            ImageView sub = ViewBindings.findChildViewById(rootView, id);
            if (sub != null) {
                id = R.id.label;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    return new IconLabelBinding((LinearLayout) rootView, sub, label);
                }
            }
        }
        // Reached when either lookup returns null. id still holds the id tried last, so if sub is
        // found but label is not, the message names label.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
