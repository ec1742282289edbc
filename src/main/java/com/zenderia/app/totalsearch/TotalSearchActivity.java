/*
 * Hosts a search screen that shows either a list of recent keywords or a tabbed results pager,
 * with a live result list driven by a BookmarkView that filters as the user types. Each text
 * change goes through runSearch into the controller's observable, while an explicit submit
 * (keyboard search action, search button, recent-keyword tap or intent) goes through search(),
 * which may instead post a navigation event for a pasted link. onClear and search() switch
 * visibility between the recent and result views and report page views to analytics when the
 * visible screen changes. onCreate wires listeners in a fixed order, and onDestroy detaches the
 * same listeners, subscriptions and helpers.
 */
package com.zenderia.app.totalsearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.zenderia.app.R;
import com.zenderia.app.base.BaseActivity2;
import com.zenderia.app.gallery.info.MinorMoreActivity;
import com.zenderia.app.internal.FragmentTags;
import com.zenderia.app.read.FullscreenHelper;
import com.zenderia.app.realm.RecentSearch;
import com.zenderia.app.recent.RecentAdapter;
import com.zenderia.app.rx.bus.ContextBusKt;
import com.zenderia.app.rx.bus.NavigateRequest;
import com.zenderia.app.totalsearch.gallery.BookmarkView;
import com.zenderia.app.totalsearch.gallery.GalleryEntry;
import com.zenderia.app.totalsearch.move.MoveGalleryActivity;
import com.zenderia.app.type.GalleryType;
import com.zenderia.app.util.AnalyticsManager;
import com.zenderia.app.util.Clipboards;
import com.zenderia.app.util.KeyboardUtil;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.Tool;
import com.zenderia.app.util.navigate.GalleryEventNavigator;
import com.zenderia.app.util.navigate.NavigationTarget;
import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.WindowInsetsHost;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.recycler.PageChangeListener;
import app.recycler.RecyclerTouchListener;
import app.recycler.ScrollStateCallbacks;

import app.text.StringUtils;

import io.realm.RealmResults;
import io.realm.Sort;

import kotlin.Triple;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

public class TotalSearchActivity extends BaseActivity2 implements RecentAdapter.OnRecentClickListener, ClearableEditText.OnClearListener, TabLayout.OnTabSelectedListener, WindowInsetsHost {

	/**
	 * Intent extra keys read back by handleIntent; start() is the writer of both.
	 */
	private static final String EXTRA_SEARCH_TEXT = "searchText";
	private static final String EXTRA_DIRECT_VIDEO_TAG = "totalSearchDirectVideoTag";

	private ClearableEditText searchInput;
	private AppBarLayout appBarLayout;
	private TabLayout tabLayout;
	private PageChangeListener pageChangeCallback;
	private ViewPager2 viewPager;
	private CoordinatorLayout coordinatorLayout;
	private RecyclerView recentList;
	private RecyclerView resultList;
	private BookmarkView searchController;
	private String searchKeyword;

	/**
	 * Live Realm query of recent keywords; it is kept in a field so onDestroy can remove its
	 * change listener.
	 */
	private RealmResults<RecentSearch> realmResults;
	private View progressView;
	private View retryView;
	private View headerView;
	private View contentView;
	private FullscreenHelper windowInsetsHelper;

	/**
	 * Set by the first submitted search; from then on setProgressVisible ignores the insets helper
	 * and leaves the progress view hidden.
	 */
	private boolean hasSearched = false;
	/**
	 * Guards loadRealmData so a keyword is saved as a recent search at most once per submitted
	 * search; search() clears it again.
	 */
	private boolean linkRequested = false;

	private final CompositeSubscription subscriptions = new CompositeSubscription();

	private final GalleryEventNavigator busHandler = new GalleryEventNavigator(this, null);

	/**
	 * Back first clears live results if there are any, so a second press is needed to close the
	 * screen.
	 */
	private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
		@Override
		public void handleOnBackPressed() {
			if (searchController != null && searchController.hasResults()) {
				searchController.clearResults();
				return;
			}

			finish();
		}
	};

	/**
	 * Removes horizontal padding from every tab view while keeping vertical padding; it must run
	 * after the mediator has created the tabs.
	 */
	private void resetTabPadding() {
		int tabChildCount = tabLayout.getTabCount();
		for (int i = 0; i < tabChildCount; i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			if (tab != null) {
				View view = tab.view;
				view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
			}
		}
	}

	/**
	 * Shared click handler for the category buttons and the delete-recent button, dispatched by
	 * view id; each category button opens MinorMoreActivity with its own GalleryType.
	 */
	private void onCategoryClick(View view) {
		int id = view.getId();
		if (id == R.id.buttonCategoryMajor) {
			MinorMoreActivity.Companion.start(view.getContext(), GalleryType.MAJOR);
		} else if (id == R.id.buttonCategoryMinor) {
			MinorMoreActivity.Companion.start(view.getContext(), GalleryType.MINOR);
		} else if (id == R.id.buttonCategoryMini) {
			MinorMoreActivity.Companion.start(view.getContext(), GalleryType.MINI);
		} else if (id == R.id.buttonCategoryPerson) {
			MinorMoreActivity.Companion.start(view.getContext(), GalleryType.PERSON);
		} else if (id == R.id.buttonDeleteRecent) {
			// The keyboard is hidden before the adapter receives the same clicked view.
			KeyboardUtil.hideKeyboard(this);
			((RecentAdapter) recentList.getAdapter()).onDeleteClick(view);
		}
	}

	private void refreshCurrentFragment() {
		int position = tabLayout.getSelectedTabPosition();
		// -1 means no tab is selected, so there is no fragment to look up.
		if (position == -1) {
			return;
		}

		// Pager pages are looked up by their fragment tag for the position; only fragments
		// implementing ScrollStateCallbacks are told to refresh through onScrollIdle.
		String fragmentTag = FragmentTags.getFragmentTag(viewPager, position);
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
		if (fragment instanceof ScrollStateCallbacks) {
			((ScrollStateCallbacks)fragment).onScrollIdle();
		}
	}

	private void onRefreshClick(View view) {
		refreshCurrentFragment();
	}

	private void onSearchButtonClick(View view) {
		submitSearchInput();
	}

	/**
	 * Insets callback: the header takes the top inset and the content takes left, right and
	 * bottom, so the two never pad the same edge.
	 */
	private Unit applyInsets(Insets insets) {
		headerView.setPadding(0, insets.top, 0, 0);
		contentView.setPadding(insets.left, 0, insets.right, insets.bottom);
		return Unit.INSTANCE;
	}

	/**
	 * Bridges the paging-lock stream to setPagingEnabled; a true state turns off swiping between
	 * pages.
	 */
	private Unit onPagingLockChanged(Boolean state) {
		setPagingEnabled(state);
		return Unit.INSTANCE;
	}

	/**
	 * Tab titles by pager position: 0 merged, 1 gallery, 2 video, 3 move gallery; any other
	 * position keeps no text.
	 */
	private static void setTabTitle(TabLayout.Tab tab, int position) {
		switch (position) {
			case 0:
				tab.setText(R.string.tab_total_search_merged);
				break;
			case 1:
				tab.setText(R.string.tab_total_search_gallery);
				break;
			case 2:
				tab.setText(R.string.tab_total_search_video);
				break;
			case 3:
				tab.setText(R.string.move_gallery);
				break;
		}
	}

	private void onMenuItemActionClick(MenuItem item, View view) {
		onOptionsItemSelected(item);
	}

	private static void showView(View view) {
		view.setVisibility(View.VISIBLE);
	}

	private static void hideView(View view) {
		view.setVisibility(View.GONE);
	}

	/**
	 * Applies one emitted entry to the live result list; the keyword is the text the observable
	 * was started with.
	 */
	private static void onSearchResult(BookmarkView searchController, String keyword, GalleryEntry entry) {
		searchController.showEntry(entry);
		searchController.setHasSearchText(!keyword.isEmpty());
	}

	private static void onSearchError(BookmarkView searchController, Throwable t) {
		Timber.e(t);
		searchController.showError(t);
	}

	/**
	 * Reads the field, trims it, and hands it to search(), which rejects blank input with a toast.
	 */
	private void submitSearchInput() {
		CharSequence text = searchInput.getText();
		String value = text != null ? text.toString().trim() : null;
		search(value);
	}

	/**
	 * Realm change listener: copyFromRealm gives the adapter unmanaged copies of the up-to-30
	 * newest entries.
	 */
	private void updateRecentSearches(RealmResults<RecentSearch> results) {
		RecyclerView.Adapter adapter = recentList.getAdapter();
		if (adapter instanceof RecentAdapter) {
			((RecentAdapter)adapter).setItems(results.getRealm().copyFromRealm(results));
		}
	}

	/**
	 * Consumes only the IME search action; other actions return false so the default handling
	 * still applies.
	 */
	private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			String value = view.getText().toString().trim();
			search(value);
			return true;
		}

		return false;
	}

	/**
	 * Live search run on every text change; an empty keyword sends the screen back to the recent
	 * list and clears results instead of searching.
	 */
	private void runSearch(CharSequence keyword) {
		BookmarkView controller = searchController;
		if (controller == null) {
			return;
		}

		if (StringUtils.isEmpty(keyword)) {
			onClear();
			controller.clearResults();
			return;
		}

		String searchText = keyword.toString();
		Observable<GalleryEntry> observable = controller.search(searchText, null);
		// The controller may return no observable, in which case nothing is subscribed and the
		// progress view is left alone.
		if (observable == null) {
			return;
		}

		// The progress bar is shown when the subscription starts and hidden on completion or
		// error, and the subscription is kept by the controller.
		View progress = findViewById(R.id.progressGallerySearch);
		controller.addSubscription(observable.doOnSubscribe(() -> showView(progress))
				.doOnTerminate(() -> hideView(progress))
				.subscribe(entry -> onSearchResult(controller, searchText, entry),
						t -> onSearchError(controller, t)));
	}

	/**
	 * Progress callback from the insets helper; it takes effect only until the first submitted
	 * search.
	 */
	private Unit setProgressVisible(boolean isVisible) {
		if (this.hasSearched) {
			return Unit.INSTANCE;
		}

		if (isVisible) {
			progressView.setVisibility(View.VISIBLE);
		} else {
			progressView.setVisibility(View.GONE);
		}

		return Unit.INSTANCE;
	}

	/**
	 * Opens the screen; without searchText it shows the recent list, and isSearchTabVideo only
	 * matters when a search text is also given.
	 */
	public static void start(Context context, @Nullable String searchText, boolean isSearchTabVideo) {
		Intent intent = new Intent(context, TotalSearchActivity.class);
		if (searchText != null) {
			intent.putExtra(EXTRA_SEARCH_TEXT, searchText);
		}

		intent.putExtra(EXTRA_DIRECT_VIDEO_TAG, isSearchTabVideo);
		context.startActivity(intent);
	}

	public void showEmptyView() {
		retryView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClear() {
		// A page view is tracked only on the switch into the recent list, not when it is already
		// showing.
		if (recentList.getVisibility() != View.VISIBLE) {
			AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
			AnalyticsManager.AnalyticsInfo info = new AnalyticsManager.AnalyticsInfo("통합 검색_최근 검색어", "TotalSearchRecent");
			analyticsManager.trackPageView(this, info);
		}

		// Returns to the recent-keyword view: the app bar is collapsed and then hidden along with
		// the pager, the empty view and the live result list.
		collapseAppBar();
		recentList.setVisibility(View.VISIBLE);
		retryView.setVisibility(View.GONE);
		resultList.setVisibility(View.GONE);
		appBarLayout.setVisibility(View.GONE);
		viewPager.setVisibility(View.GONE);
	}

	@Override
	public AnalyticsManager.AnalyticsInfo getScreenInfo() {
		// The recent list takes precedence; otherwise the selected tab's page info is returned, or
		// null when no tab is selected or the adapter is not a SearchPagerAdapter.
		if (recentList.getVisibility() == View.VISIBLE) {
			return new AnalyticsManager.AnalyticsInfo("통합 검색_최근 검색어", "TotalSearchRecent");
		}

		int position = tabLayout.getSelectedTabPosition();
		if (position < 0) {
			return null;
		}

		RecyclerView.Adapter adapter = this.viewPager.getAdapter();
		if (adapter instanceof SearchPagerAdapter) {
			return ((SearchPagerAdapter)adapter).getPageInfo(position);
		}

		return null;
	}

	/**
	 * Offsets the app bar by its full height through its behavior to collapse it without
	 * animation; the layout requests make the new offset take effect.
	 */
	public void collapseAppBar() {
		AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)((CoordinatorLayout.LayoutParams)this.appBarLayout.getLayoutParams()).getBehavior();
		if (behavior != null) {
			behavior.setTopAndBottomOffset(-this.appBarLayout.getHeight());

			coordinatorLayout.requestLayout();
			appBarLayout.requestLayout();
		}
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}

	/**
	 * Counterpart of collapseAppBar: an offset of 0 shows the whole app bar.
	 */
	public void expandAppBar() {
		AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)((CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams()).getBehavior();
		if (behavior != null) {
			behavior.setTopAndBottomOffset(0);

			coordinatorLayout.requestLayout();
			appBarLayout.requestLayout();
		}
	}

	public String getSearchText() {
		return searchKeyword;
	}

	public ViewPager2 getViewPager() {
		return viewPager;
	}

	/**
	 * A tapped recent keyword is put into the field and submitted as a search.
	 */
	@Override
	public void onRecentClicked(RecentSearch recent) {
		setSearchText(recent.getText());
	}

	public void hideEmptyView() {
		retryView.setVisibility(View.GONE);
	}

	/**
	 * Only an intent with a non-empty search text changes anything: the soft keyboard is kept
	 * hidden, the text is submitted, and the direct-video flag selects page 2, the video tab.
	 */
	public void handleIntent(Intent intent) {
		if (intent == null) {
			return;
		}

		String searchText = intent.getStringExtra(EXTRA_SEARCH_TEXT);
		if (StringUtils.isEmpty(searchText)) {
			return;
		}

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setSearchText(searchText);

		boolean isDirectVideoTag = intent.getBooleanExtra(EXTRA_DIRECT_VIDEO_TAG, false);
		if (isDirectVideoTag) {
			ViewPager2 viewPager = getViewPager();
			viewPager.setCurrentItem(2);
		}
	}

	/**
	 * Insets are forwarded to the helper, whose progress callback is setProgressVisible.
	 */
	@Override
	public void onApplyWindowInsets(@NotNull WindowInsetsCompat insets) {
		windowInsetsHelper.onApplyWindowInsets(insets);
	}

	/**
	 * Keeps the pager on the tapped tab without animation and tracks the page view for that tab's
	 * page info.
	 */
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		if (tab != null) {
			viewPager.setCurrentItem(tab.getPosition(), false);
			RecyclerView.Adapter adapter = this.viewPager.getAdapter();
			if (!(adapter instanceof SearchPagerAdapter)) {
				return;
			}

			int position = tab.getPosition();
			if (position < 0) {
				return;
			}

			AnalyticsManager.AnalyticsInfo info = ((SearchPagerAdapter)adapter).getPageInfo(position);
			AnalyticsManager.INSTANCE.trackPageView(this, info);
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	}

	/**
	 * Setup order matters: the search controller is created before handleIntent, because
	 * submitting the intent's text runs the live search and search() through it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_total_search);

		contentView = findViewById(R.id.include);
		searchInput = findViewById(R.id.fieldSearchInput);
		tabLayout = findViewById(R.id.tabs);
		viewPager = findViewById(R.id.viewpager_search);
		coordinatorLayout = findViewById(R.id.coordinatorSearchLayout);
		appBarLayout = findViewById(R.id.appBarLayoutSearch);
		resultList = findViewById(R.id.listSearchResult);
		recentList = findViewById(R.id.listRecentKeyword);
		retryView = findViewById(R.id.textSearchEmpty);
		progressView = findViewById(R.id.progressSearch);
		headerView = findViewById(R.id.appBarLayoutSearch_header);

		retryView.setOnClickListener(this::onRefreshClick);
		findViewById(R.id.buttonSearch).setOnClickListener(this::onSearchButtonClick);
		findViewById(R.id.buttonCategoryMajor).setOnClickListener(this::onCategoryClick);
		findViewById(R.id.buttonCategoryMinor).setOnClickListener(this::onCategoryClick);
		findViewById(R.id.buttonCategoryMini).setOnClickListener(this::onCategoryClick);
		findViewById(R.id.buttonCategoryPerson).setOnClickListener(this::onCategoryClick);
		findViewById(R.id.buttonDeleteRecent).setOnClickListener(this::onCategoryClick);

		searchInput.setOnEditorActionListener(this::onEditorAction);
		// Every edit, including setText from setSearchText, runs a live search.
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				runSearch(s);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});

		Toolbar toolbar = findViewById(R.id.toolbarSearch);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The helper reports progress visibility to setProgressVisible, and the insets listener
		// lays out header and content through applyInsets.
		windowInsetsHelper = new FullscreenHelper(this::setProgressVisible);
		Tool.applyInsetsListener(contentView, false, this, this::applyInsets);

		// A single-column sticky-header grid for the recent keywords.
		StickyHeaderGridLayoutManager layoutManager = new StickyHeaderGridLayoutManager(1);
		layoutManager.setHeaderBottomOverlapMargin(0);
		recentList.setLayoutManager(layoutManager);

		RecentAdapter adapter = new RecentAdapter(1, this);
		recentList.setAdapter(adapter);

		// Recent keywords of type 1, newest first, capped at 30, loaded asynchronously; the
		// listener fills the adapter when results arrive or change.
		if (this.getRealm() != null) {
			realmResults = this.getRealm().where(RecentSearch.class)
					.equalTo("type", 1)
					.sort("time", Sort.DESCENDING)
					.limit(30L)
					.findAllAsync();

			realmResults.addChangeListener(this::updateRecentSearches);
		}

		// Touching the recent list hides the keyboard; returning false lets the list still receive
		// the touch.
		recentList.addOnItemTouchListener(new RecyclerTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
				KeyboardUtil.hideKeyboard(rv);
				return false;
			}
		});

		// When a page becomes selected, its fragment is told that scrolling stopped, if it
		// implements ScrollStateCallbacks.
		pageChangeCallback = new PageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (position == -1) {
					return;
				}

				String fragmentTag = FragmentTags.getFragmentTag(viewPager, position);
				Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
				if (fragment instanceof ScrollStateCallbacks) {
					((ScrollStateCallbacks)fragment).onScrollStopped();
				}
			}
		};

		// The lock subscription goes into subscriptions, which onDestroy unsubscribes.
		BookmarkView.Companion.observePagingLock(this, subscriptions, this::onPagingLockChanged);

		// Keeps the pager from saving and restoring its own state.
		viewPager.setSaveEnabled(false);
		viewPager.setAdapter(new SearchPagerAdapter(this));

		// The mediator creates one tab per page and titles it through setTabTitle.
		TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, TotalSearchActivity::setTabTitle);
		mediator.attach();

		tabLayout.addOnTabSelectedListener(this);
		viewPager.registerOnPageChangeCallback(pageChangeCallback);

		resetTabPadding();

		// The live-search controller draws into resultList and is given the recent list.
		searchController = new BookmarkView(null, resultList, null, true);
		searchController.setRecentList(recentList);
		searchInput.setOnClearListener(this);

		handleIntent(getIntent());

		this.getOnBackPressedDispatcher().addCallback(backCallback);

		busHandler.subscribe();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_total_search, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Tears down what onCreate registered; the Realm listener is removed only while the results
	 * are still valid.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		this.subscriptions.unsubscribe();

		if (this.realmResults != null && this.realmResults.isValid()) {
			this.realmResults.removeAllChangeListeners();
		}

		this.realmResults = null;

		if (this.viewPager != null) {
			this.viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
		}

		if (this.tabLayout != null) {
			this.tabLayout.removeOnTabSelectedListener(this);
		}

		if (this.searchController != null) {
			this.searchController.release();
			this.searchController = null;
		}

		if (this.windowInsetsHelper != null) {
			this.windowInsetsHelper.clearListener();
			this.windowInsetsHelper = null;
		}

		busHandler.release();
	}

	/**
	 * Home closes the screen and the move-gallery action opens MoveGalleryActivity; other items go
	 * to the base class.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			finish();
			return true;
		}

		if (id == R.id.action_move_gallery) {
			MoveGalleryActivity.Companion.start(this);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Focus is dropped when the screen pauses.
		if (searchInput.isFocused()) {
			searchInput.clearFocus();
		}
	}

	/**
	 * The move-gallery item uses a custom action view, whose clicks do not reach
	 * onOptionsItemSelected by themselves, so its text view forwards them.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.action_move_gallery);
		if (item != null) {
			View view = item.getActionView();
			View itemView = view.findViewById(R.id.itemMenuTextView);
			itemView.setOnClickListener(v -> onMenuItemActionClick(item, v));
		}

		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * The argument is inverted: enabled true turns off user swiping of the pager.
	 */
	public void setPagingEnabled(boolean enabled) {
		this.viewPager.setUserInputEnabled(!enabled);
	}

	/**
	 * Saves the current keyword as a recent search once per submitted search, and only when a
	 * keyword has been set.
	 */
	public void loadRealmData() {
		if (!this.linkRequested && this.searchKeyword != null) {
			RecentSearch.save(this, this, this.searchKeyword);
			this.linkRequested = true;
		}
	}

	/**
	 * Submitted search: blank input returns to the recent list with a toast, a keyword that parses
	 * as a link is turned into a navigation event, and any other keyword shows the results pager.
	 */
	protected void search(String keyword) {
		if (StringUtils.isBlank(keyword)) {
			ToastUtils.showToast(this, R.string.search_empty);
			this.onClear();
			return;
		}

		if (this.searchController != null) {
			this.searchController.clearResults();
		}

		// 키워드가 주소일 경우 해당 주소로 이동
		Triple<String, String, GalleryType> parsed = Clipboards.INSTANCE.parseLink(keyword);
		if (parsed != null) {
			NavigationTarget.NavigationOptions options = Clipboards.INSTANCE.toNavigationItem(parsed);
			ContextBusKt.postEvent(this, new NavigateRequest(options, false));
			return;
		}

		this.searchKeyword = keyword;

		// The recent list is hidden before getScreenInfo is called, so the tracked page is the
		// selected tab and not the recent list.
		if (this.recentList.getVisibility() == View.VISIBLE) {
			this.recentList.setVisibility(View.GONE);
		}

		KeyboardUtil.hideKeyboard(this);

		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// A gone app bar means the recent view was showing, so this tracks one page view for the
		// tab that is now shown.
		if (this.appBarLayout.getVisibility() == View.GONE) {
			AnalyticsManager.AnalyticsInfo info = getScreenInfo();
			if (info != null) {
				AnalyticsManager.INSTANCE.trackPageView(this, info);
			}
		}

		if (this.searchKeyword != null) {
			this.appBarLayout.setVisibility(View.VISIBLE);
			this.viewPager.setVisibility(View.VISIBLE);
		}

		this.expandAppBar();

		// Each visible ScrollStateCallbacks fragment gets a scroll-started then scroll-idle pair
		// for the new keyword.
		for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
			if (!(fragment instanceof ScrollStateCallbacks)) {
				continue;
			}

			if (!fragment.isVisible()) {
				continue;
			}

			ScrollStateCallbacks callbacks = (ScrollStateCallbacks)fragment;
			callbacks.onScrollStarted();
			callbacks.onScrollIdle();
		}

		// From here on the insets helper no longer controls the progress view, and the next
		// loadRealmData may save this keyword.
		this.hasSearched = true;
		this.linkRequested = false;
		this.progressView.setVisibility(View.GONE);
	}

	/**
	 * setText fires the text watcher, so a live search runs before search(); the cursor is then
	 * moved to the end of the new text.
	 */
	public void setSearchText(String text) {
		this.searchKeyword = text;
		this.searchInput.setText(this.searchKeyword);

		CharSequence value = this.searchInput.getText();
		int position = value != null ? value.length() : 0;
		this.searchInput.setSelection(position);

		search(text);
	}

	/**
	 * Submits the current field text and moves the pager to page 1, the gallery tab; an empty
	 * field does nothing.
	 */
	public void searchAndShowResults() {
		CharSequence text = this.searchInput.getText();
		if (text != null && text.length() > 0) {
			this.search(text.toString());
			this.getViewPager().setCurrentItem(1);
		}
	}
}
