/*
 * Declares a lookup that returns analytics page info for a position, or null.
 */
package com.zenderia.app.base;

import com.zenderia.app.util.AnalyticsManager;

import org.jetbrains.annotations.Nullable;

/**
 * 위치별 페이지 정보 제공
 *
 */
public interface PageProvider {

	@Nullable
	AnalyticsManager.AnalyticsInfo getPage(int position);
}
