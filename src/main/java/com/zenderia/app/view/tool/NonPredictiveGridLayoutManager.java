/*
 * GridLayoutManager built without a Context that always returns false from
 * supportsPredictiveItemAnimations, disabling predictive item animations.
 */
package com.zenderia.app.view.tool;

import androidx.recyclerview.widget.GridLayoutManager;

public class NonPredictiveGridLayoutManager extends GridLayoutManager {

	public NonPredictiveGridLayoutManager(int spanCount, int orientation, boolean reverseLayout) {
		super(null, spanCount, orientation, reverseLayout);
	}

	@Override
	public boolean supportsPredictiveItemAnimations() {
		return false;
	}
}
