/*
 * Callback interface receiving one VoiceResult through its onResult method.
 */
package com.zenderia.app.voice;

public interface VoiceResultListener {

	void onResult(VoiceResult result);
}
