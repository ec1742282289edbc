/*
 * Callback reporting a VoiceResult together with an isProcessed flag on each change.
 */
package com.zenderia.app.voice;

public interface VoiceStateListener {

	void onStateChanged(VoiceResult result, boolean isProcessed);
}
