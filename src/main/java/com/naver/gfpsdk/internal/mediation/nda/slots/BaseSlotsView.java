/*
 * Hosts a RecyclerView of ad slots inside a frame layout and sets up its layout, decorations,
 * padding, touch handling and impression tracking from a template. initialize runs the setup in
 * order: corners and margins, item decorations, padding (which reads those decorations), the
 * SlotLayout, the grid layout manager and adapter, then the visibility trackers. onMeasure asks
 * the stored SlotLayout for the height and per-item sizes, and SlotGridLayoutManager measures each
 * child exactly to those sizes. The touching and scrollable fields, set by TouchInterceptor, let
 * horizontal scrolling be refused for drags that start in the list's padding. reset releases the
 * trackers and clears the list and stored state.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SizeF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.ads.ui.NasFrameLayout;
import com.naver.gfpsdk.internal.ViewImpression;
import com.naver.gfpsdk.internal.mediation.nda.AdCallbacks;
import com.naver.gfpsdk.internal.mediation.nda.AdContent;
import com.naver.gfpsdk.internal.mediation.nda.AdSlot;
import com.naver.gfpsdk.internal.mediation.nda.EdgeDecoration;
import com.naver.gfpsdk.internal.mediation.nda.ImpressionInfo;
import com.naver.gfpsdk.internal.mediation.nda.MarginDecoration;
import com.naver.gfpsdk.internal.mediation.nda.SlotAdapter;
import com.naver.gfpsdk.internal.mediation.nda.SlotDecorator;
import com.naver.gfpsdk.internal.mediation.nda.SlotIndexes;
import com.naver.gfpsdk.internal.mediation.nda.SlotItemDecoration;
import com.naver.gfpsdk.internal.mediation.nda.SlotLayout;
import com.naver.gfpsdk.internal.mediation.nda.SlotTrackerHost;
import com.naver.gfpsdk.internal.mediation.nda.SpacingDecoration;
import com.naver.gfpsdk.internal.mediation.nda.ThrottledTask;
import com.naver.gfpsdk.internal.mediation.nda.TrackerGroup;
import com.naver.gfpsdk.mediation.nda.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import unnamed.BaseSpanSizeLookup;
import unnamed.CarouselLayoutType;
import unnamed.CollectionLookup;
import unnamed.DefaultVisibilityPolicy;
import unnamed.DpUtils;
import unnamed.EdgeLayoutType;
import unnamed.GapLayoutType;
import unnamed.ImpressionSender;
import unnamed.ItemTouchListenerAdapter;
import unnamed.PageSnapper;
import unnamed.PagedLayoutType;
import unnamed.PaddingRules;
import unnamed.RecyclerViewVisibilityTracker;
import unnamed.SdkParams;
import unnamed.SingleArgFunction;
import unnamed.SlotLayoutType;
import unnamed.SlotsSizeInfo;
import unnamed.SlotsTemplate;
import unnamed.SlotsTouchListener;
import unnamed.ThemeMode;
import unnamed.ViewLayoutKt;
import unnamed.ViewTracker;
import unnamed.ViewUnitHelper;
import unnamed.VisibilityObserver;
import unnamed.VisibilityState;

public abstract class BaseSlotsView extends NasFrameLayout implements ViewUnitHelper {

    /**
     * Theme mode given at construction and passed to MarginDecoration for gap layouts; the shorter
     * constructors use ThemeMode.SYSTEM.
     */
    public final ThemeMode source;
    public SlotAdapter adapter;
    /**
     * True from ACTION_DOWN to ACTION_UP or ACTION_CANCEL as seen by TouchInterceptor; while true,
     * both canScrollHorizontally overrides change their answers.
     */
    public boolean touching;
    /**
     * Tracker returned by initializeRecyclerView; kept and started only when some slot still has
     * an unfired impression, and released by reset.
     */
    public ViewTracker primaryTask;
    /**
     * Tracker that reports list visibility to visibility-aware decorators; null when there are
     * none.
     */
    public ViewTracker secondaryTask;
    public SlotLayout slotLayout;
    public Rect contentRect;
    /**
     * Margin saved by applyMargin while the layout params are not margin params; applied and
     * cleared in onAttachedToWindow.
     */
    public Rect pendingMargin;
    /**
     * Width from the previous onMeasure with a slot layout; 0 means no earlier measurement, so the
     * first pass never triggers a rebind.
     */
    public int lastWidth;
    /**
     * Starts true; TouchInterceptor sets it on each ACTION_DOWN, and SlotGridLayoutManager returns
     * it as its horizontal scroll answer during a touch.
     */
    public boolean scrollable;
    public final SlotsTouchListener touchListener;

    /**
     * Creates a slot view for a context and theme mode.
     */
    public interface Factory {

        @NonNull
        BaseSlotsView create(@NonNull Context context, @NonNull ThemeMode source);
    }

    public BaseSlotsView(@NonNull Context context) {
        this(context, null, 0, ThemeMode.SYSTEM);
    }

    public BaseSlotsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSlotsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, ThemeMode.SYSTEM);
    }

    public BaseSlotsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, @NonNull ThemeMode source) {
        super(context, attrs, defStyleAttr);
        this.source = source;
        this.scrollable = true;
        this.touchListener = new SlotsTouchListener(this);
    }

    /**
     * The unit and size helpers below all delegate to DpUtils, passing this view where the helper
     * takes one.
     */
    @Override
    public float getDpFloat(@Nullable View where, float dp) {
        return DpUtils.getDpFloat(this, where, dp);
    }

    @Px
    public int measureOffset(@Nullable View where, float dp) {
        return DpUtils.measureOffset(this, where, dp);
    }

    public float getScale(@Nullable View where) {
        return DpUtils.getScale(this, where);
    }

    @Override
    public int getDpInt(@Nullable View where) {
        return DpUtils.getDpInt(where);
    }

    @Override
    @Px
    public int getGapPx(@Nullable View where) {
        return DpUtils.getGapPx(where);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // During a touch this reports true for any direction while the list can scroll either way,
        // so an enclosing container that checks horizontal scrollability before taking a drag
        // leaves the gesture to this view.
        if (touching) {
            return getRecyclerView().canScrollHorizontally(1) || getRecyclerView().canScrollHorizontally(-1);
        }
        return super.canScrollHorizontally(direction);
    }

    @Override
    public float getSizeFloat(@Nullable View where, float value) {
        return DpUtils.getSizeFloat(this, where, value);
    }

    @Override
    @Px
    public int toPx(@Nullable View where, float value) {
        return DpUtils.toPx(this, where, value);
    }

    @Override
    @Px
    public int toPxInt(@Nullable View where, int value) {
        return DpUtils.toPxInt(value, where);
    }

    @Override
    @Px
    public int getWidthDp(@Nullable View where) {
        return DpUtils.getWidthDp(this, where);
    }

    @Override
    public int toDp(@Nullable View where, int px) {
        return DpUtils.toDp(px, where);
    }

    @NonNull
    @Override
    public String formatDp(@Nullable View where, @Px int px) {
        return DpUtils.formatDp(px, where);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // The touch listener sees every event before normal dispatch, including events a child
        // later consumes.
        touchListener.onTouch(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Nullable
    @Override
    public Drawable getDrawable(@Nullable View where, int resId) {
        return DpUtils.getDrawable(resId, where);
    }

    @Nullable
    @Override
    public DisplayMetrics getMetrics(@Nullable View where) {
        return DpUtils.getMetrics(where);
    }

    public ViewGroup.MarginLayoutParams createMarginParams(@Nullable View where) {
        return DpUtils.createMarginParams(where);
    }

    @Override
    public void applySize(@NonNull View where, int widthDp, int heightDp) {
        DpUtils.applySize(this, where, widthDp, heightDp);
    }

    public void applyMarginParams(@NonNull View where, @NonNull ViewGroup.MarginLayoutParams params) {
        DpUtils.applyMarginParams(where, params);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies a margin that applyMargin could not set earlier; only left and right are used,
        // converted with toPx. If the params are still not margin params, the margin stays
        // pending.
        if (pendingMargin != null) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
                lp.leftMargin = toPx(this, pendingMargin.left);
                lp.rightMargin = toPx(this, pendingMargin.right);
                setLayoutParams(lp);
                pendingMargin = null;
            }
        }
    }

    public abstract RecyclerView getRecyclerView();

    public final void initialize(
        @NonNull SlotsTemplate result,
        @NonNull AdContent adContent,
        @NonNull SdkParams sdkParams,
        @NonNull SlotsSizeInfo sizeInfo,
        @NonNull AdCallbacks.Listener callbacks,
        @Nullable String filterMediaId
    ) {
        // The same slot list feeds padding, layout, adapter and both impression timers, so indexes
        // reported by the trackers refer to positions in it.
        List<AdSlot> slots = adContent.getSlots();
        contentRect = sizeInfo.insets;

        setCornerRadius(0f);
        float mainMediaCornerRadius = getResources().getDimension(R.dimen.gfp__ad__main_media_corner_radius);
        // This local holds the same insets as the contentRect field; setupPadding later replaces
        // the field with the inset after its ignore flags are applied.
        Rect contentRect = sizeInfo.insets;
        if (result == SlotsTemplate.FULL_SLIDE_HORIZONTAL_1_INDICATOR_ON_MEDIA) {
            applyMargin(contentRect);
        }
        // With a call_to_action asset only the top two corners are rounded; otherwise all four use
        // the main media radius.
        if (result == SlotsTemplate.AUTO_TRANSITION) {
            if (adContent.findAsset("call_to_action") != null) {
                setCornerRadius(mainMediaCornerRadius, mainMediaCornerRadius, 0f, 0f);
            } else {
                setCornerRadius(mainMediaCornerRadius, mainMediaCornerRadius, mainMediaCornerRadius, mainMediaCornerRadius);
            }
            applyMargin(contentRect);
        }

        // Decorations must be added before setupPadding, because padding sums the extra bottom
        // padding that SlotDecorator decorations report.
        addDecorations(result);
        setupPadding(result, sizeInfo, slots);

        slotLayout = createSlotLayout(result, slots);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        ViewTracker primaryTask = initializeRecyclerView(
            slotLayout,
            slots,
            sdkParams,
            sizeInfo,
            callbacks,
            filterMediaId
        );
        // When no slot has an unfired viewable or 1px impression, the tracker is neither started
        // nor stored.
        if (hasSlotNeedLegacyTimer(slots)) {
            primaryTask.start(false);
            this.primaryTask = primaryTask;
        }
        // Only decorators that report isVisibilityAware get onVisible and onInvisible calls,
        // through a separate tracker whose observer starts in the INITIAL state.
        List<SlotDecorator> slotDecorations = findSlotDecorations(getRecyclerView());
        List<SlotDecorator> needAsyncDecorations = slotDecorations.stream()
            .filter(SlotDecorator::isVisibilityAware)
            .collect(Collectors.toList());
        if (!needAsyncDecorations.isEmpty()) {
            if (needAsyncDecorations.stream().anyMatch(SlotDecorator::isVisibilityAware)) {
                RecyclerView recyclerView = getRecyclerView();
                VisibilityObserver observer = new VisibilityObserver(
                    (previous, current) -> dispatchVisibilityChange(needAsyncDecorations, previous, current),
                    1
                );
                observer.lastState = VisibilityState.INITIAL;
                RecyclerViewVisibilityTracker secondaryTask =
                    new RecyclerViewVisibilityTracker(recyclerView, DefaultVisibilityPolicy.INSTANCE);
                // Observers are added under the tracker's lock.
                synchronized (secondaryTask.lock) {
                    secondaryTask.observers.add(observer);
                }
                secondaryTask.start(false);
                this.secondaryTask = secondaryTask;
            }
        }
    }

    /**
     * Sends onVisible to every decorator when the new state is visible, otherwise onInvisible; the
     * previous state is ignored.
     */
    private static void dispatchVisibilityChange(
        List<SlotDecorator> decorators,
        VisibilityState previous,
        VisibilityState current
    ) {
        if (current.isVisible()) {
            for (SlotDecorator decorator : decorators) {
                decorator.onVisible();
            }
        } else {
            for (SlotDecorator decorator : decorators) {
                decorator.onInvisible();
            }
        }
    }

    /**
     * Overridable hook; the default builds a SlotLayout from this view, the template and the
     * slots.
     */
    public SlotLayout createSlotLayout(SlotsTemplate result, List<? extends AdSlot> slots) {
        return new SlotLayout(this, result, slots);
    }

    @NonNull
    public final ViewTracker initializeRecyclerView(
        SlotLayout slotLayout,
        List<? extends AdSlot> slots,
        SdkParams sdkParams,
        SlotsSizeInfo sizeInfo,
        AdCallbacks.Listener callbacks,
        String filterMediaId
    ) {
        SlotLayoutType decoration = slotLayout.getTemplate().layoutType;
        // Carousel layouts get TouchInterceptor so scrolling can be refused for drags that start
        // outside the list's padded content area; paged layouts also get a PageSnapper.
        if (decoration instanceof CarouselLayoutType) {
            getRecyclerView().addOnItemTouchListener(new TouchInterceptor());
        }
        if (decoration instanceof PagedLayoutType) {
            new PageSnapper().attachTo(getRecyclerView());
        }
        RecyclerView recyclerView = getRecyclerView();
        GridLayoutManager layoutManager = new SlotGridLayoutManager(
            Objects.requireNonNull(getContext()),
            slotLayout.getSpanCount(),
            slotLayout.getOrientation(),
            false
        );
        // Each position's span count comes from the slot layout, so slots can take different
        // widths within one grid row.
        layoutManager.setSpanSizeLookup(new BaseSpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return slotLayout.getSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        getRecyclerView().addItemDecoration(new SlotItemDecoration(slotLayout));
        // Orientation 1 is GridLayoutManager's vertical orientation; nested scrolling is turned
        // off for vertical lists.
        if (slotLayout.getOrientation() == 1) {
            getRecyclerView().setNestedScrollingEnabled(false);
        }

        // Both timers are sized by the slot count and receive SlotIndexes naming the slots they
        // report on.
        ViewTracker slotTracker = SlotTrackerHost.INSTANCE.createTracker(getRecyclerView(), new TrackerGroup(Arrays.asList(
            createViewableTimer(slots),
            createImpressionTimer(slots)
        )));
        SlotAdapter adapter = new SlotAdapter(sdkParams, sizeInfo, slotLayout, callbacks, filterMediaId);
        this.adapter = adapter;
        getRecyclerView().setAdapter(adapter);
        // The list is submitted after the adapter is attached; the returned tracker is not started
        // here, and initialize decides whether to start it.
        adapter.submitList((List) slots);
        return slotTracker;
    }

    /**
     * The adapter stays attached but gets an empty list; the trackers are released and nulled so a
     * second reset does nothing more. Item decorations on the RecyclerView are not removed here.
     */
    public final void reset() {
        SlotAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.submitList(null);
        }
        if (primaryTask != null) {
            primaryTask.release();
        }
        primaryTask = null;
        if (secondaryTask != null) {
            secondaryTask.release();
        }
        secondaryTask = null;
        slotLayout = null;
        contentRect = null;
        pendingMargin = null;
    }

    public final SlotAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(SlotAdapter adapter) {
        this.adapter = adapter;
    }

    public final SlotLayout getSlotLayout() {
        return slotLayout;
    }

    public final void setSlotLayout(SlotLayout slotLayout) {
        this.slotLayout = slotLayout;
    }

    public final boolean isScrollable() {
        return scrollable;
    }

    public final void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public final boolean isTouching() {
        return touching;
    }

    public final ViewTracker getPrimaryTask() {
        return primaryTask;
    }

    public final void setPrimaryTask(ViewTracker primaryTask) {
        this.primaryTask = primaryTask;
    }

    public final ViewTracker getSecondaryTask() {
        return secondaryTask;
    }

    public final void setSecondaryTask(ViewTracker secondaryTask) {
        this.secondaryTask = secondaryTask;
    }

    public final Rect getContentRect() {
        return contentRect;
    }

    public final void setContentRect(Rect contentRect) {
        this.contentRect = contentRect;
    }

    /**
     * Only left and right margins are set, converted from the rect with toPx.
     */
    public final void applyMargin(Rect margin) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
            lp.leftMargin = toPx(this, margin.left);
            lp.rightMargin = toPx(this, margin.right);
            setLayoutParams(lp);
        } else {
            // stores pending margin, because of unable to change margin
            // before invokes onAttachedToWindow
            pendingMargin = margin;
        }
    }

    /**
     * Gap layouts get a margin decoration using the layout's gap plus a spacing decoration; edge
     * layouts get one EdgeDecoration; other layout types add nothing.
     */
    public final void addDecorations(@NonNull SlotsTemplate result) {
        SlotLayoutType decoration = result.layoutType;
        List<RecyclerView.ItemDecoration> decorations = Collections.emptyList();
        if (decoration instanceof GapLayoutType) {
            GapLayoutType mediaDecoration = (GapLayoutType) decoration;
            decorations = Arrays.asList(
                new MarginDecoration(source, mediaDecoration.gap),
                new SpacingDecoration()
            );
        } else if (decoration instanceof EdgeLayoutType) {
            // mask 14 leaves the second, third and fourth arguments at their declared defaults
            decorations = Collections.singletonList(
                new EdgeDecoration(Objects.requireNonNull(getRecyclerView().getContext()), null, null, null, 14, null)
            );
        }
        for (RecyclerView.ItemDecoration decor : decorations) {
            getRecyclerView().addItemDecoration(decor);
        }
    }

    /**
     * Builds the RecyclerView padding from the size info insets. Each side is zeroed when the
     * layout type's padding rules ignore it, converted with toPx, and the bottom also gets the sum
     * of every SlotDecorator's extra bottom padding, added without conversion. Example: insets
     * (16, 8, 16, 8) with ignoreTop and one decorator reporting 24 give top 0 and bottom toPx(8) +
     * 24.
     */
    public final void setupPadding(@NonNull SlotsTemplate result, @NonNull SlotsSizeInfo sizeInfo, List<? extends AdSlot> adSlots) {
        SlotLayoutType decoration = result.layoutType;
        // With clipToPadding off, items still draw inside the padding while scrolling.
        getRecyclerView().setClipToPadding(false);

        PaddingRules decorPadding = decoration.getPaddingRules();
        Rect insets = sizeInfo.insets;
        Rect contentInset = new Rect();
        contentInset.left = decorPadding.ignoreLeft ? 0 : insets.left;
        contentInset.top = decorPadding.ignoreTop ? 0 : insets.top;
        contentInset.right = decorPadding.ignoreRight ? 0 : insets.right;
        contentInset.bottom = decorPadding.ignoreBottom ? 0 : insets.bottom;

        int decorationBottomRecalculated = 0;
        for (SlotDecorator decor : findSlotDecorations(getRecyclerView())) {
            decorationBottomRecalculated += decor.getExtraBottomPadding(getRecyclerView(), adSlots);
        }

        int left = toPx(this, contentInset.left);
        int top = toPx(this, contentInset.top);
        int right = toPx(this, contentInset.right);
        int bottom = toPx(this, contentInset.bottom);
        // Stores the inset before conversion; onMeasure passes it to the slot layout.
        contentRect = contentInset;
        getRecyclerView().setPadding(left, top, right, bottom + decorationBottomRecalculated);
    }

    /**
     * Returns true when any slot has at least one unfired viewable or 1px impression; an empty
     * slot list gives false.
     */
    private boolean hasSlotNeedLegacyTimer(@NonNull List<? extends AdSlot> slots) {
        for (AdSlot slot : slots) {
            List<ViewImpression> legacyImpressions = findViewableImpressions(slot, ViewableFilter.INSTANCE);
            if (legacyImpressions != null && !legacyImpressions.isEmpty()) {
                return true;
            }
            List<ViewImpression> viewImpressions = findImpressions(slot, ImpressionFilter.INSTANCE);
            if (viewImpressions != null && !viewImpressions.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Viewable timer: each report sends the unfired viewable impressions of the reported slots; it
     * differs from the impression timer only in its callback and numeric arguments.
     */
    public final ThrottledTask createViewableTimer(@NonNull List<? extends AdSlot> slots) {
        // mask 40 leaves the fourth and sixth arguments at their declared defaults
        return new ThrottledTask(
            (previous, current) -> dispatchViewableImpressions(slots, current),
            slots.size(),
            1000L,
            0,
            0.5,
            false,
            40,
            null
        );
    }

    /**
     * Impression timer: each report sends the unfired 1px impressions of the reported slots.
     */
    public final ThrottledTask createImpressionTimer(@NonNull List<? extends AdSlot> slots) {
        // mask 48 leaves the fifth and sixth arguments at their declared defaults
        return new ThrottledTask(
            (previous, current) -> dispatchImpressions(slots, current),
            slots.size(),
            0L,
            1,
            0.0,
            false,
            48,
            null
        );
    }

    /**
     * Each reported index selects a slot in the list given to the timer; a slot with no unfired
     * viewable impressions sends nothing.
     */
    private void dispatchViewableImpressions(List<? extends AdSlot> slots, SlotIndexes indexes) {
        for (int i : indexes.getIndices()) {
            AdSlot slot = slots.get(i);
            List<ViewImpression> impressions = findViewableImpressions(slot, ViewableDispatchFilter.INSTANCE);
            if (impressions != null && !impressions.isEmpty()) {
                ImpressionSender.send(impressions);
            }
        }
    }

    /**
     * Same flow as dispatchViewableImpressions, for the slot_impression_1px entries.
     */
    private void dispatchImpressions(List<? extends AdSlot> slots, SlotIndexes indexes) {
        for (int i : indexes.getIndices()) {
            AdSlot slot = slots.get(i);
            List<ViewImpression> impressions = findImpressions(slot, ImpressionDispatchFilter.INSTANCE);
            if (impressions != null && !impressions.isEmpty()) {
                ImpressionSender.send(impressions);
            }
        }
    }

    /**
     * Returns null when the slot has no slot_impression_1px info or that info has no impressions,
     * otherwise the matching entries, which can be empty; callers treat null and empty alike.
     */
    @Nullable
    public final List<ViewImpression> findImpressions(@NonNull AdSlot slot, @NonNull SingleArgFunction<? super ViewImpression, Boolean> filter) {
        ImpressionInfo impressionInfo = slot.getImpressionInfo("slot_impression_1px");
        if (impressionInfo != null) {
            Iterable<ViewImpression> impressions = impressionInfo.getImpressions();
            if (impressions != null) {
                List<ViewImpression> filtered = new ArrayList<>();
                for (ViewImpression impression : impressions) {
                    if (filter.invoke(impression)) {
                        filtered.add(impression);
                    }
                }
                return filtered;
            }
        }
        return null;
    }

    /**
     * Same as findImpressions but reads the slot_viewable_imp entry.
     */
    @Nullable
    public final List<ViewImpression> findViewableImpressions(@NonNull AdSlot slot, @NonNull SingleArgFunction<? super ViewImpression, Boolean> filter) {
        ImpressionInfo impressionInfo = slot.getImpressionInfo("slot_viewable_imp");
        if (impressionInfo != null) {
            Iterable<ViewImpression> impressions = impressionInfo.getImpressions();
            if (impressions != null) {
                List<ViewImpression> filtered = new ArrayList<>();
                for (ViewImpression impression : impressions) {
                    if (filter.invoke(impression)) {
                        filtered.add(impression);
                    }
                }
                return filtered;
            }
        }
        return null;
    }

    public final void refreshDecorations() {
        findSlotDecorations(getRecyclerView()).forEach(SlotDecorator::refresh);
    }

    /**
     * Returns the RecyclerView's SlotDecorator decorations in the order they were added; empty
     * when there are none.
     */
    public final List<SlotDecorator> findSlotDecorations(@NonNull RecyclerView rv) {
        List<RecyclerView.ItemDecoration> decorationList = new ArrayList<>();
        for (int i = 0, len = rv.getItemDecorationCount(); i < len; i++) {
            RecyclerView.ItemDecoration decor = rv.getItemDecorationAt(i);
            decorationList.add(decor);
        }
        List<SlotDecorator> slotDecorationList = new ArrayList<>();
        for (RecyclerView.ItemDecoration decor : decorationList) {
            if (!(decor instanceof SlotDecorator)) {
                continue;
            }
            SlotDecorator slotDecor = (SlotDecorator) decor;
            slotDecorationList.add(slotDecor);
        }
        return slotDecorationList;
    }

    public final class TouchInterceptor extends ItemTouchListenerAdapter {

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Only down, up and cancel change state; moves leave both fields as set on
            // ACTION_DOWN. Returning false never takes the gesture from the RecyclerView.
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    // A drag that starts in the padding makes scrollable false, so
                    // SlotGridLayoutManager refuses horizontal scrolling until the next
                    // ACTION_DOWN.
                    scrollable = checkTouchInside(rv, e);
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    touching = false;
                    break;
            }
            return false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stays -1 when there is no slot layout.
        int heightUnspecified = -1;

        int widthSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // AT_MOST and EXACTLY both take the spec size; UNSPECIFIED falls back to getWidthDp.
        // Height is kept only for EXACTLY and otherwise comes from the slot layout.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            widthSize = getWidthDp(this);
        }
        int heightSize = -1;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
        }

        // A provisional size is set before the slot layout runs; negative values are clamped to 0.
        setMeasuredDimension(widthSize < 0 ? 0 : widthSize, heightSize < 0 ? 0 : heightSize);

        if (slotLayout != null) {
            // Falls back to the template's default insets when initialize has not set a content
            // rect.
            Rect contentRect = this.contentRect != null ? this.contentRect : SlotsTemplate.DEFAULT_INSETS;
            heightUnspecified = slotLayout.measureHeight(
                getRecyclerView(),
                widthSize,
                MeasureSpec.getSize(heightMeasureSpec),
                contentRect
            );
            slotLayout.layoutItems(getRecyclerView(), widthSize, heightSize, heightUnspecified, contentRect);

            // Rebinds every item with the size_changed payload only when the width changed after
            // an earlier measurement. Example: first pass at 360 only stores 360; a later pass at
            // 400 notifies all items; another pass at 400 does nothing.
            boolean needMeasured = lastWidth != 0 && lastWidth != widthSize;
            lastWidth = widthSize;
            if (needMeasured) {
                int count = adapter != null ? adapter.getItemCount() : 0;
                if (count > 0) {
                    adapter.notifyItemRangeChanged(0, count, "size_changed");
                }
            }
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            // If this height spec not exactly, use the height measured by the slot layout.
            heightSize = heightUnspecified;
        }

        // The RecyclerView is measured to the same final size as this view.
        ViewLayoutKt.measureToSize(getRecyclerView(), widthSize, heightSize);

        setMeasuredDimension(widthSize, heightSize);
    }

    public final void setTouching(boolean touching) {
        this.touching = touching;
    }

    /**
     * Tests the touch point, truncated to ints, against the view's area inside its padding.
     * Example: width 360 with 16 px padding on each side gives x from 16 to 343 inside, so a touch
     * at x = 10 is outside.
     */
    public final boolean checkTouchInside(View view, MotionEvent event) {
        return new Rect(
            view.getPaddingLeft(),
            view.getPaddingTop(),
            view.getWidth() - view.getPaddingRight(),
            view.getHeight() - view.getPaddingBottom()
        ).contains((int) event.getX(), (int) event.getY());
    }

    /**
     * Grid layout manager that uses this view's touch state and the slot layout's precomputed item
     * sizes.
     */
    public final class SlotGridLayoutManager extends GridLayoutManager {

        public SlotGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);

        }

        /**
         * During a touch the answer is scrollable, set by TouchInterceptor; otherwise the grid's
         * own answer.
         */
        @Override
        public boolean canScrollHorizontally() {
            if (touching) {
                return scrollable;
            }
            return super.canScrollHorizontally();
        }

        @Override
        public void measureChildWithMargins(@NonNull View child, int widthUsed, int heightUsed) {
            // When the slot layout has a size for the child's position, the child is measured
            // exactly to it with fractions truncated, so a 120.7 width becomes 120; otherwise the
            // grid's normal measurement runs.
            int position = getPosition(child);
            SlotLayout layout =  getSlotLayout();
            List<SizeF> slotLayouteSizes =  layout != null ? layout.getItemSizes() : null;
            SizeF childSize = slotLayouteSizes != null
                ? CollectionLookup.getOrNull(position, slotLayouteSizes) : null;
            if (childSize != null) {
                ViewLayoutKt.measureExact(child,
                    (int) childSize.getWidth(), (int) childSize.getHeight());
                return;
            }
            super.measureChildWithMargins(child, widthUsed, heightUsed);
        }
    }


}
