/*
 * Caches, for each cell of a bookmark row, the cell group and its icon, title and arrow views for
 * lookup by column index.
 */
package com.zenderia.app.bookmark;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 즐겨찾기 셀 홀더
 *
 */
public final class BookmarkViewHolder extends RecyclerView.ViewHolder {

	private final TextView[] titleViews;

	private final ViewGroup[] rowViews;
	private final ImageView[] arrowViews;
	private final ImageView[] iconViews;

	public BookmarkViewHolder(final View itemView) {
		super(itemView);

		// Expects each cell to hold icon, title and arrow at child positions 0, 1 and 2; any other
		// order or type fails here with a ClassCastException.
		final ViewGroup group = (ViewGroup) itemView;
		final int count = group.getChildCount();

		this.titleViews = new TextView[count];
		this.rowViews = new ViewGroup[count];
		this.arrowViews = new ImageView[count];
		this.iconViews = new ImageView[count];

		for (int i = 0; i < count; ++i) {
			rowViews[i] = (ViewGroup) group.getChildAt(i);
			iconViews[i] = (ImageView) rowViews[i].getChildAt(0);
			titleViews[i] = (TextView) rowViews[i].getChildAt(1);
			arrowViews[i] = (ImageView) rowViews[i].getChildAt(2);
		}
	}

	/**
	 * The index is the column within the row; values outside the cell count throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public ImageView getArrowView(int index) {
		return arrowViews[index];
	}

	public ImageView getIconView(int index) {
		return iconViews[index];
	}

	public TextView getTitleView(int index) {
		return titleViews[index];
	}

	public ViewGroup getRowView(int index) {
		return rowViews[index];
	}
}
