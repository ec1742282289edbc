package com.zenderia.app.write.menu.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The preview's frame loop: while it runs, playback past the clip's end goes back to its start,
 * and the progress listener hears the position every interval.
 */
internal class FrameLoopTask(private val view: FilterVideoView) {

    suspend operator fun invoke() {
        while (true) {
            val player = FilterVideoView.`access$getPlayer$p`(view) ?: return
            val start = FilterVideoView.`access$getClipStartMs$p`(view)
            val end = FilterVideoView.`access$getClipEndMs$p`(view)
            var position = player.currentPosition
            if (position >= end || position < start) {
                player.seekTo(start)
                position = start
            }
            FilterVideoView.`access$getProgressListener$p`(view)?.invoke(position)
            delay(INTERVAL_MS)
        }
    }

    companion object {
        private const val INTERVAL_MS = 150L

        @JvmStatic
        fun launch(view: FilterVideoView): Job = CoroutineScope(Dispatchers.Main).launch { FrameLoopTask(view)() }
    }
}
