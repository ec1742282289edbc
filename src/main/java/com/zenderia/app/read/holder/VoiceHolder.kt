package com.zenderia.app.read.holder

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import com.zenderia.app.perform.AudioPlayerManager
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils

/**
 * A voice comment: the play button plays the voice through the activity's [AudioPlayerManager]
 * (a second tap stops it), and the time shows how far it has played.
 */
class VoiceHolder(itemView: View) : VideoHolder(itemView), AudioPlayerManager.PlaybackProgressListener {

    val playButton: TextView = itemView.findViewById(R.id.read_comment_voice_play)

    private val timeView: TextView = itemView.findViewById(R.id.read_comment_voice_time)

    /** The voice's path or link: the player that the adapter binds this row to. */
    var voiceUrl: String? = null
        private set

    init {
        playButton.setOnClickListener {
            val path = voiceUrl ?: return@setOnClickListener
            val activity = ToastUtils.unwrapViewContext(itemView) as? AppCompatActivity ?: return@setOnClickListener
            AudioPlayerManager.getInstance(activity).bindPlayer(path, this)?.play()
        }
    }

    /** A link on the server's own path ("/voice/...") is played from the server. */
    fun bindVoice(url: String?) {
        voiceUrl = if (url != null && url.startsWith("/")) GalleryApi.baseUrl + url else url
        playButton.isEnabled = voiceUrl != null
        onProgress(false, false, 0, 0)
    }

    override fun onProgress(prepared: Boolean, playing: Boolean, current: Int, duration: Int) {
        val active = prepared || playing
        playButton.isSelected = active
        playButton.setText(if (active) R.string.read_comment_voice_stop else R.string.read_comment_voice_play)
        timeView.text = if (playing) "${format(current)} / ${format(duration)}" else ""
    }

    private fun format(millis: Int): String = "%d:%02d".format(millis / 60000, millis / 1000 % 60)
}
