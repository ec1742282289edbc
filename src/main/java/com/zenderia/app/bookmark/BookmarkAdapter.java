/*
 * Shows a flat list as rows of columnCount cells, so RecyclerView sees ceil(items / columnCount)
 * rows, each a LinearLayout with one inflated cell per column. Binding turns row and column into a
 * flat index and tags the cell with it for BookmarkTouchListener. It passes filled cells to the
 * subclass's bindCell and hides and disables trailing empty cells. setItems swaps the list and
 * posts the refresh to the main thread.
 */
package com.zenderia.app.bookmark;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * RecyclerView 어댑터 구현
 *
 */
public abstract class BookmarkAdapter<T> extends RecyclerView.Adapter<BookmarkViewHolder>
		implements Handler.Callback {

	private final int columnCount;
	/**
	 * Uses the main looper, so the notifyDataSetChanged in handleMessage runs on the UI thread
	 * wherever setItems is called from.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper(), this);

	private List<T> items;

	public BookmarkAdapter(final int columnCount) {
		this.columnCount = columnCount;
	}

	@Override
	public void onBindViewHolder(@NonNull final BookmarkViewHolder holder, final int row) {
		final ViewGroup group = (ViewGroup) holder.itemView;
		// With 3 columns and 7 items, row 2 covers indexes 6 to 8; only index 6 is bound, and the
		// other two cells become invisible and disabled.
		final int indexBase = row * columnCount;
		final int itemCount = countItems();

		for (int i = 0; i < columnCount; ++i) {
			final View rowView = group.getChildAt(i);

			final int index = (indexBase + i);
			// Set even on empty cells; BookmarkTouchListener reads it to map a tap to an item and
			// skips disabled cells.
			rowView.setTag(R.id.gallery_index, index);

			final boolean hasItem = index < itemCount;
			final int visibility = (hasItem ? View.VISIBLE : View.INVISIBLE);

			rowView.setEnabled(hasItem);
			holder.getRowView(i).setVisibility(visibility);

			if (!hasItem) {
				continue;
			}

			rowView.setOnLongClickListener(v -> BookmarkAdapter.this.handleItemLongClick(index, v));

			bindCell(i, row, index, holder.getTitleView(i), holder.getArrowView(i), rowView, holder.getIconView(i));
		}
	}

	@NonNull
	@Override
	public BookmarkViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		final LinearLayout root = new LinearLayout(parent.getContext());

		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		root.setOrientation(LinearLayout.VERTICAL);

		for (int i = 0; i < columnCount; ++i) {
			root.addView(inflater.inflate(R.layout.item_bookmark_cell, parent, false));
		}

		return new BookmarkViewHolder(root);
	}

	public void setItems(final List<T> items) {
		this.items = items;

		handler.sendEmptyMessage(0);
	}

	public T getItem(final int index) {
		return items.get(index);
	}

	@Override
	public int getItemCount() {
		// Rounds a partial last row up: 7 items over 3 columns gives 3 rows, and no items gives 0.
		return (int) Math.ceil((1.0f * this.countItems()) / columnCount);
	}

	@Override
	public int getItemViewType(int row) {
		return columnCount;
	}

	@Override
	public boolean handleMessage(@NotNull Message msg) {
		notifyDataSetChanged();

		return true;
	}

	private int countItems() {
		try {
			if (items == null) {
				return 0;
			}

			return items.size();
		} catch (final Exception ignored) {
			return 0;
		}
	}

	private boolean handleItemLongClick(final int index, final View view) {
		this.onItemLongClick(index);
		return true;
	}

	protected abstract void onItemLongClick(final int index);

	protected abstract void bindCell(final int column, final int row, final int index,
	                                 final TextView titleView, final ImageView arrowView,
	                                 final View rowView, final View iconView);
}
