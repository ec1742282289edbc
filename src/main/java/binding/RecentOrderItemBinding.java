/*
 * Wraps the recent_order_item layout so a list adapter gets its five views as typed fields.
 * inflate builds the row, and the private constructor resolves each child with requireViewById.
 * getRoot returns the LinearLayout row, ready to be placed in a list or parent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenderia.app.R;

/**
 * Binds the recent_order_item layout: a recent gallery's check box, type icon, name, pin and drag handle.
 */
public final class RecentOrderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox recentSettingItemCheck;

    @NonNull
    public final ImageView galleryIcon;

    @NonNull
    public final TextView recentSettingItemTitle;

    @NonNull
    public final ImageView recentSettingItemPin;

    @NonNull
    public final ImageView recentSettingItemMove;

    /**
     * requireViewById throws for any id the layout lacks. A broken layout therefore fails at
     * inflate, not when a field is first used.
     */
    private RecentOrderItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.recentSettingItemCheck = rootView.requireViewById(R.id.recent_setting_item_check);
        this.galleryIcon = rootView.requireViewById(R.id.gallery_icon);
        this.recentSettingItemTitle = rootView.requireViewById(R.id.recent_setting_item_title);
        this.recentSettingItemPin = rootView.requireViewById(R.id.recent_setting_item_pin);
        this.recentSettingItemMove = rootView.requireViewById(R.id.recent_setting_item_move);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers that attach the row themselves. No parent is given, so the root gets no
        // layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.recent_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecentOrderItemBinding((LinearLayout) root);
    }
}
