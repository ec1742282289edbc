/*
 * Turns single taps on the bookmark list into content or action clicks without consuming the
 * touch. A completed tap is matched to the row under it, then by vertical position to one of that
 * row's enabled cells. The cell's index tag picks the item, and the horizontal position picks the
 * listener.
 */
package com.zenderia.app.bookmark;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.util.ViewUtils;
import com.zenderia.app.util.ListUtils;

/**
 * 즐겨찾기 터치 핸들러
 *
 */
public final class BookmarkTouchListener extends RecyclerView.SimpleOnItemTouchListener {

	private final int rightZoneWidth;

	private final ListUtils.ListBuilder.ItemClickListener contentListener;
	private final ListUtils.ListBuilder.ItemClickListener actionListener;

	private final GestureDetector gestureDetector;

	public BookmarkTouchListener(final Context context,
	                             final ListUtils.ListBuilder.ItemClickListener contentListener,
	                             final ListUtils.ListBuilder.ItemClickListener actionListener) {

		// Width in pixels of the strip at each cell's right edge that counts as the action area.
		this.rightZoneWidth = ViewUtils.dpToPx(41);

		this.contentListener = contentListener;
		this.actionListener = actionListener;

		this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(final MotionEvent e) {
				return true;
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(@NonNull final RecyclerView rv, @NonNull final MotionEvent e) {
		// Only the up event that completes a single tap returns true, since onSingleTapUp is the
		// one callback returning true.
		if (gestureDetector.onTouchEvent(e)) {

			final float x = e.getX();
			final float y = e.getY();
			final View view = rv.findChildViewUnder(x, y);
			if (!(view instanceof ViewGroup)) {
				return false;
			}

			final ViewGroup viewGroup = (ViewGroup) view;
			final int count = viewGroup.getChildCount();
			for (int i = 0; i < count; ++i) {
				final View child = viewGroup.getChildAt(i);
				if (!child.isEnabled()) {
					continue;
				}

				if (child.getTop() <= y - view.getTop() && y - view.getTop() <= child.getBottom()) {
					final Object tagObject = child.getTag(R.id.gallery_index);
					if (!(tagObject instanceof Integer)) {
						continue;
					}

					final int scrapIndex = (int) tagObject;
					if (scrapIndex < 0) {
						continue;
					}

					// 오른쪽 영역 밖은 내용 클릭, 안쪽은 액션 클릭
					if ((child.getWidth() - rightZoneWidth) > x - view.getLeft()) {
						if (contentListener != null) {
							contentListener.onItemClick(child, scrapIndex);
							// Every path returns false, so the event still reaches RecyclerView
							// and its children; a null listener lets the loop try the next cell.
							return false;
						}
					} else if (actionListener != null) {
						actionListener.onItemClick(child, scrapIndex);
						return false;
					}
				}
			}
		}
		return false;
	}
}
