package com.zenderia.app.write.menu.video

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Hands the preview player's events to the view's listeners: prepared (with the duration), ended
 * and failed.
 */
internal class PlayerEventListener(private val view: FilterVideoView, private val player: ExoPlayer) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> FilterVideoView.`access$getPreparedListener$p`(view)?.invoke(player.duration)
            Player.STATE_ENDED -> FilterVideoView.`access$getCompletionListener$p`(view)?.invoke(Unit)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        FilterVideoView.`access$getErrorListener$p`(view)?.invoke(error)
    }
}
