/*
 * Slides a footer out of view during downward vertical nested scrolling and back in on upward
 * scrolling. It posts EnabledEvent(false) or EnabledEvent(true) on the view's context each time a
 * hide or show starts. The hidden, hiding and showing flags keep a single animation in flight, and
 * cancelling one animation starts the opposite one unless that one is already running.
 */
package com.zenderia.app.view.tool;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.zenderia.app.rx.bus.ContextBusKt;
import com.zenderia.app.rx.bus.EnabledEvent;
import com.zenderia.app.util.ViewUtils;

public class QuickReturnFooterBehavior extends CoordinatorLayout.Behavior<View> {

	private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

	/**
	 * Downward scroll distance in pixels needed before hiding, one tenth of the screen height; a
	 * 2000 px screen gives 200.
	 */
	private final int hideThreshold;

	/**
	 * Sum of dy since the last direction change; positive means scrolling down.
	 */
	private int accumulatedDy;

	private boolean showing;

	private boolean hidden;

	private boolean hiding;

	public QuickReturnFooterBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
		hideThreshold = ViewUtils.getScreenHeight() / 10;
	}

	@Override
	public boolean onStartNestedScroll(
			@NonNull CoordinatorLayout coordinatorLayout,
			@NonNull View child,
			@NonNull View directTargetChild,
			@NonNull View target,
			int axes,
			int type
	) {
		// Only vertical nested scrolls are accepted, so onNestedPreScroll runs only for those.
		return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
	}

	public boolean isHidden() {
		return hidden;
	}

	@Override
	public void onNestedPreScroll(
			@NonNull CoordinatorLayout coordinatorLayout,
			@NonNull View child,
			@NonNull View target,
			int dx,
			int dy,
			@NonNull int[] consumed,
			int type
	) {
		// On a direction reversal the running animation is cancelled and the sum restarts. The
		// cancel reaches the current listener, so cancelling a hide starts a show, and vice versa.
		if ((dy > 0 && accumulatedDy < 0) || (dy < 0 && accumulatedDy > 0)) {
			child.animate().cancel();
			accumulatedDy = 0;
		}

		accumulatedDy += dy;

		// Hiding waits for the threshold; showing needs any upward amount while hidden.
		if (accumulatedDy >= hideThreshold && !hidden && !hiding) {
			animateHide(child);
		}
		else if (accumulatedDy < 0 && hidden && !showing) {
			animateShow(child);
		}
	}

	private void animateHide(View child) {
		hiding = true;

		ViewPropertyAnimator animate = child.animate();
		// Moving down by the full height puts the footer entirely below its laid-out position.
		animate.translationY(child.getHeight());
		animate.setInterpolator(INTERPOLATOR);
		animate.setDuration(700);
		animate.setListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(@NonNull Animator animator) {

			}

			@Override
			public void onAnimationEnd(@NonNull Animator animator) {
				hiding = false;
				// hidden is set only when the slide finishes, so a cancelled hide leaves it false.
				hidden = true;
			}

			@Override
			public void onAnimationCancel(@NonNull Animator animator) {
				hiding = false;
				if (!showing) {
					animateShow(child);
				}
			}

			@Override
			public void onAnimationRepeat(@NonNull Animator animator) {

			}
		});
		animate.start();

		Context context = child.getContext();
		// The event is posted as the animation starts, not when it ends.
		ContextBusKt.postEvent(context, new EnabledEvent(false));
	}

	private void animateShow(View child) {
		showing = true;

		ViewPropertyAnimator animate = child.animate();
		animate.translationY(0);
		animate.setInterpolator(INTERPOLATOR);
		animate.setDuration(700);
		animate.setListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(@NonNull
			Animator animator) {
				// hidden clears at start, so a further upward scroll cannot start a second show.
				hidden = false;
			}

			@Override
			public void onAnimationEnd(@NonNull Animator animator) {
				showing = false;
			}

			@Override
			public void onAnimationCancel(@NonNull Animator animator) {
				showing = false;
				if (!hiding) {
					animateHide(child);
				}
			}

			@Override
			public void onAnimationRepeat(@NonNull Animator animator) {

			}
		});
		animate.start();

		Context context = child.getContext();
		ContextBusKt.postEvent(context, new EnabledEvent(true));
	}
}
