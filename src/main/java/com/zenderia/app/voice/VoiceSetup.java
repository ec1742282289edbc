/*
 * Holds a static init entry point whose body performs no work.
 */
package com.zenderia.app.voice;

public final class VoiceSetup {

	public static void init() {
	}

}
