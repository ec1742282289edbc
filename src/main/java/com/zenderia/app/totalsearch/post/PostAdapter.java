/*
 * Lays out total-search post results as sections listed in viewTypes, with every post, ad, More
 * and no-result entry held as a PostRow inside the one TYPE_LIST section. setResults rebuilds both
 * lists from a first page, appendResults extends rows with later pages and moves the trailing More
 * row, and reset empties both. The header and item factories map the same TYPE_* codes to holders,
 * and binding reads the keyword stored by setResults. Focus on the More row subscribes it to
 * loadingSubject, which setLoading feeds, to swap its progress and thumbnail views.
 */
package com.zenderia.app.totalsearch.post;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.codewaves.stickyheadergrid.a_2;
import com.zenderia.app.R;
import com.zenderia.app.ad.naver.NaverAdHolder;
import com.zenderia.app.ad.naver.NaverAdItemHolder;
import com.zenderia.app.ad.naver.NaverAdListener;
import com.zenderia.app.totalsearch.SearchResult;
import com.zenderia.app.totalsearch.SearchResult.SearchPost;
import com.zenderia.app.totalsearch.gallery.TotalGalleryHeaderHolder;
import com.zenderia.app.totalsearch.holders.TotalSearchCampaignWordHolder;
import com.zenderia.app.util.FocusBinder;
import com.zenderia.app.util.SubscriptionUtils;
import com.zenderia.app.util.ToastUtils;

import app.text.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * Section codes in viewTypes and row codes in PostRow share one TYPE_* number space, so TYPE_AD
 * names both an ad header and an ad row.
 */
final class PostAdapter extends a_2 {

    private static final int TYPE_AD = 8;
    private static final int TYPE_EMPTY = 7;

    /**
     * A page of exactly this many posts is taken to have more behind it and gets a More row; any
     * shorter page ends the list.
     */
    private static final int PAGE_SIZE = 25;

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_LIST = 2;
    private static final int TYPE_POST = 3;
    private static final int TYPE_MORE = 4;
    private static final int TYPE_NO_RESULT = 5;
    private static final int TYPE_SEARCH_BAR = 6;

    private String keyword;
    /**
     * Held weakly, and every use checks for null and skips its work once the host is gone; the
     * host is also used as a Fragment and cast to the ad listener type, so it must be all of
     * these.
     */
    private final WeakReference<PostListHost> host;
    /**
     * Rows of the single TYPE_LIST section in display order; a position in that section indexes
     * this list directly.
     */
    private final List<PostRow> rows = new ArrayList<>();
    private final ArrayList<Integer> viewTypes = new ArrayList<>();
    private final rx.subjects.b<Boolean> loadingSubject = rx.subjects.b.D7();
    /**
     * At most one live subscription, shared by every More holder; each focus change on any of them
     * cancels the previous one first.
     */
    @Nullable
    private Subscription loadingSubscription;

    PostAdapter(PostListHost host) {
        this.host = new WeakReference<>(host);
    }

    private void onItemFocusChanged(ThumbnailHolder holder, View itemView, boolean gainFocus) {
        updateLoadingIndicator(holder, gainFocus);
    }

    // Loading shows at once; hiding it waits 500 ms.
    private static Observable delayFor(Boolean isLoading) {
        return Observable.t6(isLoading ? 0L : 500L, TimeUnit.MILLISECONDS);
    }

    private static void setLoadingVisible(ThumbnailHolder holder, Boolean isLoading) {
        if (isLoading) {
            holder.progress.setVisibility(View.VISIBLE);
            holder.thumbnail.setVisibility(View.GONE);
        } else {
            holder.progress.setVisibility(View.GONE);
            holder.thumbnail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gaining focus subscribes this holder, routing each loading flag through delayFor before
     * setLoadingVisible applies it; losing focus only cancels, leaving the views as they last
     * were.
     */
    private void updateLoadingIndicator(ThumbnailHolder postholder, boolean gainFocus) {
        SubscriptionUtils.unsubscribeAll(loadingSubscription);
        if (gainFocus) {
            loadingSubscription = loadingSubject
                    .u1(PostAdapter::delayFor)
                    .N3(rx.android.schedulers.a_2.c())
                    .y5(loading -> setLoadingVisible(postholder, loading));
        }
    }

    /**
     * Asks the host for the next page; with the host gone nothing happens, and any exception from
     * loadMore is printed rather than thrown.
     */
    private void onMoreClicked(View view) {
        try {
            PostListHost listHost = host.get();
            if (listHost != null) {
                listHost.loadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int L() {
        return viewTypes.size();
    }

    @Override
    public int N(int section) {
        return viewTypes.get(section);
    }

    /**
     * Only a TYPE_LIST section has items, one per row; every other code reports zero. Example:
     * sections [TITLE, SEARCH_BAR, LIST] with 26 rows give counts 0, 0, 26.
     */
    @Override
    public int O(int section) {
        switch (viewTypes.get(section)) {
            case TYPE_LIST:
                return rows.size();
            default:
            case TYPE_AD:
            case TYPE_EMPTY:
            case TYPE_SEARCH_BAR:
            case TYPE_TITLE:
                return 0;
        }
    }

    /**
     * The show-all header needs no data, the ad header is bound only while the host lives, and the
     * campaign-word header built for TYPE_EMPTY gets the keyword from setResults.
     */
    @Override
    public void e0(a_2.a_3 header, int section) {
        if (header instanceof ShowAllHolder) {
            ((ShowAllHolder) header).bind();
        } else if (header instanceof NaverAdHolder) {
            NaverAdHolder naverAdHolder = (NaverAdHolder) header;
            Fragment fragment = host.get();
            if (fragment != null) {
                naverAdHolder.bind(
                        fragment.getViewLifecycleOwner(),
                        keyword,
                        "",
                        (NaverAdListener) fragment);
            }
        } else if (header instanceof TotalSearchCampaignWordHolder) {
            TotalSearchCampaignWordHolder h = (TotalSearchCampaignWordHolder) header;
            h.bindKeyword(keyword);

        }
    }

    /**
     * In a TYPE_LIST section the row type comes from its PostRow; other sections report
     * TYPE_TITLE, though O gives them no items.
     */
    @Override
    public int Q(int section, int position) {
        switch (viewTypes.get(section)) {
            default:
            case TYPE_SEARCH_BAR:
            case TYPE_TITLE:
                return TYPE_TITLE;
            case TYPE_LIST:
                return rows.get(position).getViewType();
        }
    }

    /**
     * Post rows pass title and formatted date to setBoldText with the keyword; ad rows bind only
     * while the host lives; the More ThumbnailHolder and SectionHolder need nothing here.
     */
    @Override
    public void f0(a_2.b postholder, int section, int position) {
        if (postholder instanceof PostItemHolder) {
            PostItemHolder holder = (PostItemHolder) postholder;
            SearchPost post = rows.get(position).getItem();
            ToastUtils.setBoldText(holder.titleView, post.getTitle(), keyword);
            ToastUtils.setBoldText(holder.dateView, ToastUtils.formatDate(post.getDate()), keyword);
            holder.galleryView.setText(post.getGalleryName());
            // The else branch restores both views, which matters when this holder last showed a
            // post without a snippet.
            if (StringUtils.isEmpty(post.getSnippet())) {
                holder.separatorView.setVisibility(View.GONE);
                holder.subtitleView.setVisibility(View.GONE);
            } else {
                holder.separatorView.setVisibility(View.VISIBLE);
                holder.subtitleView.setVisibility(View.VISIBLE);
                holder.subtitleView.setText(post.getSnippet());
            }
        } else if (postholder instanceof NaverAdItemHolder) {

            NaverAdItemHolder holder = (NaverAdItemHolder) postholder;
            Fragment fragment = host.get();
            if (fragment != null) {
                holder.bind(
                        fragment.getViewLifecycleOwner(),
                        keyword,
                        "",
                        (NaverAdListener) fragment);
            }
        }
    }

    /**
     * TYPE_AD and every unlisted code, TYPE_TITLE among them, get an empty vertical LinearLayout
     * wrapped in the ad header; TYPE_EMPTY, TYPE_SEARCH_BAR and TYPE_LIST inflate their own
     * layouts.
     */
    @Override
    public a_2.a_3 h0(ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
            case TYPE_AD: {
                LinearLayout view = new LinearLayout(parent.getContext());
                view.setOrientation(LinearLayout.VERTICAL);
                view.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                return new NaverAdHolder(view);
            }
            case TYPE_EMPTY: {
                View view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(2131624685, parent, false);
                return new TotalSearchCampaignWordHolder(view);
            }
            case TYPE_SEARCH_BAR: {
                View view =
                    LayoutInflater.from(parent.getContext())
                        .inflate(2131624681, parent, false);
                view.setTag(R.id.total_search_recycler_view_header_tag, true);
                return new TotalGalleryHeaderHolder(view);
            }
            case TYPE_LIST: {
                View view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(2131624682, parent, false);
                return new ShowAllHolder(view);
            }
        }
    }

    /**
     * Row codes from Q: ads get an empty vertical LinearLayout, posts their own layout, More a
     * ThumbnailHolder with click and focus wiring, and TYPE_NO_RESULT or any other code a plain
     * SectionHolder.
     */
    @Override
    public a_2.b i0(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_AD: {
                LinearLayout view = new LinearLayout(parent.getContext());
                view.setOrientation(LinearLayout.VERTICAL);
                view.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                return new NaverAdItemHolder(view);
            }
            case TYPE_POST:
                View postView = inflater.inflate(2131624693, parent, false);
                return new PostItemHolder(postView);
            case TYPE_MORE:
                ThumbnailHolder holder =
                        new ThumbnailHolder(
                                inflater.inflate(2131624628, parent, false));
                PostAdapter adapter = this;
                holder.itemView.setOnClickListener(adapter::onMoreClicked);
                FocusBinder.Companion.bindFocus(
                        holder.itemView,
                        (view, gainFocus) -> adapter.onItemFocusChanged(holder, view, gainFocus));
                return holder;
            default:
                return new SectionHolder(
                        inflater.inflate(2131624686, parent, false));
        }
    }

    /**
     * Needs at least one row, since the last row is read first and an empty list makes that lookup
     * throw. Example: rows [25 posts, MORE] plus a full page with adPlaced become [25 posts, AD,
     * 25 posts, MORE], 52 rows.
     */
    void appendResults(SearchResult result, boolean adPlaced) {
        // Drops the old More row so it ends up after the new posts instead of between pages.
        if (TYPE_MORE == rows.get(rows.size() - 1).getViewType()) {
            rows.remove(rows.size() - 1);
        }

        List<SearchPost> posts = result.getPosts();
        // A null post list adds nothing, not even the ad row; an empty non-null list with adPlaced
        // still adds the ad row.
        if (posts != null) {
            if (adPlaced) {
                rows.add(new PostRow(TYPE_AD, null));
            }
            for (SearchPost post : posts) {
                rows.add(new PostRow(TYPE_POST, post));
            }
            // Same full-page rule as setResults: exactly PAGE_SIZE posts brings back a More row.
            if (PAGE_SIZE == posts.size()) {
                rows.add(new PostRow(TYPE_MORE, null));
            }
        }
        T();
    }

    /**
     * Leaves zero sections; keyword keeps its last value until setResults replaces it.
     */
    void reset() {
        rows.clear();
        viewTypes.clear();
        T();
    }

    /**
     * Returns a row only inside TYPE_LIST; header-only sections give null, which isPostRow
     * accepts.
     */
    @Nullable
    public PostRow getRowAt(int section, int position) {
        switch (viewTypes.get(section)) {
            case TYPE_LIST:
                return rows.get(position);
        }
        return null;
    }

    boolean isPostRow(PostRow postRow) {
        return postRow != null && TYPE_POST == postRow.getViewType();
    }

    /**
     * Also needs a non-empty rows list; when the last row is not More, rows stay unchanged.
     */
    void removeMoreButton() {
        if (TYPE_MORE == rows.get(rows.size() - 1).getViewType()) {
            rows.remove(rows.size() - 1);
        }
        T();
    }

    void setResults(SearchResult result, String keyword) {
        // An empty result leaves rows empty and shows only the TYPE_EMPTY section, whose header is
        // bound with keyword.
        if (result.isEmpty()) {
            this.keyword = keyword;
            rows.clear();
            viewTypes.clear();
            viewTypes.add(TYPE_EMPTY);
            T();
        } else {
            this.keyword = keyword;
            rows.clear();
            viewTypes.clear();

            List<SearchPost> posts = result.getPosts();
            // A non-empty result may still carry no posts; a null list counts as zero.
            int postCount = posts == null ? 0 : posts.size();
            // Example: 25 posts give sections [TITLE, SEARCH_BAR, LIST] and rows of 25 posts plus
            // MORE; zero posts give [SEARCH_BAR, LIST] with one NO_RESULT row.
            if (postCount != 0) {
                viewTypes.add(TYPE_TITLE);
            }
            viewTypes.add(TYPE_SEARCH_BAR);
            viewTypes.add(TYPE_LIST);
            if (postCount == 0) {
                rows.add(new PostRow(TYPE_NO_RESULT, null));
            } else {
                for (SearchPost post : posts) {
                    rows.add(new PostRow(TYPE_POST, post));
                }
                if (PAGE_SIZE == postCount) {
                    rows.add(new PostRow(TYPE_MORE, null));
                }
            }
            T();
        }
    }

    /**
     * Only a More holder that currently has focus, through loadingSubscription, reacts to these
     * flags.
     */
    void setLoading(boolean loading) {
        loadingSubject.o(loading);
    }
}
