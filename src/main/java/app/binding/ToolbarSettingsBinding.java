/*
 * Gives typed access to the sixteen child views of the main_toolbar_setting layout, whose
 * CoordinatorLayout root contains an AppBarLayout, a DcToolbar, a SwitchCompat, a ProgressBar and
 * several LinearLayout rows with their TextViews. The inflate overloads create the tree and hand
 * it to bind, and bind can also be used on a tree inflated elsewhere. bind searches the children
 * in a fixed order, stopping at the first one that is not found and throwing a
 * NullPointerException that names it. Every field is final and set only after all lookups succeed,
 * so an instance never holds a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarSettingsBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it typed as CoordinatorLayout, which holds because bind casts
     * the root to that class.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerSummary;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final TextView footerTitle;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final LinearLayout optionRow;

    @NonNull
    public final TextView optionSummary;

    @NonNull
    public final TextView optionTitle;

    @NonNull
    public final DcToolbar toolbar;

    /**
     * Private, so instances come only from bind, which passes every argument non-null after its
     * lookups.
     */
    private ToolbarSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull LinearLayout footerLayout, @NonNull TextView footerSummary, @NonNull SwitchCompat toggleSwitch,
            @NonNull TextView footerTitle, @NonNull LinearLayout headerLayout, @NonNull TextView summaryText,
            @NonNull TextView titleText, @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
            @NonNull TextView statusText, @NonNull TextView detailText, @NonNull LinearLayout optionRow,
            @NonNull TextView optionSummary, @NonNull TextView optionTitle, @NonNull DcToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.footerLayout = footerLayout;
        this.footerSummary = footerSummary;
        this.toggleSwitch = toggleSwitch;
        this.footerTitle = footerTitle;
        this.headerLayout = headerLayout;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.statusText = statusText;
        this.detailText = detailText;
        this.optionRow = optionRow;
        this.optionSummary = optionSummary;
        this.optionTitle = optionTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: with no parent, the root is inflated detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false in this call so the returned view is the CoordinatorLayout
        // root; the parent argument only lets the inflater build matching layout params.
        View root = inflater.inflate(com.zenderia.app.R.layout.main_toolbar_setting, parent, false);
        if (attachToParent) {
            // Called only when attachToParent is true, and then parent must not be null or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each block sets id, looks the view up and breaks on null, so after a break id names the
        // first missing view in this order. For example, if statusText and toolbar are both
        // absent, only statusText is reported because the search stops there.
        missingId: {
            id = com.zenderia.app.R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.footerSummary;
            TextView footerSummary = ViewBindings.findChildViewById(rootView, id);
            if (footerSummary == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.toggleSwitch;
            // findChildViewById is generic, so a child with this id of the wrong class throws
            // ClassCastException at this assignment instead of returning null.
            SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.footerTitle;
            TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
            if (footerTitle == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // progressBar and progressLayout are separate lookups, each searched from rootView
            // like every other view rather than one inside the other.
            id = com.zenderia.app.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.progressLayout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.optionRow;
            LinearLayout optionRow = ViewBindings.findChildViewById(rootView, id);
            if (optionRow == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.optionSummary;
            TextView optionSummary = ViewBindings.findChildViewById(rootView, id);
            if (optionSummary == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.optionTitle;
            TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
            if (optionTitle == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.toolbar;
            // Last lookup; reaching the return below means all sixteen views were found.
            DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires rootView to be a CoordinatorLayout and throws ClassCastException
            // otherwise.
            return new ToolbarSettingsBinding((CoordinatorLayout) rootView, appBar, footerLayout, footerSummary, toggleSwitch, footerTitle, headerLayout, summaryText, titleText, progressBar, progressLayout, statusText, detailText, optionRow, optionSummary, optionTitle, toolbar);
        }
        // getResourceName converts the numeric id into its resource name for the message, so the
        // error names the missing view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
