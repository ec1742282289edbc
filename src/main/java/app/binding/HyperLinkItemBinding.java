/*
 * Inflates hyper_link_item, whose root is a single TextView, and exposes that one view both as the
 * root and as name.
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

/**
 * Binds the hyper_link_item layout: one link of the caution dialog.
 */
public final class HyperLinkItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView name;

    private HyperLinkItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
        // A TextView has no children and findViewById checks the view it is called on, so this
        // succeeds only if the root itself has hyper_link_item_name, making name the same object
        // as rootView; otherwise IllegalArgumentException is thrown.
        this.name = rootView.requireViewById(R.id.hyper_link_item_name);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HyperLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HyperLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hyper_link_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HyperLinkItemBinding((TextView) root);
    }
}
