/*
 * A horizontal tab strip: it inflates a layout holding a RecyclerView, installs a DcconTabAdapter
 * whose click callback is selectTab, and keeps the selected tab centered. selectTab is the single
 * path for both taps and programmatic selection: it updates the adapter's selection, scrolls, and
 * forwards the position to the listener's panel. The selection is stored only in the adapter,
 * which getCurrentPosition reads back. scrollHelper receives every touch while enableHelper is
 * true; it is attached when the view is attached and released when it is detached. Detaching also
 * clears the listener, so it has to be set again after reattachment.
 */
package com.zenderia.app.view.dccon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.android.R;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AdLogger;
import unnamed.BaseItemAnimator;
import unnamed.DcconTabAdapter;
import unnamed.DcconTabItemDecoration;
import unnamed.DisplayUtils;
import unnamed.ErrorUtils;
import unnamed.MethodReference;
import unnamed.OnDcconTabSelectedListener;
import unnamed.TouchScrollHelper;
import unnamed.ViewDcconRecyclerTabBinding;

public final class DcconRecyclerTabLayout extends LinearLayout {

    @NotNull
    private final TouchScrollHelper scrollHelper;

    @NotNull
    private final ViewDcconRecyclerTabBinding tabListHolder;
    /**
     * The constructor sets this to true. It is checked on each touch and at attach time, so
     * turning it off after attach stops touch forwarding but does not release the helper.
     */
    private boolean enableHelper;

    @Nullable
    private OnDcconTabSelectedListener tabSelectedListener;

    public DcconRecyclerTabLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    public DcconRecyclerTabLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Does nothing when there is no DcconTabAdapter or the position is outside 0 until the item
     * count.
     */
    public final void selectTab(int position) {
        RecyclerView recyclerView = this.tabListHolder.tabList;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        DcconTabAdapter tabAdapter = adapter instanceof DcconTabAdapter ? (DcconTabAdapter) adapter : null;
        if (tabAdapter != null && position >= 0 && position < tabAdapter.getItemCount()) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // This cast holds because the constructor installs a NonPredictiveLayoutManager; any
            // other layout manager set later would make it throw.
            LinearLayoutManager linearLayoutManager = (NonPredictiveLayoutManager) layoutManager;
            // While adapter updates are pending, view positions may be stale, so the lookup is
            // skipped and the offset scroll below is used instead.
            View selectedView = recyclerView.hasPendingAdapterUpdates() ? null : linearLayoutManager.findViewByPosition(position);
            tabAdapter.setSelectedPosition(position);
            recyclerView.stopScroll();
            // Width of the content area, without padding.
            int width = (recyclerView.getWidth() - recyclerView.getPaddingLeft()) - recyclerView.getPaddingRight();
            // For example, with a content width of 300 and paddingLeft 0, a tab at left 400 and
            // width 100 has its center at 450, so it scrolls 300 px over 180 ms.
            if (selectedView != null) {
                // Scroll so that the selected tab ends up centered in the list
                recyclerView.smoothScrollBy((selectedView.getLeft() + (selectedView.getWidth() / 2)) - ((width / 2) + recyclerView.getPaddingLeft()), 0, null, 180);
            } else {
                // Without a laid-out view, it puts the tab's start where a 40dp-wide tab would be
                // centered. For example, 300 px of width with 40dp = 120 px gives an offset of 90;
                // a list narrower than 40dp gets 0.
                int offset = (width - DisplayUtils.dpToPx(40)) / 2;
                if (offset < 0) {
                    offset = 0;
                }
                linearLayoutManager.scrollToPositionWithOffset(position, offset);
            }
            recyclerView.invalidate();
            // The listener must be a DcconTabSelectionHandler; the position goes to its panel's
            // selectPage.
            OnDcconTabSelectedListener listener = this.tabSelectedListener;
            if (listener != null) {
                ((DcconTabSelectionHandler) listener).panel.selectPage(position);
            }
        }
    }

    @Override // android.view.ViewGroup
    public final boolean dispatchTouchEvent(@NonNull MotionEvent motionEvent) {
        // The helper sees every event before the children do, including events they later consume.
        if (this.enableHelper) {
            this.scrollHelper.handleTouchEvent(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public final int getCurrentPosition() {
        RecyclerView.Adapter adapter = this.tabListHolder.tabList.getAdapter();
        DcconTabAdapter tabAdapter = adapter instanceof DcconTabAdapter ? (DcconTabAdapter) adapter : null;
        if (tabAdapter != null) {
            return tabAdapter.getSelectedPosition();
        }
        // Returns -1 when no DcconTabAdapter is installed.
        return -1;
    }

    public final boolean getEnableHelper() {
        return this.enableHelper;
    }

    @Nullable
    public final OnDcconTabSelectedListener getOnTabSelectedListener() {
        return this.tabSelectedListener;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.enableHelper) {
            this.scrollHelper.attach(this);
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The helper is released even when enableHelper is false. The listener is dropped here, so
        // a reattached view notifies no one until a new listener is set.
        this.scrollHelper.release(false);
        this.tabSelectedListener = null;
    }

    public final void setEnableHelper(boolean enableHelper) {
        this.enableHelper = enableHelper;
    }

    public final void setOnTabSelectedListener(@Nullable OnDcconTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    /**
     * The new list is passed to the adapter; without a DcconTabAdapter the call is ignored.
     */
    public final void setTabs(@NonNull List newTabs) {
        RecyclerView.Adapter adapter = this.tabListHolder.tabList.getAdapter();
        DcconTabAdapter tabAdapter = adapter instanceof DcconTabAdapter ? (DcconTabAdapter) adapter : null;
        if (tabAdapter != null) {
            tabAdapter.submitTabs(newTabs);
        }
    }

    public DcconRecyclerTabLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.scrollHelper = new TouchScrollHelper();
        // The layout is inflated without attaching and then added explicitly as this view's only
        // child.
        ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.view_dccon_recycler_tab, this, false);
        addView(constraintLayout);
        View tabListView = AdLogger.findChildViewById(R.id.tab_list, constraintLayout);
        if (tabListView == null) {
            ErrorUtils.raise("Missing required view with ID: ".concat(constraintLayout.getResources().getResourceName(R.id.tab_list)));
            // If raise returns, throw null still raises a NullPointerException, so construction
            // never goes on without the tab list.
            throw null;
        }
        this.tabListHolder = new ViewDcconRecyclerTabBinding((RecyclerView) tabListView);
        this.enableHelper = true;
        RecyclerView recyclerView = this.tabListHolder.tabList;
        // Orientation 0 is horizontal, not reversed.
        recyclerView.setLayoutManager(new NonPredictiveLayoutManager(context, 0, false));
        // A bound reference to selectTab, so adapter taps take the same path as programmatic
        // selection.
        MethodReference onTabClick = new MethodReference(1, this, DcconRecyclerTabLayout.class, "selectTab", "selectTab(I)V", 0, 8);
        BaseItemAnimator itemAnimatorBase = null;
        recyclerView.setAdapter(new DcconTabAdapter(onTabClick));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof BaseItemAnimator) {
            itemAnimatorBase = (BaseItemAnimator) itemAnimator;
        }
        if (itemAnimatorBase != null) {
            // Turns off change animations, so updating a tab's selection state does not animate
            // the item.
            itemAnimatorBase.supportsChangeAnimations = false;
        }
        recyclerView.addItemDecoration(new DcconTabItemDecoration(context));
    }
}
