/*
 * Reads and writes a view's LayoutParams width and height, not its measured size. These values can
 * therefore be MATCH_PARENT or WRAP_CONTENT constants. Static methods take the view as a
 * parameter, and forView wraps one view so its instance methods delegate to them. Every method
 * dereferences getLayoutParams, so the view must already have layout params.
 */
package com.zenderia.app.view.tool;

import android.view.View;
import android.view.ViewGroup;

public final class ViewSizeHelper {

	private View view;

	private ViewSizeHelper() {}

	public static int[] sizeOf(View $v) {
		// Returns width first, then height.
		ViewGroup.LayoutParams layoutParams = $v.getLayoutParams();
		return new int[] {
			layoutParams.width,
			layoutParams.height
		};
	}

	public static int heightOf(View $v) {
		ViewGroup.LayoutParams layoutParams = $v.getLayoutParams();
		return layoutParams.height;
	}

	public static int widthOf(View $v) {
		ViewGroup.LayoutParams layoutParams = $v.getLayoutParams();
		return layoutParams.width;
	}

	public static void setSize(View $v, int width, int height) {
		ViewGroup.LayoutParams layoutParams = $v.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;

		// requestLayout is needed for the new params to take effect on the next layout pass.
		$v.requestLayout();
	}

	public static void setHeight(View $v, int height) {
		ViewGroup.LayoutParams layoutParams = $v.getLayoutParams();
		layoutParams.height = height;

		$v.requestLayout();
	}

	public static void setWidth(View $v, int width) {
		ViewGroup.LayoutParams layoutParams = $v.getLayoutParams();
		layoutParams.width = width;

		$v.requestLayout();
	}

	/**
	 * The only way to get an instance, since the constructor is private.
	 */
	public static ViewSizeHelper forView(View $v) {
		ViewSizeHelper sizeHelper = new ViewSizeHelper();
		sizeHelper.view = $v;

		return sizeHelper;
	}

	public int getHeight() {
		return heightOf(view);
	}

	public int getWidth() {
		return widthOf(view);
	}

	public void setHeight(int height) {
		setHeight(view, height);
	}

	public void setWidth(int width) {
		setWidth(view, width);
	}
}
