/*
 * Adjusts AppBarLayout nested flings. onNestedPreScroll records whether the last scroll moved
 * down, and onNestedFling flips the fling sign to agree with it, so dy of -10 followed by
 * velocityY 800 becomes -800. For upward flings on a RecyclerView, taken directly or as the first
 * child of a SwipeRefreshLayout, consumed is recomputed from how far the list has scrolled.
 */
package com.zenderia.app.view.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {

	private static final int childPositionThreshold = 3;

	private boolean isScrollingDown;

	public FlingBehavior() {
	}

	public FlingBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
		// Flip the fling direction when it disagrees with the last scroll direction
		if (velocityY > 0 && !isScrollingDown || velocityY < 0 && isScrollingDown) {
			velocityY = velocityY * -1;
		}

		View targetView = target;

		if (target instanceof SwipeRefreshLayout) {
			targetView = ((SwipeRefreshLayout)target).getChildAt(0);
		}

		// consumed is true when the first visible child's adapter position exceeds 3, so position
		// 5 gives true and position 2 gives false; otherwise the caller's value passes through.
		if (targetView instanceof RecyclerView && velocityY < 0) {
			RecyclerView recyclerView = (RecyclerView)targetView;
			View firstChild = recyclerView.getChildAt(0);
			int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
			consumed = childAdapterPosition > childPositionThreshold;
		}

		return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
	}

	@Override
	public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
		super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

		isScrollingDown = dy > 0;
	}

}
