/*
 * Builds a MediaRecorder through its Context constructor, which needs API level 31 or above.
 */
package com.zenderia.app.voice;

import android.content.Context;
import android.media.MediaRecorder;

public final class MediaRecorderFactory {

	public static MediaRecorder create(Context context) {
		return new MediaRecorder(context);
	}
}
