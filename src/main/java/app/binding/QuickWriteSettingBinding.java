/*
 * Inflates quick_write_setting and exposes its full-screen backdrop, inner panel, icon,
 * description, refresh and keep options with their text labels, confirm button and hint. Every
 * view is resolved eagerly in the private constructor, which both inflate methods reach after
 * inflating against an optional parent. Choice handling, confirming and showing the hint belong to
 * the caller; this class only hands out the references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the quick_write_setting layout: the backdrop, the panel with its close icon and description, the
 * refresh and keep options with their labels, the confirm button and the fading hint.
 */
public final class QuickWriteSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The backdrop frame below the root, distinct from rootView even though both are FrameLayouts.
     */
    @NonNull
    public final FrameLayout quickWriteSettingGuideFull;

    @NonNull
    public final LinearLayout quickWriteSettingGuideWrap;

    @NonNull
    public final ImageView quickWriteSettingGuideIcon;

    @NonNull
    public final TextView quickWriteSettingGuideDescription;

    /**
     * The refresh and keep buttons are independent fields; nothing here checks one when the other
     * is cleared, so any mutual exclusion comes from the layout or the caller.
     */
    @NonNull
    public final RadioButton quickWriteSettingGuideSettingRefresh;

    /**
     * Labels are separate TextViews, so a tap on a label reaches its radio button only if the
     * caller wires that up.
     */
    @NonNull
    public final TextView quickWriteSettingGuideSettingRefreshText;

    @NonNull
    public final RadioButton quickWriteSettingGuideSettingKeep;

    @NonNull
    public final TextView quickWriteSettingGuideSettingKeepText;

    @NonNull
    public final Button quickWriteSettingGuideSettingConfirm;

    @NonNull
    public final TextView quickWriteSettingGuideHint;

    /**
     * Ten lookups, each through requireViewById, which throws IllegalArgumentException on a
     * missing ID, so every field below is non-null after construction.
     */
    private QuickWriteSettingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.quickWriteSettingGuideFull = rootView.requireViewById(R.id.quickWriteSettingGuideFull);
        this.quickWriteSettingGuideWrap = rootView.requireViewById(R.id.quickWriteSettingGuideWrap);
        this.quickWriteSettingGuideIcon = rootView.requireViewById(R.id.quickWriteSettingGuideIcon);
        this.quickWriteSettingGuideDescription = rootView.requireViewById(R.id.quickWriteSettingGuideDescription);
        this.quickWriteSettingGuideSettingRefresh = rootView.requireViewById(R.id.quickWriteSettingGuideSettingRefresh);
        this.quickWriteSettingGuideSettingRefreshText = rootView.requireViewById(R.id.quickWriteSettingGuideSettingRefreshText);
        this.quickWriteSettingGuideSettingKeep = rootView.requireViewById(R.id.quickWriteSettingGuideSettingKeep);
        this.quickWriteSettingGuideSettingKeepText = rootView.requireViewById(R.id.quickWriteSettingGuideSettingKeepText);
        this.quickWriteSettingGuideSettingConfirm = rootView.requireViewById(R.id.quickWriteSettingGuideSettingConfirm);
        this.quickWriteSettingGuideHint = rootView.requireViewById(R.id.quickWriteSettingGuideHint);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickWriteSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuickWriteSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but not attaching resolves layout params from the XML, while
        // the explicit addView below keeps the returned root the layout's own FrameLayout.
        View root = inflater.inflate(R.layout.quick_write_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast fails with ClassCastException if the layout's root element is not a
        // FrameLayout.
        return new QuickWriteSettingBinding((FrameLayout) root);
    }
}
