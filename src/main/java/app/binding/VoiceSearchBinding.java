/*
 * Binds thirty child views of an inflated layout that has a ConstraintLayout root to public final
 * fields. The views include two tab indicator views with labels, several ClearableEditText inputs,
 * a Barrier, a RoundedProgressBar and a set of nested ConstraintLayout and LinearLayout
 * containers. Both inflate overloads end in bind. bind walks a fixed list of ids one by one, keeps
 * the id being checked in a local, and either passes all thirty views to the private constructor
 * or throws for the first absent id. Nothing in the object changes after construction.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.voice.VoiceTabIndicatorView;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;

import kr.better.widget.BetterTextView;

public final class VoiceSearchBinding implements ViewBinding {
    /**
     * The root is private and returned by getRoot as a ConstraintLayout, so callers get the
     * concrete type without casting.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final VoiceTabIndicatorView tabFirst;

    @NonNull
    public final TextView tabFirstLabel;

    @NonNull
    public final VoiceTabIndicatorView tabSecond;

    @NonNull
    public final TextView tabSecondLabel;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final ImageView tabIcon;

    /**
     * The first of five ClearableEditText fields; searchField, inputOne, inputTwo and inputThree
     * are separate views with their own ids.
     */
    @NonNull
    public final ClearableEditText searchInput;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView searchHint;

    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final TextView clearLabel;

    @NonNull
    public final ImageView clearIcon;

    /**
     * A ConstraintLayout Barrier is a helper view that has an id, so bind finds it and requires it
     * like any other child.
     */
    @NonNull
    public final Barrier divider;

    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final ClearableEditText searchField;

    @NonNull
    public final BetterTextView statusText;

    @NonNull
    public final ConstraintLayout statusLayout;

    /**
     * Typed as the RoundedProgressBar library class, not as the framework ProgressBar.
     */
    @NonNull
    public final RoundedProgressBar progressBar;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final TextView progressLabel;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final ClearableEditText inputOne;

    @NonNull
    public final ClearableEditText inputTwo;

    @NonNull
    public final ClearableEditText inputThree;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final LinearLayout footerContainer;

    /**
     * Private, and reached only from bind after all thirty views are found, so callers never see a
     * partly filled binding.
     */
    private VoiceSearchBinding(@NonNull ConstraintLayout root, @NonNull VoiceTabIndicatorView tabFirst,
                               @NonNull TextView tabFirstLabel, @NonNull VoiceTabIndicatorView tabSecond,
                               @NonNull TextView tabSecondLabel, @NonNull LinearLayout tabContainer,
                               @NonNull ImageView tabIcon, @NonNull ClearableEditText searchInput,
                               @NonNull ImageView searchIcon, @NonNull TextView searchHint,
                               @NonNull ConstraintLayout searchBar, @NonNull TextView clearLabel,
                               @NonNull ImageView clearIcon, @NonNull Barrier divider,
                               @NonNull ConstraintLayout panel, @NonNull ClearableEditText searchField,
                               @NonNull BetterTextView statusText, @NonNull ConstraintLayout statusLayout,
                               @NonNull RoundedProgressBar progressBar,
                               @NonNull ConstraintLayout progressLayout, @NonNull TextView progressLabel,
                               @NonNull LinearLayout listContainer, @NonNull TextView titleText,
                               @NonNull TextView subtitleText, @NonNull ConstraintLayout footerLayout,
                               @NonNull ImageView footerIcon, @NonNull ClearableEditText inputOne,
                               @NonNull ClearableEditText inputTwo,
                               @NonNull ClearableEditText inputThree, @NonNull TextView footerLabel,
                               @NonNull LinearLayout footerContainer) {
        this.root = root;
        this.tabFirst = tabFirst;
        this.tabFirstLabel = tabFirstLabel;
        this.tabSecond = tabSecond;
        this.tabSecondLabel = tabSecondLabel;
        this.tabContainer = tabContainer;
        this.tabIcon = tabIcon;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.searchHint = searchHint;
        this.searchBar = searchBar;
        this.clearLabel = clearLabel;
        this.clearIcon = clearIcon;
        this.divider = divider;
        this.panel = panel;
        this.searchField = searchField;
        this.statusText = statusText;
        this.statusLayout = statusLayout;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressLabel = progressLabel;
        this.listContainer = listContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.footerLabel = footerLabel;
        this.footerContainer = footerContainer;
    }

    /**
     * Returns the root that bind cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Equivalent to the three-argument overload with no parent, so the returned root has no parent
     * until the caller adds it.
     */
    @NonNull
    public static VoiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation and attachment are split so that the returned root is always the layout's own
     * view, whatever attachToParent is.
     */
    @NonNull
    public static VoiceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // With a non-null parent and attachToRoot false, LayoutInflater applies the parent's
        // layout params but does not add the view.
        View root = inflater.inflate(2131624705, parent, false);
        // The caller must supply a parent whenever this is true; with a null parent, addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind any view tree that contains these ids. Lookups stop at the first id that returns
     * null.
     */
    @NonNull
    public static VoiceSearchBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the exception below can report which one failed.
        int id;
        // A labeled block: break jumps to the code after it, skipping the return, so falling into
        // the throw means some lookup failed.
        missingId: {
            // The first check. If this view is missing, no other lookup runs and the message names
            // tabFirst.
            id = R.id.tabFirst;
            VoiceTabIndicatorView tabFirst = ViewBindings.findChildViewById(rootView, id);
            if (tabFirst == null) {
                break missingId;
            }

            id = R.id.tabFirstLabel;
            TextView tabFirstLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabFirstLabel == null) {
                break missingId;
            }

            id = R.id.tabSecond;
            VoiceTabIndicatorView tabSecond = ViewBindings.findChildViewById(rootView, id);
            if (tabSecond == null) {
                break missingId;
            }

            id = R.id.tabSecondLabel;
            TextView tabSecondLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabSecondLabel == null) {
                break missingId;
            }

            id = R.id.tabContainer;
            LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tabIcon;
            ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
            if (tabIcon == null) {
                break missingId;
            }

            id = R.id.searchInput;
            ClearableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.searchHint;
            TextView searchHint = ViewBindings.findChildViewById(rootView, id);
            if (searchHint == null) {
                break missingId;
            }

            id = R.id.searchBar;
            ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.clearLabel;
            TextView clearLabel = ViewBindings.findChildViewById(rootView, id);
            if (clearLabel == null) {
                break missingId;
            }

            id = R.id.clearIcon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            // A Barrier lookup that fails stops binding just as a missing visible view would.
            id = R.id.divider;
            Barrier divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.panel;
            ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            // searchField is a separate view from searchInput and is checked after divider and
            // panel.
            id = R.id.searchField;
            ClearableEditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = R.id.statusText;
            BetterTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // This RoundedProgressBar is looked up under R.id.progressBar, and the generic lookup
            // returns it typed as RoundedProgressBar.
            RoundedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.progressLabel;
            TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
            if (progressLabel == null) {
                break missingId;
            }

            id = R.id.listContainer;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.footerIcon;
            ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
            if (footerIcon == null) {
                break missingId;
            }

            // The three numbered inputs are checked in order one, two, three, so when several are
            // missing, inputOne is the one reported.
            id = R.id.inputOne;
            ClearableEditText inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }

            id = R.id.inputTwo;
            ClearableEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }

            id = R.id.inputThree;
            ClearableEditText inputThree = ViewBindings.findChildViewById(rootView, id);
            if (inputThree == null) {
                break missingId;
            }

            id = R.id.footerLabel;
            TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            // The thirtieth and last lookup. Passing it means the constructor receives only
            // non-null views.
            id = R.id.footerContainer;
            LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            // The root cast runs after the child lookups, so a wrong root class surfaces as
            // ClassCastException only when every child was found.
            return new VoiceSearchBinding((ConstraintLayout) rootView, tabFirst, tabFirstLabel,
                    tabSecond, tabSecondLabel, tabContainer, tabIcon, searchInput, searchIcon,
                    searchHint, searchBar, clearLabel, clearIcon, divider, panel, searchField,
                    statusText, statusLayout, progressBar, progressLayout, progressLabel,
                    listContainer, titleText, subtitleText, footerLayout, footerIcon, inputOne,
                    inputTwo, inputThree, footerLabel, footerContainer);
        }
        // Resolves the failed id to its resource name for the message. Example: if only
        // footerLabel is missing, id is R.id.footerLabel and its name appears in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resource name, and the only failure path out
        // of bind for a missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
