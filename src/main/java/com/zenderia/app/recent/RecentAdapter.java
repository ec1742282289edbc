/*
 * Shows recent searches in a sticky-header grid that has a single section. setItems copies up to
 * MAX_SHOWN entries into that section, and the header slot shows either a title (no data) or a
 * delete-all icon (data present). Tapping an item's container deletes that one RecentSearch from
 * Realm by key, using the section and position tags stored when it was bound. Confirming the
 * icon's dialog deletes every RecentSearch whose type equals this adapter's type. Neither deletion
 * changes the in-memory list, which changes only through setItems; notifyItemClicked maps an
 * adapter position back to an entry for the weakly held listener.
 */
package com.zenderia.app.recent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.R;
import com.zenderia.app.perform.DialogFactory;
import com.zenderia.app.realm.RecentSearch;
import com.zenderia.app.util.ToastUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class RecentAdapter extends StickyHeaderGridAdapter {
    /**
     * Header view types: 0 inflates the title header and 1 the delete-all icon, as picked by
     * getSectionHeaderViewType.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * Upper bound on the entries setItems copies into the section, so a list of 45 shows only the
     * first 30.
     */
    public static final int MAX_SHOWN = 30;

    public interface OnRecentClickListener {
        void onRecentClicked(RecentSearch item);
    }

    private final int type;
    /**
     * Held weakly so the adapter does not keep the listener alive; once it is collected, clicks
     * are dropped without notice.
     */
    private final WeakReference<OnRecentClickListener> listenerRef;

    /**
     * Holds no list until setItems receives data, then exactly one section of at most MAX_SHOWN
     * entries.
     */
    private List<List<RecentSearch>> sections = new ArrayList<>();

    public RecentAdapter(int type, OnRecentClickListener listener) {
        this.type = type;
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public int getSectionCount() {
        // The base class always sees one section, even while sections is empty;
        // getSectionItemCount then reports zero items for it.
        return 1;
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        // Empty data gives VIEW_TYPE_HEADER (the title text), and any data gives VIEW_TYPE_ITEM
        // (the delete-all icon).
        return sections.size() == 0 ? 0 : 1;
    }

    @Override
    public int getSectionItemCount(int section) {
        // Guards sections.get below, which would throw on an empty list, since the section count
        // is fixed at one.
        if (sections.size() == 0) {
            return 0;
        }
        List<RecentSearch> sec = sections.get(section);
        return sec != null ? sec.size() : 0;
    }

    /**
     * Nothing to bind here: the title header gets its text at creation, and the icon header has no
     * per-position data.
     */
    @Override
    public void onBindHeaderViewHolder(StickyHeaderGridAdapter.HeaderViewHolder holder, int position) {

    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int section, int position) {
        // Stores section and position on the clickable container so removeRecent can find the
        // entry again. Tags are rewritten on each bind, so a recycled view points at its current
        // entry.
        if (holder instanceof RecentHeaderHolder) {
            RecentHeaderHolder headerHolder = (RecentHeaderHolder) holder;
            RecentSearch item = sections.get(section).get(position);
            headerHolder.getTitle().setText(item.getText());
            headerHolder.getContainer().setTag(R.id.vh_pos_section, section);
            headerHolder.getContainer().setTag(R.id.vh_pos_item, position);
        }
    }

    @Override
    public StickyHeaderGridAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_HEADER: {
                View view = inflater.inflate(R.layout.list_item_header, parent, false);
                HeaderViewHolder holder = new HeaderViewHolder(view);
                holder.textView.setText(view.getContext().getString(R.string.recent_header));
                return holder;
            }
            case VIEW_TYPE_ITEM: {
                View view = inflater.inflate(R.layout.gallery_item_recent_icon, parent, false);
                RecentIconHolder holder = new RecentIconHolder(view);
                // Tapping the icon asks for confirmation before clearing all entries of this
                // adapter's type.
                holder.getIcon().setOnClickListener(v -> onDeleteClick(v));
                return holder;
            }
            default:
                return null;
        }
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item_recent_header, parent, false);
        RecentHeaderHolder holder = new RecentHeaderHolder(view);
        // A tap on the container deletes the entry. Selection is reported separately, through
        // notifyItemClicked.
        holder.getContainer().setOnClickListener(v -> removeRecent(v));
        return holder;
    }

    public void onDeleteClick(View view) {
        // The view's context must unwrap to an AppCompatActivity to host the dialog. Only a true
        // answer passes the filter, and a stream error shows a generic toast.
        DialogFactory.create((AppCompatActivity) ToastUtils.unwrapViewContext(view))
                .content(sink -> {
                    sink.message(R.string.recent_delete);
                    return kotlin.Unit.INSTANCE;
                })
                .positive(android.R.string.ok)
                .negative(android.R.string.cancel)
                .show()
                .filter(b -> b)
                .subscribe(this::deleteByType,
                            error -> {
                                showError(view, error);
                            });
    }

    private static void showError(View view, Throwable throwable) {
        // Every failure shows the same generic message, whatever the throwable is.
        ToastUtils.showToast(ToastUtils.unwrapViewContext(view), R.string.error_generic_10);
    }

    /**
     * Runs only after confirmation, so the Boolean is always true here because of the filter in
     * onDeleteClick.
     */
    private void deleteByType(Boolean result) {
        // try-with-resources closes the Realm instance opened for this call, after both the query
        // and the delete transaction. Failures are logged and not rethrown.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<RecentSearch> results = realm.where(RecentSearch.class)
                    .equalTo("type", type)
                    .findAll();

            realm.executeTransaction(r -> {
               results.deleteAllFromRealm();
            });
        } catch (Exception e) { Timber.e(e); }
    }

    private void removeRecent(View view) {
        // The tags come from onBindItemViewHolder; a view without them is ignored.
        Integer section = (Integer) view.getTag(R.id.vh_pos_section);
        Integer position = (Integer) view.getTag(R.id.vh_pos_item);
        if (section != null && position != null) {
            RecentSearch recent = null;
            // Tags left stale after setItems shrinks the list would throw an index error here.
            // That error is swallowed, and the tap does nothing.
            try {
                recent = sections.get(section).get(position);
            } catch (Exception ignore) { }
            if (recent == null) {
                return;
            }
            String key = recent.getKey();
            try (Realm realm = Realm.getDefaultInstance()) {
                // Deletes only the first RecentSearch with this key. If the key is already gone,
                // nothing happens.
                RecentSearch foundOne = realm.where(RecentSearch.class)
                        .equalTo("key", key)
                        .findFirst();

                if (foundOne != null) {
                    realm.executeTransaction(r -> {
                        foundOne.deleteFromRealm();
                    });
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    public void notifyItemClicked(int index) {
        int adjusted = index;
        try {
            // Converts the adapter position into a section and an in-section offset through
            // base-class helpers. A position that maps to no entry throws and is only logged, so
            // the listener is not called.
            int section = getAdapterPositionSection(adjusted);
            int position = getItemSectionOffset(section, index);

            RecentSearch recent = sections.get(section).get(position);
            OnRecentClickListener listener = listenerRef.get();
            if (listener != null) {
                listener.onRecentClicked(recent);
            }
        } catch (Exception e) { Timber.e(e); }
    }

    public void setItems(List<RecentSearch> recent) {
        // Null or empty input clears the section, so the header switches back to the title view.
        if (recent == null || recent.isEmpty()) {
            sections.clear();
            notifyAllSectionsDataSetChanged();
            return;
        }

        // Builds a fresh list instead of editing sections in place. For example, 12 entries give
        // one section of 12, and 45 give one section of the first 30.
        List<List<RecentSearch>> adjusted = new ArrayList<>();

        List<RecentSearch> section = new ArrayList<>();
        int maxSize = Math.min(MAX_SHOWN, recent.size());
        for (int i = 0; i < maxSize; i++) {
            section.add(recent.get(i));
        }
        adjusted.add(section);

        sections = adjusted;

        notifyAllSectionsDataSetChanged();
    }

    /**
     * Holder for the title header; its text view is looked up once, at creation.
     */
    private static final class HeaderViewHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
        TextView textView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.list_item_header_text);
        }
    }
}
