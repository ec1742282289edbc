package com.zenderia.app.base;

/**
 * 리소스 풀어주는 인터페이스
 *
 */
public interface Releasable {

	/**
	 * Frees what the implementer holds; each implementation decides what is released.
	 */
	void release();
}
