/*
 * Collects the side_menu layout, rooted in a CoordinatorLayout, into typed references. These cover
 * its header texts, counters, dividers, menu rows, four layout/label/count groups, barriers and
 * three app-specific menu views. bind looks up forty child ids in a fixed order and returns a
 * binding only when all forty are found; otherwise it throws naming the first missing one. inflate
 * and inflateWithParent inflate the layout and then call bind, so every path to an instance goes
 * through the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.bookmark.FavoriteMenuView;
import com.zenderia.app.view.MenuTitleView;
import com.zenderia.app.view.UserView;
import com.zenderia.app.view.recent.RecentMenuView;

import kr.better.widget.BetterTextView;

public final class SideMenuBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, which returns it already typed as
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final ConstraintLayout statsLayout;

    /**
     * nicknameText, idText and visitText are typed BetterTextView, not TextView; the layout must
     * use that class or a subclass for these ids, or bind fails on the cast.
     */
    @NonNull
    public final BetterTextView nicknameText;

    @NonNull
    public final BetterTextView idText;

    @NonNull
    public final BetterTextView visitText;

    /**
     * The four count fields that follow are plain TextView, so any TextView subclass satisfies
     * them.
     */
    @NonNull
    public final TextView postCountText;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView draftCountText;

    @NonNull
    public final TextView scrapCountText;

    @NonNull
    public final TextView memoText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView blockText;

    /**
     * The three numbered dividers and menuDivider are held as plain View, so bind checks only
     * their ids, not their classes.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View menuDivider;

    /**
     * bind does not care whether later views sit inside this scroll view, because findViewById on
     * each child searches that child's whole subtree.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Six rows share the MenuTitleView type; each must be of that class, or bind fails with
     * ClassCastException at its lookup.
     */
    @NonNull
    public final MenuTitleView postsMenu;

    @NonNull
    public final MenuTitleView commentsMenu;

    @NonNull
    public final MenuTitleView draftsMenu;

    @NonNull
    public final MenuTitleView scrapMenu;

    @NonNull
    public final MenuTitleView galleryMenu;

    @NonNull
    public final MenuTitleView settingsMenu;

    @NonNull
    public final ConstraintLayout profileLayout;

    /**
     * alarm, history, search and notice each supply a ConstraintLayout, a label TextView and a
     * count TextView, looked up as triples in that order.
     */
    @NonNull
    public final ConstraintLayout alarmLayout;

    @NonNull
    public final TextView alarmText;

    @NonNull
    public final TextView alarmCountText;

    @NonNull
    public final ConstraintLayout historyLayout;

    @NonNull
    public final TextView historyText;

    @NonNull
    public final TextView historyCountText;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final TextView searchCountText;

    @NonNull
    public final ConstraintLayout noticeLayout;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView noticeCountText;

    /**
     * Both barriers need ids in the layout for bind to succeed, even though they are not visible.
     */
    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final Barrier bottomBarrier;

    /**
     * favoriteMenu, recentMenu and userView come from three different packages; each is checked
     * only by the cast at its lookup.
     */
    @NonNull
    public final FavoriteMenuView favoriteMenu;

    @NonNull
    public final RecentMenuView recentMenu;

    @NonNull
    public final UserView userView;

    /**
     * The parameter order must match the argument order in bind exactly. Many neighbouring
     * parameters share a type, such as postCountText and commentCountText, so swapping two of them
     * would compile yet bind the wrong views.
     */
    private SideMenuBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout statsLayout, @NonNull BetterTextView nicknameText,
            @NonNull BetterTextView idText, @NonNull BetterTextView visitText,
            @NonNull TextView postCountText, @NonNull TextView commentCountText,
            @NonNull TextView draftCountText, @NonNull TextView scrapCountText,
            @NonNull TextView memoText, @NonNull TextView noteText,
            @NonNull TextView blockText, @NonNull View divider1, @NonNull View divider2,
            @NonNull View divider3, @NonNull View menuDivider,
            @NonNull NestedScrollView scrollView, @NonNull MenuTitleView postsMenu,
            @NonNull MenuTitleView commentsMenu, @NonNull MenuTitleView draftsMenu,
            @NonNull MenuTitleView scrapMenu, @NonNull MenuTitleView galleryMenu,
            @NonNull MenuTitleView settingsMenu, @NonNull ConstraintLayout profileLayout,
            @NonNull ConstraintLayout alarmLayout, @NonNull TextView alarmText,
            @NonNull TextView alarmCountText, @NonNull ConstraintLayout historyLayout,
            @NonNull TextView historyText, @NonNull TextView historyCountText,
            @NonNull ConstraintLayout searchLayout, @NonNull TextView searchText,
            @NonNull TextView searchCountText, @NonNull ConstraintLayout noticeLayout,
            @NonNull TextView noticeText, @NonNull TextView noticeCountText,
            @NonNull Barrier topBarrier, @NonNull Barrier bottomBarrier,
            @NonNull FavoriteMenuView favoriteMenu, @NonNull RecentMenuView recentMenu,
            @NonNull UserView userView) {
        this.root = rootView;
        this.statsLayout = statsLayout;
        this.nicknameText = nicknameText;
        this.idText = idText;
        this.visitText = visitText;
        this.postCountText = postCountText;
        this.commentCountText = commentCountText;
        this.draftCountText = draftCountText;
        this.scrapCountText = scrapCountText;
        this.memoText = memoText;
        this.noteText = noteText;
        this.blockText = blockText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.menuDivider = menuDivider;
        this.scrollView = scrollView;
        this.postsMenu = postsMenu;
        this.commentsMenu = commentsMenu;
        this.draftsMenu = draftsMenu;
        this.scrapMenu = scrapMenu;
        this.galleryMenu = galleryMenu;
        this.settingsMenu = settingsMenu;
        this.profileLayout = profileLayout;
        this.alarmLayout = alarmLayout;
        this.alarmText = alarmText;
        this.alarmCountText = alarmCountText;
        this.historyLayout = historyLayout;
        this.historyText = historyText;
        this.historyCountText = historyCountText;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
        this.searchCountText = searchCountText;
        this.noticeLayout = noticeLayout;
        this.noticeText = noticeText;
        this.noticeCountText = noticeCountText;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.favoriteMenu = favoriteMenu;
        this.recentMenu = recentMenu;
        this.userView = userView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static SideMenuBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can name the lookup that
        // failed.
        int id;
        // Each of the forty lookups sets id first and breaks out on null; only a run with no break
        // reaches the constructor call at the end.
        missingId: {
            id = R.id.stats_layout;
            // The first lookup: if stats_layout is missing, no other id is searched and the
            // message names stats_layout.
            ConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
            if (statsLayout == null) {
                break missingId;
            }

            id = R.id.nickname_text;
            BetterTextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            // Resource id_text maps to the field idText; like nickname_text and visit_text, it
            // must be a BetterTextView.
            id = R.id.id_text;
            BetterTextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.visit_text;
            BetterTextView visitText = ViewBindings.findChildViewById(rootView, id);
            if (visitText == null) {
                break missingId;
            }

            // The four count texts are checked in the order post, comment, draft, scrap; the first
            // absent one is the one reported.
            id = R.id.post_count_text;
            TextView postCountText = ViewBindings.findChildViewById(rootView, id);
            if (postCountText == null) {
                break missingId;
            }

            id = R.id.comment_count_text;
            TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
            if (commentCountText == null) {
                break missingId;
            }

            id = R.id.draft_count_text;
            TextView draftCountText = ViewBindings.findChildViewById(rootView, id);
            if (draftCountText == null) {
                break missingId;
            }

            id = R.id.scrap_count_text;
            TextView scrapCountText = ViewBindings.findChildViewById(rootView, id);
            if (scrapCountText == null) {
                break missingId;
            }

            // memo_text, note_text and block_text are plain TextView lookups with no class
            // requirement beyond TextView.
            id = R.id.memo_text;
            TextView memoText = ViewBindings.findChildViewById(rootView, id);
            if (memoText == null) {
                break missingId;
            }

            id = R.id.note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.block_text;
            TextView blockText = ViewBindings.findChildViewById(rootView, id);
            if (blockText == null) {
                break missingId;
            }

            // Resource names with an underscore and a digit, such as divider_1, map to the fields
            // divider1, divider2 and divider3.
            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider_3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.menu_divider;
            View menuDivider = ViewBindings.findChildViewById(rootView, id);
            if (menuDivider == null) {
                break missingId;
            }

            // Looked up after the dividers, so a missing scroll_view is reported only when all
            // four dividers were found.
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The six menu rows are checked from posts to settings; each must be a MenuTitleView.
            id = R.id.posts_menu;
            MenuTitleView postsMenu = ViewBindings.findChildViewById(rootView, id);
            if (postsMenu == null) {
                break missingId;
            }

            id = R.id.comments_menu;
            MenuTitleView commentsMenu = ViewBindings.findChildViewById(rootView, id);
            if (commentsMenu == null) {
                break missingId;
            }

            id = R.id.drafts_menu;
            MenuTitleView draftsMenu = ViewBindings.findChildViewById(rootView, id);
            if (draftsMenu == null) {
                break missingId;
            }

            id = R.id.scrap_menu;
            MenuTitleView scrapMenu = ViewBindings.findChildViewById(rootView, id);
            if (scrapMenu == null) {
                break missingId;
            }

            id = R.id.gallery_menu;
            MenuTitleView galleryMenu = ViewBindings.findChildViewById(rootView, id);
            if (galleryMenu == null) {
                break missingId;
            }

            id = R.id.settings_menu;
            MenuTitleView settingsMenu = ViewBindings.findChildViewById(rootView, id);
            if (settingsMenu == null) {
                break missingId;
            }

            // profileLayout has no label or count partner, unlike the four groups that follow.
            id = R.id.profile_layout;
            ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) {
                break missingId;
            }

            // Start of the alarm triple; the layout is checked before its label and count, so a
            // fully absent group reports alarm_layout.
            id = R.id.alarm_layout;
            ConstraintLayout alarmLayout = ViewBindings.findChildViewById(rootView, id);
            if (alarmLayout == null) {
                break missingId;
            }

            id = R.id.alarm_text;
            TextView alarmText = ViewBindings.findChildViewById(rootView, id);
            if (alarmText == null) {
                break missingId;
            }

            id = R.id.alarm_count_text;
            TextView alarmCountText = ViewBindings.findChildViewById(rootView, id);
            if (alarmCountText == null) {
                break missingId;
            }

            // The history triple is checked only after all three alarm views were found.
            id = R.id.history_layout;
            ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.history_text;
            TextView historyText = ViewBindings.findChildViewById(rootView, id);
            if (historyText == null) {
                break missingId;
            }

            id = R.id.history_count_text;
            TextView historyCountText = ViewBindings.findChildViewById(rootView, id);
            if (historyCountText == null) {
                break missingId;
            }

            // The search triple follows the same layout, label, count order.
            id = R.id.search_layout;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.search_text;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.search_count_text;
            TextView searchCountText = ViewBindings.findChildViewById(rootView, id);
            if (searchCountText == null) {
                break missingId;
            }

            // The notice triple is the last of the four groups.
            id = R.id.notice_layout;
            ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeLayout == null) {
                break missingId;
            }

            id = R.id.notice_text;
            TextView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            id = R.id.notice_count_text;
            TextView noticeCountText = ViewBindings.findChildViewById(rootView, id);
            if (noticeCountText == null) {
                break missingId;
            }

            // Barriers are checked after every text view, so a missing barrier is reported only
            // when all earlier ids exist.
            id = R.id.top_barrier;
            Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topBarrier == null) {
                break missingId;
            }

            id = R.id.bottom_barrier;
            Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            // The three app-specific menu views come last. A view with the right id but a
            // different class fails here with ClassCastException, not with the missing-id error.
            id = R.id.favorite_menu;
            FavoriteMenuView favoriteMenu = ViewBindings.findChildViewById(rootView, id);
            if (favoriteMenu == null) {
                break missingId;
            }

            id = R.id.recent_menu;
            RecentMenuView recentMenu = ViewBindings.findChildViewById(rootView, id);
            if (recentMenu == null) {
                break missingId;
            }

            // The final lookup; passing it means all forty ids resolved.
            id = R.id.user_view;
            UserView userView = ViewBindings.findChildViewById(rootView, id);
            if (userView == null) {
                break missingId;
            }

            // The cast requires a CoordinatorLayout root, and the argument list must keep the
            // constructor's order, from statsLayout through userView.
            return new SideMenuBinding((CoordinatorLayout) rootView, statsLayout, nicknameText,
                    idText, visitText, postCountText, commentCountText, draftCountText,
                    scrapCountText, memoText, noteText, blockText, divider1, divider2, divider3,
                    menuDivider, scrollView, postsMenu, commentsMenu, draftsMenu, scrapMenu,
                    galleryMenu, settingsMenu, profileLayout, alarmLayout, alarmText,
                    alarmCountText, historyLayout, historyText, historyCountText, searchLayout,
                    searchText, searchCountText, noticeLayout, noticeText, noticeCountText,
                    topBarrier, bottomBarrier, favoriteMenu, recentMenu, userView);
        }
        // id is the first missing id in lookup order. For example, if alarm_text and notice_text
        // are both absent, the message names alarm_text because the alarm triple is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; the only failure outcomes are this exception or a
        // ClassCastException from a type mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SideMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied during inflation.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SideMenuBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the side menu's own root; a parent, when
        // given, still provides layout params.
        View root = inflater.inflate(R.layout.side_menu, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after any attach, so a failure leaves the root already added to parent.
        return bind(root);
    }
}
