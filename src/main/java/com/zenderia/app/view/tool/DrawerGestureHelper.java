/*
 * Tracks whether a touch gesture is in progress and tells the subclass through onActiveChanged,
 * passing the nearest HackyDrawerLayout found above the attached view. attachToView must run first
 * to locate and store the drawer; without it, onTouchEvent still flips the active flag but no
 * callback fires. The drawer is held through a WeakReference, so the callback is skipped once the
 * drawer has been collected.
 */
package com.zenderia.app.view.tool;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.zenderia.app.view.HackyDrawerLayout;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DrawerGestureHelper {

	private boolean active;

	@Nullable
	private WeakReference<HackyDrawerLayout> drawerRef;

	public abstract void onActiveChanged(@NotNull HackyDrawerLayout drawer, boolean active);

	/**
	 * Calls onActiveChanged only on a real transition, so repeated ACTION_MOVE events while
	 * already active produce no further callbacks.
	 */
	private void setActive(boolean value) {
		if (value) {
			if (!active) {
				active = true;

				if (drawerRef != null) {
					HackyDrawerLayout drawer = drawerRef.get();
					if (drawer != null) {
						onActiveChanged(drawer, value);
					}
				}
			}
		}
		else {
			if (active) {
				active = false;

				if (drawerRef != null) {
					HackyDrawerLayout drawer = drawerRef.get();
					if (drawer != null) {
						onActiveChanged(drawer, value);
					}
				}
			}
		}
	}

	/**
	 * Walks up the parent chain recursively and returns the first HackyDrawerLayout, including the
	 * starting view itself, or null once a parent is not a View.
	 */
	private HackyDrawerLayout findDrawerLayout(View view) {
		HackyDrawerLayout drawerLayout = null;

		if (view != null) {
			if (view instanceof HackyDrawerLayout) {
				drawerLayout = (HackyDrawerLayout)view;
			}
			else {
				ViewParent parent = view.getParent();
				if (parent instanceof View) {
					view = (View)parent;
				}
				else {
					view = null;
				}

				drawerLayout = findDrawerLayout(view);
			}
		}

		return drawerLayout;
	}

	public final void onTouchEvent(@Nullable MotionEvent event) {
		Integer action = (event != null) ? event.getActionMasked() : null;
		// Other masked actions, such as ACTION_POINTER_DOWN, leave the state unchanged.
		if (action != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
			setActive(true);
		}
		else if (action != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE)) {
			setActive(false);
		}
	}

	public final void attachToView(@Nullable View view) {
		// Searching starts at the parent, so a drawer passed in directly is not matched; a failed
		// search keeps any earlier drawerRef.
		ViewParent parent = (view != null) ? view.getParent() : null;

		if (parent instanceof View) {
			view = (View)parent;
		}
		else {
			view = null;
		}

		HackyDrawerLayout drawerLayout = findDrawerLayout(view);
		if (drawerLayout != null) {
			drawerRef = new WeakReference<>(drawerLayout);
		}
	}

	public final void deactivate() {
		setActive(false);
	}
}
