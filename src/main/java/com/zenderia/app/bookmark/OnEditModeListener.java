package com.zenderia.app.bookmark;

/**
 * 즐겨찾기 편집 상태 리스너
 *
 */
public interface OnEditModeListener {

	void onSelectModeChanged(boolean isSelectMode);
}
