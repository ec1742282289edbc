// Stand-in for the stickyheadergrid library's adapter (no registry serves it): a RecyclerView adapter
// whose list is sections, each a header row followed by its item rows.
package com.codewaves.stickyheadergrid;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays sections out as one flat list, each a header row followed by its item rows, and finds a
 * position's section by summing those row counts. With sections of 2 and 3 items, header 0 sits at
 * 0 with items at 1–2, header 1 at 3 with items at 4–6, seven rows in all. A view type keeps the
 * subclass's type shifted left 8 bits, with the low bit set for item rows, so onCreateViewHolder
 * can split it back.
 */
public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<StickyHeaderGridAdapter.ViewHolder> {
    static final int TYPE_HEADER = 0;
    static final int TYPE_ITEM = 1;
    private static final int TYPE_SHIFT = 8;

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public int getSectionHeaderViewType(int section) {
        return 0;
    }

    public int getSectionItemViewType(int section, int offset) {
        return 0;
    }

    public boolean isSectionHeaderSticky(int section) {
        return true;
    }

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int offset);

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    /** The section that the adapter position lies in, or -1 past the end. */
    public int getAdapterPositionSection(int position) {
        int start = 0;
        for (int section = 0, count = getSectionCount(); section < count; section++) {
            start += 1 + getSectionItemCount(section);
            if (position < start) {
                return section;
            }
        }
        return -1;
    }

    /** The item offset of the adapter position inside its section; -1 for the section's header. */
    public int getItemSectionOffset(int section, int position) {
        return position - sectionStart(section) - 1;
    }

    /** The adapter position of the section's header row. */
    public int getSectionHeaderPosition(int section) {
        return sectionStart(section);
    }

    public void notifySectionHeaderChanged(int section) {
        notifyItemChanged(sectionStart(section));
    }

    public void notifySectionItemChanged(int section, int offset) {
        notifyItemChanged(sectionStart(section) + 1 + offset);
    }

    /** Called after the section gained the rows. */
    public void notifySectionItemRangeInserted(int section, int offset, int count) {
        notifyItemRangeInserted(sectionStart(section) + 1 + offset, count);
    }

    /** Called after the section lost the rows. */
    public void notifySectionItemRangeRemoved(int section, int offset, int count) {
        notifyItemRangeRemoved(sectionStart(section) + 1 + offset, count);
    }

    boolean isHeader(int position) {
        int section = getAdapterPositionSection(position);
        return section >= 0 && getItemSectionOffset(section, position) < 0;
    }

    private int sectionStart(int section) {
        int start = 0;
        for (int i = 0; i < section; i++) {
            start += 1 + getSectionItemCount(i);
        }
        return start;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0, sections = getSectionCount(); section < sections; section++) {
            count += 1 + getSectionItemCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int section = getAdapterPositionSection(position);
        int offset = getItemSectionOffset(section, position);
        return offset < 0
                ? (getSectionHeaderViewType(section) << TYPE_SHIFT) | TYPE_HEADER
                : (getSectionItemViewType(section, offset) << TYPE_SHIFT) | TYPE_ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int type = viewType >> TYPE_SHIFT;
        return (viewType & TYPE_ITEM) == TYPE_ITEM ? onCreateItemViewHolder(parent, type) : onCreateHeaderViewHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int section = getAdapterPositionSection(position);
        int offset = getItemSectionOffset(section, position);
        if (offset < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, section, offset);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
