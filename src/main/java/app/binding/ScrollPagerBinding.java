/*
 * Inflates scroll_pager and exposes its date and page tabs, close icon and ViewPager2, resolved in
 * the private constructor. The one-argument inflate delegates to inflateWithParent, whose name
 * differs from the other bindings' three-argument inflate. Pager adapter setup and tab switching
 * are left to the caller.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zenderia.app.R;

/**
 * Binds the scroll_pager layout: the date and page tabs, the close button and the pager under them.
 */
public final class ScrollPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogPostMoveToDate;

    @NonNull
    public final TextView dialogPostMoveToPage;

    @NonNull
    public final ImageView dialogPostMoveClose;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Each requireViewById throws IllegalArgumentException on a missing ID, so the pager and all
     * three header views are present afterwards.
     */
    private ScrollPagerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.dialogPostMoveToDate = rootView.requireViewById(R.id.dialog_post_move_to_date);
        this.dialogPostMoveToPage = rootView.requireViewById(R.id.dialog_post_move_to_page);
        this.dialogPostMoveClose = rootView.requireViewById(R.id.dialog_post_move_close);
        this.pager = rootView.requireViewById(R.id.pager);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root gets no parent layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ScrollPagerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent while not attaching resolves layout params from the XML; the addView
        // below then attaches the same root that is returned.
        View root = inflater.inflate(R.layout.scroll_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ScrollPagerBinding((LinearLayout) root);
    }
}
