/*
 * Holds forty views of a screen layout whose root is a CoordinatorLayout, looked up by resource id
 * once so callers reach them through fields. inflate builds the root from a fixed layout resource,
 * may add it to a parent, and passes it to bind. bind walks the ids in the same order as the
 * constructor parameters, stops at the first one not found, and throws a NullPointerException with
 * that resource's name. The constructor runs only after all forty lookups succeed, so each field
 * is non-null and fixed for the binding's life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class SettingsScreenBinding implements ViewBinding {
    /**
     * This is the same object bind received, cast to CoordinatorLayout. It is not one of the forty
     * looked-up views and is what getRoot returns.
     */
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Checked first in bind, so if it is missing no other view is examined and its name is the one
     * reported.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ConstraintLayout headerRow;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ConstraintLayout sectionOne;

    @NonNull
    public final ConstraintLayout sectionTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ConstraintLayout panelOne;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final AppCompatSpinner spinnerOne;

    @NonNull
    public final AppCompatSpinner spinnerTwo;

    @NonNull
    public final ConstraintLayout rowThree;

    @NonNull
    public final ConstraintLayout rowFour;

    @NonNull
    public final SwitchCompat switchOne;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout boxLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rowFive;

    @NonNull
    public final SwitchCompat switchTwo;

    @NonNull
    public final DcToolbar toolbar;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ClearableEditText searchInput;

    /**
     * A Barrier is a ConstraintLayout helper that positions views but draws nothing. It is still a
     * required child here, so bind fails if it is absent.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ConstraintLayout rowSix;

    @NonNull
    public final ConstraintLayout rowSeven;

    @NonNull
    public final SwitchCompat switchThree;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout rowEight;

    /**
     * Declared as plain View, so any view class under its id satisfies bind; only its absence
     * causes a failure.
     */
    @NonNull
    public final View divider;

    /**
     * Checked last in bind, so its absence is reported only when all thirty-nine views before it
     * were found.
     */
    @NonNull
    public final TextView footerLabel;

    /**
     * Parameters follow the lookup order in bind. Adding a view means adding it at the same
     * position in the field list, this parameter list, the assignments and the argument list in
     * bind, or the order no longer lines up.
     */
    private SettingsScreenBinding(
        @NonNull CoordinatorLayout root,
        @NonNull AppBarLayout appBar,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull ImageView imageOne,
        @NonNull ImageView imageTwo,
        @NonNull ConstraintLayout headerRow,
        @NonNull TextView headerText,
        @NonNull ConstraintLayout sectionOne,
        @NonNull ConstraintLayout sectionTwo,
        @NonNull TextView labelOne,
        @NonNull TextView labelTwo,
        @NonNull TextView labelThree,
        @NonNull TextView labelFour,
        @NonNull ImageView arrowIcon,
        @NonNull ConstraintLayout panelOne,
        @NonNull LinearLayout listContainer,
        @NonNull AppCompatSpinner spinnerOne,
        @NonNull AppCompatSpinner spinnerTwo,
        @NonNull ConstraintLayout rowThree,
        @NonNull ConstraintLayout rowFour,
        @NonNull SwitchCompat switchOne,
        @NonNull TextView valueText,
        @NonNull LinearLayout boxLayout,
        @NonNull ProgressBar progressBar,
        @NonNull ConstraintLayout rowFive,
        @NonNull SwitchCompat switchTwo,
        @NonNull DcToolbar toolbar,
        @NonNull LinearLayout footerLayout,
        @NonNull TextView footerText,
        @NonNull ClearableEditText searchInput,
        @NonNull Barrier barrier,
        @NonNull TextView captionText,
        @NonNull ConstraintLayout rowSix,
        @NonNull ConstraintLayout rowSeven,
        @NonNull SwitchCompat switchThree,
        @NonNull TextView descriptionText,
        @NonNull TextView hintText,
        @NonNull ConstraintLayout rowEight,
        @NonNull View divider,
        @NonNull TextView footerLabel
    ) {
        // Only stores references; no view is checked or changed here, since bind has already
        // verified each one before calling.
        this.root = root;
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.headerRow = headerRow;
        this.headerText = headerText;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.arrowIcon = arrowIcon;
        this.panelOne = panelOne;
        this.listContainer = listContainer;
        this.spinnerOne = spinnerOne;
        this.spinnerTwo = spinnerTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.switchOne = switchOne;
        this.valueText = valueText;
        this.boxLayout = boxLayout;
        this.progressBar = progressBar;
        this.rowFive = rowFive;
        this.switchTwo = switchTwo;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.searchInput = searchInput;
        this.barrier = barrier;
        this.captionText = captionText;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.switchThree = switchThree;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.rowEight = rowEight;
        this.divider = divider;
        this.footerLabel = footerLabel;
    }

    /**
     * The covariant CoordinatorLayout return type lets callers use the root without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached root built without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsScreenBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent is used only to derive layout params while attachToRoot stays false. The explicit
        // addView below is the single attach step and needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(2131624015, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing view throws with the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static SettingsScreenBinding bind(@NonNull View rootView) {
        // Id of the view being looked up, reported if it is missing.
        int id;
        // Every break leaves id set to the id whose lookup failed, which the code after the block
        // reports. For example, if appBar through labelFour are found but arrowIcon is not, id
        // holds 2131430210, that resource's name is reported, and the remaining twenty-six lookups
        // never happen.
        missingId: {
            id = 2131427606;
            // findChildViewById returns null when rootView is not a ViewGroup. Otherwise it
            // searches each child's subtree in child order and returns the first match, so the
            // root itself never satisfies an id. The result is cast to the declared local type, so
            // a view of the wrong class throws ClassCastException instead of the missing-view
            // error.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131430179;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131430180;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131430181;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131430182;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = 2131430183;
            // First ConstraintLayout-typed lookup. A view under this id that is not a
            // ConstraintLayout or subclass fails the implicit cast at this assignment.
            ConstraintLayout headerRow = ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }

            id = 2131430184;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = 2131430185;
            ConstraintLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = 2131430186;
            ConstraintLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            // The id jumps here from 2131430186 to 2131430206. Each lookup uses its id by value,
            // so gaps in the sequence change nothing.
            id = 2131430206;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131430207;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131430208;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = 2131430209;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = 2131430210;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = 2131430211;
            ConstraintLayout panelOne = ViewBindings.findChildViewById(rootView, id);
            if (panelOne == null) {
                break missingId;
            }

            id = 2131430212;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = 2131430213;
            AppCompatSpinner spinnerOne = ViewBindings.findChildViewById(rootView, id);
            if (spinnerOne == null) {
                break missingId;
            }

            id = 2131430214;
            // Both spinners are required independently; finding spinnerOne still ends in the
            // exception if this one is absent.
            AppCompatSpinner spinnerTwo = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTwo == null) {
                break missingId;
            }

            id = 2131430215;
            ConstraintLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = 2131430216;
            ConstraintLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = 2131430217;
            SwitchCompat switchOne = ViewBindings.findChildViewById(rootView, id);
            if (switchOne == null) {
                break missingId;
            }

            id = 2131430253;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131430254;
            LinearLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
            if (boxLayout == null) {
                break missingId;
            }

            id = 2131430255;
            // If every view up to here was found and only this one is missing, everything found so
            // far is dropped and no partial binding is returned.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131430256;
            ConstraintLayout rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = 2131430257;
            SwitchCompat switchTwo = ViewBindings.findChildViewById(rootView, id);
            if (switchTwo == null) {
                break missingId;
            }

            id = 2131430335;
            // DcToolbar is a custom view class, and the assignment casts the found view, so the
            // layout must declare this class or a subclass under this id.
            DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131430449;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131430450;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131430451;
            // Like DcToolbar, ClearableEditText must be the view's declared class or a superclass
            // of it, or the assignment throws ClassCastException.
            ClearableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = 2131430452;
            // Barrier is a helper and a View subclass, so it is found by id like any other child.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = 2131430453;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = 2131430454;
            ConstraintLayout rowSix = ViewBindings.findChildViewById(rootView, id);
            if (rowSix == null) {
                break missingId;
            }

            id = 2131430455;
            ConstraintLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
            if (rowSeven == null) {
                break missingId;
            }

            id = 2131430456;
            SwitchCompat switchThree = ViewBindings.findChildViewById(rootView, id);
            if (switchThree == null) {
                break missingId;
            }

            id = 2131430457;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = 2131430458;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131430459;
            ConstraintLayout rowEight = ViewBindings.findChildViewById(rootView, id);
            if (rowEight == null) {
                break missingId;
            }

            id = 2131430460;
            // Declared as View, so this check fails only on absence, never on class.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131430461;
            // Last lookup; passing this check means all forty ids resolved.
            TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            // Arguments must keep the constructor's parameter order. Many share a type, such as
            // the thirteen TextView parameters and the ten ConstraintLayout ones, so a swapped
            // pair still compiles but binds the wrong views.
            return new SettingsScreenBinding((CoordinatorLayout) rootView, appBar, titleText, subtitleText, imageOne, imageTwo, headerRow, headerText, sectionOne, sectionTwo, labelOne, labelTwo, labelThree, labelFour, arrowIcon, panelOne, listContainer, spinnerOne, spinnerTwo, rowThree, rowFour, switchOne, valueText, boxLayout, progressBar, rowFive, switchTwo, toolbar, footerLayout, footerText, searchInput, barrier, captionText, rowSix, rowSeven, switchThree, descriptionText, hintText, rowEight, divider, footerLabel);
        }

        // Reached only through a break. getResourceName turns the stored id into its resource name
        // for the message, and the NullPointerException propagates out of inflate when bind is
        // called from there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
