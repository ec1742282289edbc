/*
 * Binds a layout rooted at a CoordinatorLayout that contains an AppBarLayout, a toolbar, a switch,
 * two RadioGroups, four RadioButtons, constraint panels and text views. inflate builds the tree
 * from a fixed layout resource and hands it to bind. bind finds sixteen children by ID in a fixed
 * order and throws if any is absent. The root itself fills two fields, so getRoot and the public
 * coordinatorLayout field return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class SettingsMenuBinding implements ViewBinding {
    /**
     * Holds the same object as coordinatorLayout; both come from the single cast of the bound
     * view.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * A ConstraintLayout found by the third lookup; it is a child located by ID, not the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A SwitchCompat found by the fourth lookup. Its checked state is not read or set anywhere in
     * this binding.
     */
    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final LinearLayout optionContainer;

    @NonNull
    public final ConstraintLayout optionPanel;

    /**
     * The first of two RadioGroups, found by the seventh lookup; the two RadioButton fields after
     * it come from the next two lookups.
     */
    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final RadioButton optionButton;

    @NonNull
    public final RadioButton optionButtonAlt;

    @NonNull
    public final TextView summaryView;

    /**
     * Not looked up: bind casts the root view and passes it both here and as the root, so this is
     * identical to getRoot.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout secondaryPanel;

    /**
     * The second RadioGroup, found by the twelfth lookup; secondaryButton and secondaryButtonAlt
     * come from the two lookups that follow it.
     */
    @NonNull
    public final RadioGroup secondaryGroup;

    @NonNull
    public final RadioButton secondaryButton;

    @NonNull
    public final RadioButton secondaryButtonAlt;

    @NonNull
    public final TextView footerView;

    /**
     * Found by the last lookup; the found view must be assignable to the app's DcToolbar class, or
     * the implicit cast at the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final DcToolbar toolbar;

    /**
     * Private, so only bind creates instances, and only once all sixteen children exist. The same
     * root object arrives as both the first and the twelfth arguments.
     */
    private SettingsMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView appName,
            @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout appId, @NonNull SwitchCompat button,
            @NonNull LinearLayout checkboxBrowser, @NonNull ConstraintLayout checkboxBrowserCustom,
            @NonNull RadioGroup gl, @NonNull RadioButton optionValue, @NonNull RadioButton optionValueCustom,
            @NonNull TextView tvLanguage, @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout section,
            @NonNull RadioGroup sectionFsg, @NonNull RadioButton serviceEmailText,
            @NonNull RadioButton serviceEmailTextCustom, @NonNull TextView serviceGscText, @NonNull DcToolbar toolbar) {
        this.root = rootView;
        this.titleView = appName;
        this.appBarLayout = appbarLayout;
        this.contentLayout = appId;
        this.toggleSwitch = button;
        this.optionContainer = checkboxBrowser;
        this.optionPanel = checkboxBrowserCustom;
        this.optionGroup = gl;
        this.optionButton = optionValue;
        this.optionButtonAlt = optionValueCustom;
        this.summaryView = tvLanguage;
        this.coordinatorLayout = coordinatorLayout;
        this.secondaryPanel = section;
        this.secondaryGroup = sectionFsg;
        this.secondaryButton = serviceEmailText;
        this.secondaryButtonAlt = serviceEmailTextCustom;
        this.footerView = serviceGscText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so inflate returns the layout's own root for bind; attaching is then
        // done by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131624044, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsMenuBinding bind(@NonNull View rootView) {
        // id mirrors the lookup in progress so the throw below can name the view that was not
        // found. Each call passes the same literal that was just stored in id, so a change to one
        // ID must be made in both places, or the error message will name the wrong view.
        int id;
        id = 2131430712;
        TextView appName = ViewBindings.findChildViewById(rootView, 2131430712);
        if (appName != null) {
            id = 2131430713;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, 2131430713);
            if (appbarLayout != null) {
                id = 2131430714;
                ConstraintLayout appId = ViewBindings.findChildViewById(rootView, 2131430714);
                if (appId != null) {
                    id = 2131430715;
                    SwitchCompat button = ViewBindings.findChildViewById(rootView, 2131430715);
                    if (button != null) {
                        id = 2131430716;
                        LinearLayout checkboxBrowser = ViewBindings.findChildViewById(rootView, 2131430716);
                        if (checkboxBrowser != null) {
                            id = 2131430717;
                            ConstraintLayout checkboxBrowserCustom = ViewBindings.findChildViewById(rootView, 2131430717);
                            if (checkboxBrowserCustom != null) {
                                id = 2131430718;
                                RadioGroup gl = ViewBindings.findChildViewById(rootView, 2131430718);
                                if (gl != null) {
                                    id = 2131430719;
                                    RadioButton optionValue = ViewBindings.findChildViewById(rootView, 2131430719);
                                    if (optionValue != null) {
                                        id = 2131430720;
                                        RadioButton optionValueCustom = ViewBindings.findChildViewById(rootView, 2131430720);
                                        if (optionValueCustom != null) {
                                            id = 2131430721;
                                            TextView tvLanguage = ViewBindings.findChildViewById(rootView, 2131430721);
                                            if (tvLanguage != null) {
                                                // The root is cast after the tenth lookup and before
                                                // the eleventh. With a non-CoordinatorLayout root, a
                                                // missing view among the first ten is reported as a
                                                // missing view, while otherwise ClassCastException
                                                // is raised here and the last six lookups never run.
                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                                id = 2131430738;
                                                ConstraintLayout section = ViewBindings.findChildViewById(rootView, 2131430738);
                                                if (section != null) {
                                                    id = 2131430739;
                                                    RadioGroup sectionFsg = ViewBindings.findChildViewById(rootView, 2131430739);
                                                    if (sectionFsg != null) {
                                                        id = 2131430740;
                                                        RadioButton serviceEmailText = ViewBindings.findChildViewById(rootView, 2131430740);
                                                        if (serviceEmailText != null) {
                                                            id = 2131430741;
                                                            RadioButton serviceEmailTextCustom = ViewBindings.findChildViewById(rootView, 2131430741);
                                                            if (serviceEmailTextCustom != null) {
                                                                id = 2131430742;
                                                                TextView serviceGscText = ViewBindings.findChildViewById(rootView, 2131430742);
                                                                if (serviceGscText != null) {
                                                                    id = 2131430743;
                                                                    DcToolbar toolbar = ViewBindings.findChildViewById(rootView, 2131430743);
                                                                    if (toolbar != null) {
                                                                        // Passing coordinatorLayout twice is what makes
                                                                        // getRoot and the public coordinatorLayout field the
                                                                        // same object.
                                                                        return new SettingsMenuBinding(coordinatorLayout,
                                                                                appName, appbarLayout, appId, button,
                                                                                checkboxBrowser, checkboxBrowserCustom,
                                                                                gl, optionValue, optionValueCustom,
                                                                                tvLanguage, coordinatorLayout, section,
                                                                                sectionFsg, serviceEmailText,
                                                                                serviceEmailTextCustom, serviceGscText,
                                                                                toolbar);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever nested check first saw null; id still holds that lookup's ID,
        // which is turned into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
