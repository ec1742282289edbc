/*
 * Inflates post_push_setting and exposes its backdrop, close icon, three rows with their
 * SwitchCompat toggles, progress bar and message panel as final fields. Both inflate methods end
 * in the private constructor, which resolves every view against the single FrameLayout root in one
 * pass. The binding only holds references; reading or changing switch state and showing the
 * progress or panel is left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the post_push_setting layout: the backdrop, the close button, the my-post, post and writer rows
 * with their switches, the progress and the message panel.
 */
public final class PostPushSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The wrapping frame inside the root, separate from rootView itself.
     */
    @NonNull
    public final FrameLayout postPushSettingWrap;

    @NonNull
    public final ImageView postPushSettingClose;

    @NonNull
    public final LinearLayout postPushSettingMyPost;

    /**
     * Each row LinearLayout and its switch are bound as separate fields, so listeners on the row
     * do not reach the switch unless the caller wires both.
     */
    @NonNull
    public final SwitchCompat postPushSettingMyPostEnable;

    @NonNull
    public final LinearLayout postPushSettingArticle;

    @NonNull
    public final SwitchCompat postPushSettingArticleEnable;

    @NonNull
    public final LinearLayout postPushSettingUser;

    @NonNull
    public final SwitchCompat postPushSettingUserEnable;

    @NonNull
    public final ProgressBar postPushSettingProgress;

    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final TextView panelText;

    /**
     * Eleven lookups run against the one root; any absent ID throws IllegalArgumentException from
     * requireViewById, so no partly bound instance leaves the constructor.
     */
    private PostPushSettingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.postPushSettingWrap = rootView.requireViewById(R.id.post_push_setting_wrap);
        this.postPushSettingClose = rootView.requireViewById(R.id.post_push_setting_close);
        this.postPushSettingMyPost = rootView.requireViewById(R.id.post_push_setting_my_post);
        this.postPushSettingMyPostEnable = rootView.requireViewById(R.id.post_push_setting_my_post_enable);
        this.postPushSettingArticle = rootView.requireViewById(R.id.post_push_setting_article);
        this.postPushSettingArticleEnable = rootView.requireViewById(R.id.post_push_setting_article_enable);
        this.postPushSettingUser = rootView.requireViewById(R.id.post_push_setting_user);
        this.postPushSettingUserEnable = rootView.requireViewById(R.id.post_push_setting_user_enable);
        this.postPushSettingProgress = rootView.requireViewById(R.id.post_push_setting_progress);
        this.panel = rootView.requireViewById(R.id.panel);
        this.panelText = rootView.requireViewById(R.id.panel_text);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostPushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards returns the layout's
        // own root in both cases, instead of the parent the inflater would return when attaching.
        View root = inflater.inflate(R.layout.post_push_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root element is not a FrameLayout.
        return new PostPushSettingBinding((FrameLayout) root);
    }
}
