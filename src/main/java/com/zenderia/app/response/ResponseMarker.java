package com.zenderia.app.response;

/**
 * 응답 데이터 마킹용 인터페이스
 */
public interface ResponseMarker { }
