/*
 * Inflates minor_info, a FrameLayout root, and resolves 38 child views once in the private
 * constructor: header (cover, name, address and copy), hot-rank row, shortcut and favourite
 * buttons, owner and manager stats, list, read and write scopes, member row, action button, rules,
 * a person-gallery section with its manager list, and the reload label and progress bar. Callers
 * get every view as a final field and need no further lookup. Construction is all or nothing: the
 * first absent id throws.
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
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the minor_info layout: a gallery's info page (cover, name, address, rank, shortcut and
 * favourite buttons, owner, managers, member rows, a person gallery's part, reload) and its progress.
 */
public final class MinorInfoBinding implements ViewBinding {
    /**
     * Every field is final and set once in the constructor; the binding keeps no other state.
     */
    @NonNull private final FrameLayout rootView;
    @NonNull public final ImageView minorImg;
    @NonNull public final TextView minorTitle;
    @NonNull public final TextView minorUrl;
    @NonNull public final TextView minorUrlCopy;
    @NonNull public final LinearLayout minorHotContainer;
    @NonNull public final TextView minorHotRank;
    /**
     * minorHotStats is typed as plain View, so any widget class under its id satisfies the
     * assignment; the typed fields around it throw ClassCastException on a class mismatch.
     */
    @NonNull public final View minorHotStats;
    @NonNull public final TextView minorHotAll;
    @NonNull public final LinearLayout minorAddShortCutParent;
    @NonNull public final LinearLayout minorAddFavorParent;
    @NonNull public final ImageView minorAddFavorIcon;
    @NonNull public final TextView minorFavoriteLabel;
    @NonNull public final LinearLayout minorStatsLayout;
    @NonNull public final TextView minorOwnerId;
    @NonNull public final TextView minorManagers;
    @NonNull public final TextView minorOperator;
    @NonNull public final LinearLayout minorLimitRow;
    @NonNull public final LinearLayout minorLimitLayout;
    @NonNull public final TextView minorListScope;
    @NonNull public final TextView minorReadScope;
    @NonNull public final TextView minorWriteScope;
    @NonNull public final LinearLayout minorMemberRow;
    @NonNull public final TextView minorTotalMember;
    /**
     * Also a plain View, so only View methods are reachable through this field.
     */
    @NonNull public final View minorTotalMemberBar;
    @NonNull public final ImageView minorActionIcon;
    @NonNull public final TextView minorActionText;
    @NonNull public final TextView minorRules;
    @NonNull public final TextView minorPersonBadge;
    @NonNull public final TextView minorPersonName;
    @NonNull public final TextView minorPersonDesc;
    @NonNull public final TextView minorPersonMemo;
    @NonNull public final LinearLayout minorPersonContainer;
    @NonNull public final TextView minorPersonId;
    @NonNull public final TextView minorPersonRequestTransfer;
    @NonNull public final TextView minorPersonManagerListTitle;
    @NonNull public final LinearLayout minorPersonManagerList;
    @NonNull public final TextView minorReload;
    @NonNull public final ProgressBar minorProgress;

    /**
     * Each of the 38 lookups starts at the root and searches its whole subtree; where an id occurs
     * more than once in the layout, the first match of that depth-first search is taken.
     */
    private MinorInfoBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // requireViewById throws IllegalArgumentException for an absent id, so a layout that drops
        // any of these views fails on the first missing one, before later fields are set.
        this.minorImg = rootView.requireViewById(R.id.minor_img);
        this.minorTitle = rootView.requireViewById(R.id.minor_title);
        this.minorUrl = rootView.requireViewById(R.id.minor_url);
        this.minorUrlCopy = rootView.requireViewById(R.id.minor_url_copy);
        this.minorHotContainer = rootView.requireViewById(R.id.minor_hot_container);
        this.minorHotRank = rootView.requireViewById(R.id.minor_hot_rank);
        this.minorHotStats = rootView.requireViewById(R.id.minor_hot_stats);
        this.minorHotAll = rootView.requireViewById(R.id.minor_hot_all);
        this.minorAddShortCutParent = rootView.requireViewById(R.id.minor_add_short_cut_parent);
        this.minorAddFavorParent = rootView.requireViewById(R.id.minor_add_favor_parent);
        this.minorAddFavorIcon = rootView.requireViewById(R.id.minor_add_favor_icon);
        this.minorFavoriteLabel = rootView.requireViewById(R.id.minor_favorite_label);
        this.minorStatsLayout = rootView.requireViewById(R.id.minor_stats_layout);
        this.minorOwnerId = rootView.requireViewById(R.id.minor_owner_id);
        this.minorManagers = rootView.requireViewById(R.id.minor_managers);
        this.minorOperator = rootView.requireViewById(R.id.minor_operator);
        this.minorLimitRow = rootView.requireViewById(R.id.minor_limit_row);
        this.minorLimitLayout = rootView.requireViewById(R.id.minor_limit_layout);
        this.minorListScope = rootView.requireViewById(R.id.minor_list_scope);
        this.minorReadScope = rootView.requireViewById(R.id.minor_read_scope);
        this.minorWriteScope = rootView.requireViewById(R.id.minor_write_scope);
        this.minorMemberRow = rootView.requireViewById(R.id.minor_member_row);
        this.minorTotalMember = rootView.requireViewById(R.id.minor_total_member);
        this.minorTotalMemberBar = rootView.requireViewById(R.id.minor_total_member_bar);
        this.minorActionIcon = rootView.requireViewById(R.id.minor_action_icon);
        this.minorActionText = rootView.requireViewById(R.id.minor_action_text);
        this.minorRules = rootView.requireViewById(R.id.minor_rules);
        // The person-gallery views from here to minorPersonManagerList are looked up
        // unconditionally, so the layout must contain them even when a caller leaves that section
        // empty or hidden.
        this.minorPersonBadge = rootView.requireViewById(R.id.minor_person_badge);
        this.minorPersonName = rootView.requireViewById(R.id.minor_person_name);
        this.minorPersonDesc = rootView.requireViewById(R.id.minor_person_desc);
        this.minorPersonMemo = rootView.requireViewById(R.id.minor_person_memo);
        this.minorPersonContainer = rootView.requireViewById(R.id.minor_person_container);
        this.minorPersonId = rootView.requireViewById(R.id.minor_person_id);
        this.minorPersonRequestTransfer = rootView.requireViewById(R.id.minor_person_request_transfer);
        this.minorPersonManagerListTitle = rootView.requireViewById(R.id.minor_person_manager_list_title);
        this.minorPersonManagerList = rootView.requireViewById(R.id.minor_person_manager_list);
        this.minorReload = rootView.requireViewById(R.id.minor_reload);
        this.minorProgress = rootView.requireViewById(R.id.minor_progress);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the inflated FrameLayout, which the cast below
        // needs, while a non-null parent supplies its layout params.
        View root = inflater.inflate(R.layout.minor_info, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, as addView is called on it
            // directly.
            parent.addView(root);
        }
        // A layout whose root is not a FrameLayout throws ClassCastException here, before any of
        // the 38 lookups.
        return new MinorInfoBinding((FrameLayout) root);
    }
}
