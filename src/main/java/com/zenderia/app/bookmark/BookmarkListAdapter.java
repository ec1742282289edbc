/*
 * Binds bookmark entries into the bookmark grid, with the column count read once from AppSettings
 * at construction and no long-click action.
 */
package com.zenderia.app.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.realm.BookmarkEntry;
import com.zenderia.app.type.GalleryType;
import com.zenderia.app.util.AppSettings;

/**
 *
 * 즐겨찾기 갤러리 목록
 */
public final class BookmarkListAdapter extends BookmarkAdapter<BookmarkEntry> {

	public BookmarkListAdapter() {
		super(AppSettings.INSTANCE.getColumnCount());
	}

	@Override
	protected void onItemLongClick(final int position) {
		// 구현 없음
	}

	@Override
	protected void bindCell(final int column, final int row, final int index,
	                        final TextView titleView, final ImageView arrowView,
	                        final View rowView, final View iconView) {

		// Only called for indexes below the item count; a null entry returns early and leaves the
		// cell's views as they were.
		final BookmarkEntry entry = this.getItem(index);
		if (entry == null) {
			return;
		}

		titleView.setText(entry.getTitle());

		final int type = entry.getType();

		// The arrow is hidden for MAJOR and shown for every other type; MINOR, MINI and PERSON
		// each get their own image, while other types keep the image already on the view.
		if (entry.getType() == GalleryType.MAJOR.getValue()) {
			arrowView.setVisibility(View.GONE);
		} else {
			arrowView.setVisibility(View.VISIBLE);
		}

		if (type == GalleryType.MINOR.getValue()) {
			arrowView.setImageResource(R.drawable.ic_subtitles_black_24px_1);
		} else if (type == GalleryType.MINI.getValue()) {
			arrowView.setImageResource(R.drawable.ic_sort_black_24dp);
		} else if (type == GalleryType.PERSON.getValue()) {
			arrowView.setImageResource(R.drawable.ic_local_library_black_24dp);
		}

		iconView.setVisibility(View.GONE);
	}
}
