/*
 * Activity base that owns a TaskQueue for its lifetime. The queue is created in onCreate, released
 * and cleared in onDestroy. enqueueTask queues a callback that runs the overridable onTaskReady.
 */
package com.zenderia.app.write;

import android.os.Bundle;

import com.zenderia.app.base.BaseActivity2;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public abstract class WriteBaseActivity extends BaseActivity2 {

	@Nullable
	private TaskQueue taskQueue;

	/**
	 * Returns Unit.INSTANCE so the method reference fits the Unit-returning callback that enqueue
	 * accepts.
	 */
	private Unit invokeTaskReady() {
		onTaskReady();
		return Unit.INSTANCE;
	}

	protected void onTaskReady() {

	}

	/**
	 * Calls made before onCreate or after onDestroy are silently dropped.
	 */
	protected final void enqueueTask() {
		if (taskQueue != null) {
			taskQueue.enqueue(this::invokeTaskReady);
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (taskQueue != null) {
			taskQueue.release();
		}

		taskQueue = new TaskQueue();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (taskQueue != null) {
			taskQueue.release();
		}

		taskQueue = null;
	}
}
