/*
 * Inflates recent_order_setting and holds its toolbar, the recent order list and the delete
 * button, resolved once in the private constructor both inflate methods reach. Filling the list
 * and acting on delete are left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenderia.app.R;

/**
 * Binds the recent_order_setting layout: the toolbar, the list of recent galleries and the button that deletes the ticked ones.
 */
public final class RecentOrderSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recentOrderList;

    @NonNull
    public final Button recentOrderDelete;

    /**
     * requireViewById throws IllegalArgumentException on any missing ID, so all three fields are
     * set once this returns.
     */
    private RecentOrderSettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.requireViewById(R.id.toolbar);
        this.recentOrderList = rootView.requireViewById(R.id.recent_order_list);
        this.recentOrderDelete = rootView.requireViewById(R.id.recent_order_delete);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentOrderSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentOrderSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the root is attached by the explicit addView, so
        // the method returns this layout's LinearLayout whether or not it attaches.
        View root = inflater.inflate(R.layout.recent_order_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecentOrderSettingBinding((LinearLayout) root);
    }
}
