/*
 * Holds an optional data string, a prompt-hiding flag and a resample id.
 */
package com.zenderia.app.write

data class AiImageData(
	val data: String?,
	val hidePrompt: Boolean?,
	val resampleId: String?
)
