/*
 * Declares permission operations for requesting a set of permissions, checking one permission and
 * asking whether a rationale should be shown, all with nullable arguments.
 */
package com.zenderia.app.barcode;

import android.app.Activity;
import android.content.Context;

import org.jetbrains.annotations.Nullable;

/**
 * 권한 처리
 */
public interface PermissionHelper {

	void requestPermissions(@Nullable Activity activity, @Nullable String[] permissions, int requestTag);

	int checkPermission(@Nullable Context context, @Nullable String permission);

	boolean shouldShowRationale(@Nullable Activity activity, @Nullable String permission);

}
