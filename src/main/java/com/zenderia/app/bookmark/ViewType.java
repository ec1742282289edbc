package com.zenderia.app.bookmark;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 보기 유형
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewType {
}
