/*
 * Pairs IN with -1 and OUT with 1, read through getValue.
 */
package com.zenderia.app.view.tool;

public enum SlideDirection {

	IN(-1),
	OUT(1);

	private final int value;

	SlideDirection(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
