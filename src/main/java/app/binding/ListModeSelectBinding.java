/*
 * Inflates list_mode_select and resolves its wrap frame and the two mode labels once in the
 * private constructor. The one-argument inflate forwards to the full one with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the list_mode_select layout: the full-screen wrap and the two list modes (subject, thumbnail).
 */
public final class ListModeSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout postListModeSelectWrap;

    @NonNull
    public final TextView postListModeSelectSubject;

    @NonNull
    public final TextView postListModeSelectThumbnail;

    private ListModeSelectBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The wrap may be a frame nested under the root or the root itself, since requireViewById
        // also matches the view it is called on.
        this.postListModeSelectWrap = rootView.requireViewById(R.id.post_list_mode_select_wrap);
        this.postListModeSelectSubject = rootView.requireViewById(R.id.post_list_mode_select_subject);
        this.postListModeSelectThumbnail = rootView.requireViewById(R.id.post_list_mode_select_thumbnail);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListModeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_mode_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ListModeSelectBinding((FrameLayout) root);
    }
}
