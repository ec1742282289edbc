/*
 * Binds a settings layout rooted in a CoordinatorLayout to 72 typed view references, which callers
 * read as public final fields. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each view by id in a fixed order and stops at the first one that is absent.
 * On success it builds the binding through a single constructor whose parameter order differs from
 * the field declaration order. On failure, every exit point carries the failed id in one local
 * variable to a shared path, which throws a NullPointerException naming that id's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

import kr.better.widget.BetterTextView;
import kr.better.widget.DivisionSeekBar;

/**
 * Holds one reference per looked-up view plus the root. Every field is final and set once in the
 * constructor, so a binding never changes after bind returns, and each inflated tree needs its own
 * binding.
 */
public final class SettingsBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot. It holds the same object bind
     * received as rootView, cast to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Every public field is non-null once bind returns, because bind throws before constructing
     * when any lookup yields null. Callers therefore need no null checks on these references.
     */
    @NonNull
    public final TextView bottomLabel;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView bottomSubtitle;

    @NonNull
    public final TextView bottomTitle;

    /**
     * Looked up tenth in bind, between the tip titles and secondRow. A missing app bar is reported
     * only if the first nine views exist.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final TextView detailLabel;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView detailValue;

    @NonNull
    public final LinearLayout detailRow;

    /**
     * One of two ProgressBar fields. This one comes from a literal-id lookup in bind's nested
     * chain, while loadingBar comes from R.id.loadingBar. Because they share a type, swapping them
     * in the constructor call would still compile.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final LinearLayout fifthRow;

    @NonNull
    public final SwitchCompat fifthSwitch;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final SwitchCompat firstSwitch;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final TextView firstSubtitle;

    @NonNull
    public final TextView firstTipTitle;

    @NonNull
    public final TextView firstValue;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView infoExpandText;

    @NonNull
    public final TextView infoLabel;

    /**
     * Typed as BetterTextView rather than TextView. bind assigns its lookup to that type, so the
     * view under this id must be of that class or a subclass, or bind fails with
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final BetterTextView infoTitle;

    @NonNull
    public final TextView infoValue;

    /**
     * Filled from the lookup made right after bottomLayout, not next to the other numbered
     * switches. Its constructor slot sits between bottomLayout and bottomLabel.
     */
    @NonNull
    public final SwitchCompat fourthSwitch;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final SwitchCompat secondSwitch;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final TextView secondTipTitle;

    /**
     * Receives bind's local thirdLabel. Because the names differ, a text search for one will not
     * find the other.
     */
    @NonNull
    public final TextView thirdLabelOption;

    @NonNull
    public final SwitchCompat thirdSwitch;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * One of two DcToolbar fields. This one comes from a literal id in the nested chain; toolbar
     * comes from R.id.settingsToolbar at the end of bind. Both ids must resolve for bind to
     * succeed.
     */
    @NonNull
    public final DcToolbar toolbarView;

    @NonNull
    public final LinearLayout toolbarRow;

    /**
     * Target of the first lookup in bind. If it is missing, no other view is looked up and the
     * error names its id.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView footerTitle;

    /**
     * Receives bind's local footerLabel, the last view of the nested chain. Only when that lookup
     * succeeds does control enter the labelled block of further lookups.
     */
    @NonNull
    public final TextView footerLabelOption;

    /**
     * First of the 28 views found in bind's labelled block. The fields from here down follow the
     * order of those lookups.
     */
    @NonNull
    public final LinearLayout generalGroup;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final LinearLayout notifyGroup;

    /**
     * Second ProgressBar in the binding. It is looked up fourth in the labelled block, between
     * notifyGroup and blockGroup.
     */
    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final LinearLayout blockGroup;

    @NonNull
    public final SwitchCompat notifySwitch;

    @NonNull
    public final LinearLayout wifiGroup;

    @NonNull
    public final SwitchCompat wifiSwitch;

    @NonNull
    public final LinearLayout nightGroup;

    @NonNull
    public final SwitchCompat nightSwitch;

    @NonNull
    public final LinearLayout autoPlayGroup;

    @NonNull
    public final SwitchCompat autoPlaySwitch;

    @NonNull
    public final LinearLayout saveGroup;

    @NonNull
    public final SwitchCompat saveSwitch;

    @NonNull
    public final LinearLayout sizeGroup;

    @NonNull
    public final TextView sizeLabel;

    @NonNull
    public final TextView sizeValue;

    @NonNull
    public final LinearLayout cacheGroup;

    @NonNull
    public final SwitchCompat cacheSwitch;

    @NonNull
    public final TextView cacheLabel;

    @NonNull
    public final TextView cacheValue;

    /**
     * Typed as DivisionSeekBar. The lookup casts to this class, so a view of another type under
     * R.id.fontSizeSeekBar throws ClassCastException in bind.
     */
    @NonNull
    public final DivisionSeekBar fontSizeSeekBar;

    @NonNull
    public final TextView fontSizeValue;

    @NonNull
    public final LinearLayout fontSizeGroup;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final LinearLayout helpGroup;

    @NonNull
    public final TextView helpText;

    /**
     * Filled from R.id.settingsToolbar, the last lookup in bind and the last constructor
     * parameter. A missing toolbar is reported only after all 71 earlier lookups have succeeded.
     */
    @NonNull
    public final DcToolbar toolbar;

    /**
     * Private, so bind is the only way to build a binding, and every argument has already passed
     * its null check. It stores each reference unchanged into the field of the same name and
     * performs no checks of its own.
     */
    private SettingsBinding(@NonNull CoordinatorLayout rootLayout, @NonNull ScrollView scrollView,
            @NonNull ConstraintLayout headerLayout, @NonNull TextView firstLabel, @NonNull SwitchCompat firstSwitch,
            @NonNull TextView firstSubtitle, @NonNull LinearLayout firstRow, @NonNull TextView firstValue,
            @NonNull TextView firstTipTitle, @NonNull TextView secondTipTitle, @NonNull AppBarLayout appBar,
            @NonNull LinearLayout secondRow, @NonNull TextView secondLabel, @NonNull LinearLayout thirdRow,
            @NonNull SwitchCompat secondSwitch, @NonNull BetterTextView infoTitle, @NonNull TextView infoLabel,
            @NonNull TextView infoValue, @NonNull LinearLayout fourthRow, @NonNull TextView infoExpandText,
            @NonNull TextView thirdLabelOption, @NonNull TextView fifthLabel, @NonNull LinearLayout fifthRow,
            @NonNull TextView sixthLabel, @NonNull SwitchCompat thirdSwitch, @NonNull TextView detailLabel,
            @NonNull TextView detailText, @NonNull ProgressBar progressBar, @NonNull LinearLayout detailRow,
            @NonNull TextView detailValue, @NonNull TextView toolbarTitle, @NonNull DcToolbar toolbarView,
            @NonNull LinearLayout toolbarRow, @NonNull TextView footerText, @NonNull LinearLayout footerRow,
            @NonNull TextView footerTitle, @NonNull ConstraintLayout bottomLayout, @NonNull SwitchCompat fourthSwitch,
            @NonNull TextView bottomLabel, @NonNull TextView bottomTitle, @NonNull LinearLayout bottomRow,
            @NonNull ConstraintLayout footerLayout, @NonNull TextView bottomSubtitle, @NonNull SwitchCompat fifthSwitch,
            @NonNull TextView footerLabelOption,
            @NonNull LinearLayout generalGroup, @NonNull ImageView profileImage,
            @NonNull LinearLayout notifyGroup, @NonNull ProgressBar loadingBar,
            @NonNull LinearLayout blockGroup, @NonNull SwitchCompat notifySwitch,
            @NonNull LinearLayout wifiGroup, @NonNull SwitchCompat wifiSwitch,
            @NonNull LinearLayout nightGroup, @NonNull SwitchCompat nightSwitch,
            @NonNull LinearLayout autoPlayGroup, @NonNull SwitchCompat autoPlaySwitch,
            @NonNull LinearLayout saveGroup, @NonNull SwitchCompat saveSwitch,
            @NonNull LinearLayout sizeGroup, @NonNull TextView sizeLabel, @NonNull TextView sizeValue,
            @NonNull LinearLayout cacheGroup, @NonNull SwitchCompat cacheSwitch,
            @NonNull TextView cacheLabel, @NonNull TextView cacheValue,
            @NonNull DivisionSeekBar fontSizeSeekBar, @NonNull TextView fontSizeValue,
            @NonNull LinearLayout fontSizeGroup, @NonNull ImageView helpIcon,
            @NonNull LinearLayout helpGroup, @NonNull TextView helpText, @NonNull DcToolbar toolbar) {
        // Many adjacent parameters share a type, such as the run firstValue, firstTipTitle,
        // secondTipTitle. Two swapped arguments in bind would still compile and silently bind each
        // field to the other view; the parameter names are the only guard.
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.firstLabel = firstLabel;
        this.firstSwitch = firstSwitch;
        this.firstSubtitle = firstSubtitle;
        this.firstRow = firstRow;
        this.firstValue = firstValue;
        this.firstTipTitle = firstTipTitle;
        this.secondTipTitle = secondTipTitle;
        this.appBar = appBar;
        this.secondRow = secondRow;
        this.secondLabel = secondLabel;
        this.thirdRow = thirdRow;
        this.secondSwitch = secondSwitch;
        this.infoTitle = infoTitle;
        this.infoLabel = infoLabel;
        this.infoValue = infoValue;
        this.fourthRow = fourthRow;
        this.infoExpandText = infoExpandText;
        // The parameter is named thirdLabelOption, but bind passes its local thirdLabel in this
        // slot, the twentieth view argument after the root.
        this.thirdLabelOption = thirdLabelOption;
        this.fifthLabel = fifthLabel;
        this.fifthRow = fifthRow;
        this.sixthLabel = sixthLabel;
        this.thirdSwitch = thirdSwitch;
        this.detailLabel = detailLabel;
        this.detailText = detailText;
        this.progressBar = progressBar;
        this.detailRow = detailRow;
        this.detailValue = detailValue;
        this.toolbarTitle = toolbarTitle;
        // toolbarView and toolbar, assigned last, are distinct DcToolbar references that come from
        // two different ids.
        this.toolbarView = toolbarView;
        this.toolbarRow = toolbarRow;
        this.footerText = footerText;
        this.footerRow = footerRow;
        this.footerTitle = footerTitle;
        this.bottomLayout = bottomLayout;
        this.fourthSwitch = fourthSwitch;
        this.bottomLabel = bottomLabel;
        this.bottomTitle = bottomTitle;
        this.bottomRow = bottomRow;
        this.footerLayout = footerLayout;
        this.bottomSubtitle = bottomSubtitle;
        this.fifthSwitch = fifthSwitch;
        // Like thirdLabelOption, footerLabelOption receives a differently named local from bind,
        // here footerLabel.
        this.footerLabelOption = footerLabelOption;
        // From here on, each field comes from a lookup in bind's labelled block, assigned in the
        // same order as those lookups.
        this.generalGroup = generalGroup;
        this.profileImage = profileImage;
        this.notifyGroup = notifyGroup;
        this.loadingBar = loadingBar;
        this.blockGroup = blockGroup;
        this.notifySwitch = notifySwitch;
        this.wifiGroup = wifiGroup;
        this.wifiSwitch = wifiSwitch;
        this.nightGroup = nightGroup;
        this.nightSwitch = nightSwitch;
        this.autoPlayGroup = autoPlayGroup;
        this.autoPlaySwitch = autoPlaySwitch;
        this.saveGroup = saveGroup;
        this.saveSwitch = saveSwitch;
        this.sizeGroup = sizeGroup;
        this.sizeLabel = sizeLabel;
        this.sizeValue = sizeValue;
        this.cacheGroup = cacheGroup;
        this.cacheSwitch = cacheSwitch;
        this.cacheLabel = cacheLabel;
        this.cacheValue = cacheValue;
        this.fontSizeSeekBar = fontSizeSeekBar;
        this.fontSizeValue = fontSizeValue;
        this.fontSizeGroup = fontSizeGroup;
        this.helpIcon = helpIcon;
        this.helpGroup = helpGroup;
        this.helpText = helpText;
        this.toolbar = toolbar;
    }

    /**
     * Satisfies ViewBinding by returning the root that bind received, typed as CoordinatorLayout.
     * It is the same object inflate produced, so it is the view to place in the view tree when
     * inflate was called without attaching.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the layout's root gets no LayoutParams from a parent and is not
     * attached anywhere. The caller must add getRoot() to the view tree.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, the only combination in which the null
        // parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds the new root.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the new root rather than
        // parent, which is what bind needs. When parent is given, it still supplies the root's
        // LayoutParams.
        View root = inflater.inflate(2131624045, parent, false);
        // parent must be non-null when attachToParent is true, or this call throws
        // NullPointerException. The root is added before bind runs, so a failed lookup leaves it
        // attached to parent even though no binding is returned.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and constructs the binding only if all 72 are
     * found. The first 44 lookups are nested null checks; the remaining 28 run inside a labelled
     * block that exits with break. Every failure path leaves id holding the failed lookup's value
     * and falls through to the shared throw at the end. The exception therefore names the first
     * missing view in lookup order.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after any failed check it still holds the id that
        // returned null. The error message at the end depends on this order: assign first, then
        // look up.
        int id;
        // The nested chain uses integer literals and the labelled block uses R.id constants; both
        // are plain int ids to findChildViewById and to the error path.
        id = 2131431220;
        // findChildViewById is generic, so each assignment to a typed local casts the result. A
        // view found under the right id but of another type throws ClassCastException here rather
        // than reaching the missing-view message.
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        // A null result skips every nested block below and lands at the error path with id still
        // set to this lookup's id.
        if (scrollView != null) {
            id = 2131431394;
            // headerLayout and the later bottomLayout and footerLayout are three separate
            // ConstraintLayout lookups. bind checks only that each id resolves within rootView's
            // hierarchy, not where the view sits in it.
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                id = 2131431395;
                TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
                if (firstLabel != null) {
                    id = 2131431396;
                    SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
                    if (firstSwitch != null) {
                        id = 2131431397;
                        // Example: if the first four lookups succeed and this one returns null, id
                        // keeps the value set just above and the nesting below is skipped. The
                        // exception then names this view's resource, even if later views are
                        // missing too.
                        TextView firstSubtitle = ViewBindings.findChildViewById(rootView, id);
                        if (firstSubtitle != null) {
                            id = 2131431421;
                            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
                            if (firstRow != null) {
                                id = 2131431422;
                                TextView firstValue = ViewBindings.findChildViewById(rootView, id);
                                if (firstValue != null) {
                                    id = 2131431423;
                                    TextView firstTipTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (firstTipTitle != null) {
                                        id = 2131431424;
                                        TextView secondTipTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (secondTipTitle != null) {
                                            id = 2131431485;
                                            // Lookups are not grouped by view type, so this order
                                            // alone decides which missing view gets reported.
                                            // Keeping new lookups in the constructor's parameter
                                            // order keeps bind and the constructor readable side
                                            // by side.
                                            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
                                            if (appBar != null) {
                                                id = 2131431486;
                                                LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
                                                if (secondRow != null) {
                                                    id = 2131431487;
                                                    TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
                                                    if (secondLabel != null) {
                                                        id = 2131431488;
                                                        LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
                                                        if (thirdRow != null) {
                                                            id = 2131431489;
                                                            SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
                                                            if (secondSwitch != null) {
                                                                // The local is typed BetterTextView to match the
                                                                // field. Changing the view's class in the layout
                                                                // means changing this type, the constructor
                                                                // parameter and the field together.
                                                                id = 2131431490;
                                                                BetterTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
                                                                if (infoTitle != null) {
                                                                    id = 2131431491;
                                                                    TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
                                                                    if (infoLabel != null) {
                                                                        id = 2131431492;
                                                                        TextView infoValue = ViewBindings.findChildViewById(rootView, id);
                                                                        if (infoValue != null) {
                                                                            id = 2131431493;
                                                                            LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
                                                                            if (fourthRow != null) {
                                                                                id = 2131431494;
                                                                                TextView infoExpandText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (infoExpandText != null) {
                                                                                    id = 2131431495;
                                                                                    // Stored as thirdLabel here but passed to the
                                                                                    // constructor's thirdLabelOption parameter.
                                                                                    TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (thirdLabel != null) {
                                                                                        id = 2131431496;
                                                                                        TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (fifthLabel != null) {
                                                                                            id = 2131431497;
                                                                                            LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (fifthRow != null) {
                                                                                                id = 2131431498;
                                                                                                TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (sixthLabel != null) {
                                                                                                    id = 2131431499;
                                                                                                    SwitchCompat thirdSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (thirdSwitch != null) {
                                                                                                        id = 2131431500;
                                                                                                        TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (detailLabel != null) {
                                                                                                            id = 2131431501;
                                                                                                            TextView detailText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (detailText != null) {
                                                                                                                id = 2131431502;
                                                                                                                // progressBar, from this chain, and loadingBar, from
                                                                                                                // the labelled block, are found by different ids,
                                                                                                                // and neither lookup depends on the other.
                                                                                                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (progressBar != null) {
                                                                                                                    id = 2131431503;
                                                                                                                    LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (detailRow != null) {
                                                                                                                        id = 2131431504;
                                                                                                                        TextView detailValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (detailValue != null) {
                                                                                                                            id = 2131431505;
                                                                                                                            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (toolbarTitle != null) {
                                                                                                                                id = 2131431506;
                                                                                                                                // First of two DcToolbar lookups; the second uses
                                                                                                                                // R.id.settingsToolbar at the end of bind.
                                                                                                                                DcToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (toolbarView != null) {
                                                                                                                                    id = 2131431511;
                                                                                                                                    LinearLayout toolbarRow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (toolbarRow != null) {
                                                                                                                                        id = 2131431512;
                                                                                                                                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (footerText != null) {
                                                                                                                                            id = 2131431513;
                                                                                                                                            LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (footerRow != null) {
                                                                                                                                                id = 2131431514;
                                                                                                                                                TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (footerTitle != null) {
                                                                                                                                                    id = 2131431537;
                                                                                                                                                    // The fourthSwitch lookup runs only when
                                                                                                                                                    // bottomLayout exists, so a missing bottomLayout
                                                                                                                                                    // hides whether fourthSwitch is present.
                                                                                                                                                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (bottomLayout != null) {
                                                                                                                                                        id = 2131431538;
                                                                                                                                                        SwitchCompat fourthSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (fourthSwitch != null) {
                                                                                                                                                            id = 2131431539;
                                                                                                                                                            TextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (bottomLabel != null) {
                                                                                                                                                                id = 2131431540;
                                                                                                                                                                TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (bottomTitle != null) {
                                                                                                                                                                    id = 2131431545;
                                                                                                                                                                    LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (bottomRow != null) {
                                                                                                                                                                        id = 2131431549;
                                                                                                                                                                        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (footerLayout != null) {
                                                                                                                                                                            id = 2131431550;
                                                                                                                                                                            TextView bottomSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (bottomSubtitle != null) {
                                                                                                                                                                                id = 2131431551;
                                                                                                                                                                                SwitchCompat fifthSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (fifthSwitch != null) {
                                                                                                                                                                                    id = 2131431552;
                                                                                                                                                                                    // Last check of the nested chain. Only when it
                                                                                                                                                                                    // passes does control enter the labelled block.
                                                                                                                                                                                    TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (footerLabel != null) {
                                                                                                                                                                                        // Reached only when all 44 lookups succeeded. The
                                                                                                                                                                                        // arguments follow the constructor's parameter
                                                                                                                                                                                        // order, not the field order, so adding a view means
                                                                                                                                                                                        // inserting it at the matching position both here
                                                                                                                                                                                        // and in the constructor.
                                                                                                                                                                                        // The views of the activity_settings variant of this screen, looked up the same way.
                                                                                                                                                                                        missingId: {

                                                                                                                                                                                            // Inside the block each lookup exits early with
                                                                                                                                                                                            // break missingId instead of nesting. The label
                                                                                                                                                                                            // shares its name with the String local declared
                                                                                                                                                                                            // after the block, which Java allows because labels
                                                                                                                                                                                            // and variables live in separate namespaces.
                                                                                                                                                                                            id = R.id.generalGroup;
                                                                                                                                                                                            LinearLayout generalGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            // break leaves the labelled block and every
                                                                                                                                                                                            // enclosing if at once, so control reaches the throw
                                                                                                                                                                                            // at the end of bind with id still equal to
                                                                                                                                                                                            // R.id.generalGroup.
                                                                                                                                                                                            if (generalGroup == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.profileImage;
                                                                                                                                                                                            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (profileImage == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.notifyGroup;
                                                                                                                                                                                            LinearLayout notifyGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (notifyGroup == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            // Second ProgressBar lookup, separate from
                                                                                                                                                                                            // progressBar in the nested chain.
                                                                                                                                                                                            id = R.id.loadingBar;
                                                                                                                                                                                            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (loadingBar == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.blockGroup;
                                                                                                                                                                                            LinearLayout blockGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (blockGroup == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            // Looked up after blockGroup rather than right after
                                                                                                                                                                                            // notifyGroup; the constructor takes it in this same
                                                                                                                                                                                            // position.
                                                                                                                                                                                            id = R.id.notifySwitch;
                                                                                                                                                                                            SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (notifySwitch == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.wifiGroup;
                                                                                                                                                                                            LinearLayout wifiGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (wifiGroup == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            // Example: with both wifiSwitch and helpText absent,
                                                                                                                                                                                            // the break at this check runs first. The exception
                                                                                                                                                                                            // names R.id.wifiSwitch's resource, and helpText is
                                                                                                                                                                                            // never looked up.
                                                                                                                                                                                            id = R.id.wifiSwitch;
                                                                                                                                                                                            SwitchCompat wifiSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (wifiSwitch == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.nightGroup;
                                                                                                                                                                                            LinearLayout nightGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (nightGroup == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.nightSwitch;
                                                                                                                                                                                            SwitchCompat nightSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (nightSwitch == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.autoPlayGroup;
                                                                                                                                                                                            LinearLayout autoPlayGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (autoPlayGroup == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.autoPlaySwitch;
                                                                                                                                                                                            SwitchCompat autoPlaySwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (autoPlaySwitch == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.saveGroup;
                                                                                                                                                                                            LinearLayout saveGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (saveGroup == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.saveSwitch;
                                                                                                                                                                                            SwitchCompat saveSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (saveSwitch == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.sizeGroup;
                                                                                                                                                                                            LinearLayout sizeGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (sizeGroup == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            // sizeGroup, sizeLabel and sizeValue are independent
                                                                                                                                                                                            // lookups. Finding the group does not imply its
                                                                                                                                                                                            // label and value exist, and each absent one is
                                                                                                                                                                                            // reported by its own id.
                                                                                                                                                                                            id = R.id.sizeLabel;
                                                                                                                                                                                            TextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (sizeLabel == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.sizeValue;
                                                                                                                                                                                            TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (sizeValue == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.cacheGroup;
                                                                                                                                                                                            LinearLayout cacheGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (cacheGroup == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            // cacheSwitch, cacheLabel and cacheValue follow
                                                                                                                                                                                            // cacheGroup as separate lookups. A missing
                                                                                                                                                                                            // cacheLabel is reported even when cacheSwitch was
                                                                                                                                                                                            // found.
                                                                                                                                                                                            id = R.id.cacheSwitch;
                                                                                                                                                                                            SwitchCompat cacheSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (cacheSwitch == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.cacheLabel;
                                                                                                                                                                                            TextView cacheLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (cacheLabel == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.cacheValue;
                                                                                                                                                                                            TextView cacheValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (cacheValue == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            // Assigned to DivisionSeekBar, so a view of another
                                                                                                                                                                                            // class under this id throws ClassCastException here
                                                                                                                                                                                            // rather than the missing-view NullPointerException.
                                                                                                                                                                                            id = R.id.fontSizeSeekBar;
                                                                                                                                                                                            DivisionSeekBar fontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (fontSizeSeekBar == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.fontSizeValue;
                                                                                                                                                                                            TextView fontSizeValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (fontSizeValue == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.fontSizeGroup;
                                                                                                                                                                                            LinearLayout fontSizeGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (fontSizeGroup == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            // Typed as ImageView. As with every lookup, the
                                                                                                                                                                                            // assignment fails with ClassCastException if the
                                                                                                                                                                                            // view under R.id.helpIcon is of an unrelated class.
                                                                                                                                                                                            id = R.id.helpIcon;
                                                                                                                                                                                            ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (helpIcon == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.helpGroup;
                                                                                                                                                                                            LinearLayout helpGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (helpGroup == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            id = R.id.helpText;
                                                                                                                                                                                            TextView helpText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (helpText == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            // The local and the field are named toolbar while
                                                                                                                                                                                            // the id is R.id.settingsToolbar. This is the 72nd
                                                                                                                                                                                            // and final lookup.
                                                                                                                                                                                            id = R.id.settingsToolbar;
                                                                                                                                                                                            DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (toolbar == null) {
                                                                                                                                                                                              break missingId;
                                                                                                                                                                                            }

                                                                                                                                                                                            // The only return in bind. The cast of rootView to
                                                                                                                                                                                            // CoordinatorLayout happens here, after all lookups,
                                                                                                                                                                                            // so a root of another type throws
                                                                                                                                                                                            // ClassCastException only once every view has been
                                                                                                                                                                                            // found.
                                                                                                                                                                                            return new SettingsBinding((CoordinatorLayout) rootView, scrollView, headerLayout, firstLabel, firstSwitch, firstSubtitle, firstRow, firstValue, firstTipTitle, secondTipTitle, appBar, secondRow, secondLabel, thirdRow, secondSwitch, infoTitle, infoLabel, infoValue, fourthRow, infoExpandText, thirdLabel, fifthLabel, fifthRow, sixthLabel, thirdSwitch, detailLabel, detailText, progressBar, detailRow, detailValue, toolbarTitle, toolbarView, toolbarRow, footerText, footerRow, footerTitle, bottomLayout, fourthSwitch, bottomLabel, bottomTitle, bottomRow, footerLayout, bottomSubtitle, fifthSwitch, footerLabel, generalGroup, profileImage, notifyGroup, loadingBar, blockGroup, notifySwitch, wifiGroup, wifiSwitch, nightGroup, nightSwitch, autoPlayGroup, autoPlaySwitch, saveGroup, saveSwitch, sizeGroup, sizeLabel, sizeValue, cacheGroup, cacheSwitch, cacheLabel, cacheValue, fontSizeSeekBar, fontSizeValue, fontSizeGroup, helpIcon, helpGroup, helpText, toolbar);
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
        // Reached from any failed null check in the nested chain or any break from the labelled
        // block, with id holding that lookup's id. getResourceName turns it into the full resource
        // name in package:type/entry form, for the literal ids and the R.id constants alike.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, an unchecked exception, so neither inflate nor bind
        // declares it. Example: if R.id.helpText is absent, the message is this fixed prefix
        // followed by helpText's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
