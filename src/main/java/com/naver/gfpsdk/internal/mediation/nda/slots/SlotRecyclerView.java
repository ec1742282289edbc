/*
 * Exposes the slots held by this RecyclerView's item decorations to accessibility services as
 * virtual views. buildAdItems walks every item decoration in order, takes the slots of those that
 * are SlotDecorator instances, and gives each slot an integer id built from its decoration
 * position and its slot position. The inner AccessibilityHelper is installed as the accessibility
 * delegate in the constructor. It rebuilds that list on every query to hit-test points against
 * slot bounds, to report ids, and to pass actions and node filling to the matching Slot.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.gfpsdk.internal.mediation.nda.Slot;
import com.naver.gfpsdk.internal.mediation.nda.SlotDecorator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AdItem;
import unnamed.CollectionsKt;
import unnamed.EmptyList;
import unnamed.ExploreByTouchHelper;
import unnamed.IntIterator;
import unnamed.IntRange;
import unnamed.MapsKt;
import unnamed.MutableCollectionsKt;
import unnamed.NodeInfo;
import unnamed.RangeUtils;
import unnamed.ViewVisibilityUtils;

public final class SlotRecyclerView extends RecyclerView {

    public static final Companion Companion = new Companion();

    /**
     * Spacing between decoration ids. Slot 3 of decoration 2 gets 2 * 10000 + 3 = 20003. Ids stay
     * distinct only while each decoration holds fewer than 10,000 slots: slot 10000 of decoration
     * 0 would share id 10000 with slot 0 of decoration 1.
     */
    public static final int ITEM_ID_STRIDE = 10_000;

    /**
     * Field initializers run after the RecyclerView super constructor returns but before the
     * constructor body, so the helper exists by the time it is installed as delegate.
     */
    public final AccessibilityHelper accessibilityHelper = new AccessibilityHelper();

    public SlotRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlotRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlotRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewVisibilityUtils.setAccessibilityDelegate(this, accessibilityHelper);
    }

    @NonNull
    public static List<AdItem> getAdItems(SlotRecyclerView slotRecyclerView) {
        return slotRecyclerView.buildAdItems();
    }

    @NonNull
    public List<AdItem> buildAdItems() {
        final IntRange decorationIndices = RangeUtils.until(0, getItemDecorationCount());
        final ArrayList<SlotDecorator> slotDecorations =
            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(decorationIndices, 10));
        final Iterator iterator = decorationIndices.iterator();
        while (true) {
            final IntIterator indexIterator = (IntIterator) iterator;
            if (!indexIterator.hasNext) {
                break;
            }
            final ItemDecoration itemDecoration = getItemDecorationAt(indexIterator.nextInt());
            // Decorations that are not SlotDecorator are kept as null, so each list position still
            // equals the decoration's index, which the id calculation relies on.
            slotDecorations.add(itemDecoration instanceof SlotDecorator ? (SlotDecorator) itemDecoration : null);
        }

        final List<AdItem> adItems = new ArrayList<>();

        int groupIndex = 0;
        for (final SlotDecorator slotDecoration : slotDecorations) {
            final int index = groupIndex++;
            final Iterable slots = slotDecoration != null ? slotDecoration.getSlots() : null;

            final Iterable<AdItem> groupItems;
            // A null entry adds no items but still advances groupIndex, so later decorations keep
            // their positional ids.
            if (slots != null) {
                final ArrayList<AdItem> indexedItems =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(slots, 10));
                int itemIndex = 0;
                for (final Object item : slots) {
                    // Virtual view id: decoration index * ITEM_ID_STRIDE + slot index within the decoration.
                    final int initialValue = ITEM_ID_STRIDE * index;
                    indexedItems.add(new AdItem(initialValue + itemIndex, (Slot) item));
                    itemIndex++;
                }
                groupItems = indexedItems;
            } else {
                groupItems = EmptyList.INSTANCE;
            }

            MutableCollectionsKt.addAll(adItems, groupItems);
        }
        // A new list is built on every call, so ids shift if decorations are added, removed or
        // reordered between calls.
        return adItems;
    }

    @Override
    public boolean dispatchHoverEvent(@NonNull final MotionEvent motionEvent) {
        // The helper sees the hover first, and super handles it only when the helper does not
        // consume it.
        return accessibilityHelper.dispatchHoverEvent(motionEvent) || super.dispatchHoverEvent(motionEvent);
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull final KeyEvent event) {
        return accessibilityHelper.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void onFocusChanged(
        final boolean gainFocus,
        final int direction,
        @Nullable final Rect previouslyFocusedRect
    ) {
        // Default focus handling runs first, then the helper is told of the change.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        accessibilityHelper.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @NonNull
    public AccessibilityHelper getAccessibilityHelper() {
        return accessibilityHelper;
    }

    public static final class Companion {

        public Companion() {
        }
    }

    public final class AccessibilityHelper extends ExploreByTouchHelper {

        public AccessibilityHelper() {
            super(SlotRecyclerView.this);
        }

        @Override
        public int getVirtualViewAt(float x, float y) {
            // Slots are checked in id order and the first whose bounds contain the point wins, so
            // with overlapping bounds the earlier decoration or slot is chosen.
            for (final AdItem adItem : getAdItems(SlotRecyclerView.this)) {
                if (((Slot) adItem.slot).getBounds().contains(x, y)) {
                    return ((Number) adItem.id).intValue();
                }
            }

            // Returned when no slot contains the point.
            return Integer.MIN_VALUE;
        }

        @Override
        public void getVisibleVirtualViews(@NonNull final List<Integer> virtualViewIds) {
            final List<AdItem> adItems = getAdItems(SlotRecyclerView.this);
            final ArrayList<Integer> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adItems, 10));
            for (final AdItem adItem : adItems) {
                ids.add(((Number) adItem.id).intValue());
            }
            // Appends every slot id, with no filtering by bounds.
            MutableCollectionsKt.addAll(virtualViewIds, ids);
        }

        @Override
        public boolean onPerformActionForVirtualView(
            int virtualViewId,
            int action,
            @Nullable Bundle arguments
        ) {
            // Builds a map keyed by id and looks up the requested id. Ids not in the current list
            // give null, and the action then reports false.
            final Slot slot = (Slot) MapsKt.toMap(getAdItems(SlotRecyclerView.this)).get(virtualViewId);
            return slot != null ? slot.performAccessibilityAction(action, arguments) : false;
        }

        @Override
        public void onPopulateNodeForVirtualView(int virtualViewId, @NonNull NodeInfo node) {
            final Slot slot = (Slot) MapsKt.toMap(getAdItems(SlotRecyclerView.this)).get(virtualViewId);
            if (slot != null) slot.populateNodeInfo(node);
        }
    }
}
