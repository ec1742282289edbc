/*
 * Shows a status box for the video encoding of a post write session, driven entirely by
 * setVideoEncoderState. A call with no title, message or detail hides the box and stops the
 * progress animation; any other call shows the non-null lines and restarts it. When canClear is
 * true, an action line opens a yes/no dialog, and choosing yes runs clearSession. clearSession
 * passes the last stored session id to PostWriteSessionManager and then hides the box.
 */
package com.zenderia.app.post.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.util.DotCircularProgressView
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.write.session.PostWriteSessionID
import com.zenderia.app.write.session.PostWriteSessionManager

class VideoEncoderStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val container: View
    private val titleView: TextView
    private val subtitleView: TextView
    private val spacer: View
    private val detailView: TextView
    private val footerView: TextView
    private val actionView: TextView
    private val progressView: DotCircularProgressView
    /**
     * Every setVideoEncoderState call overwrites this, the hiding call included, so it always
     * names the session the clear action will act on.
     */
    private var sessionId: PostWriteSessionID? = null

    /**
     * Each lookup uses !!, so a layout missing any of these ids fails at construction; the
     * progress animation runs from here, before any state is set.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.post_video_encoder_state, this, true)
        container = findViewById(R.id.videoEncoderContainer)!!
        container.setBackgroundColor(ThemeUtils.getColor(context, R.attr.statusBoxBackgroundColor))
        titleView = findViewById(R.id.videoEncoderTitle)!!
        subtitleView = findViewById(R.id.videoEncoderSubtitle)!!
        spacer = findViewById(R.id.videoEncoderSpacer)!!
        detailView = findViewById(R.id.videoEncoderDetail)!!
        footerView = findViewById(R.id.videoEncoderFooter)!!
        actionView = findViewById(R.id.videoEncoderAction)!!
        progressView = findViewById(R.id.videoEncoderProgress)!!
        progressView.start()
    }

    fun clearSession() {
        // The id must be read here, because the next call resets sessionId to null.
        PostWriteSessionManager.clearSession(sessionId)
        setVideoEncoderState(null)
        sessionId = null
    }

    fun setVideoEncoderState(
        state: PostWriteSessionID?,
        title: String? = null,
        message: String? = null,
        detail: String? = null,
        canClear: Boolean = false,
        footer: String? = null
    ) {
        this.sessionId = state

        // Only the three text arguments decide visibility: a footer or canClear alone still hides
        // the box.
        if (title == null && message == null && detail == null) {
            container.visibility = GONE
            progressView.stop()
            return
        }

        container.visibility = VISIBLE
        titleView.text = title
        titleView.visibility = if (title != null) VISIBLE else GONE
        subtitleView.text = message
        subtitleView.visibility = if (message != null) VISIBLE else GONE
        detailView.text = detail
        detailView.visibility = if (detail != null) VISIBLE else GONE
        // The spacer stays hidden in every visible state.
        spacer.visibility = GONE
        progressView.visibility = VISIBLE
        progressView.start()

        if (canClear) {
            actionView.text = ToastUtils.toHtml(context.getString(R.string.post_session_clear))
            actionView.onClick { showConfirmDialog() }
            actionView.visibility = VISIBLE
        } else {
            // Clearing the listener keeps a click from an earlier clearable state from opening the
            // dialog.
            actionView.setOnClickListener(null)
            actionView.visibility = GONE
        }

        footerView.text = footer
        footerView.visibility = if (footer == null) GONE else VISIBLE
    }

    private fun showConfirmDialog() {
        // If the context is not an AppCompatActivity, tapping the action does nothing.
        val activity = context as? AppCompatActivity ?: return
        DialogFactory
            .create(activity)
            .content { it.message(R.string.post_session_clear_message) }
            .positive(R.string.yes)
            .negative(R.string.no)
            .choose()
            .subscribe { result ->
                // -1: positive button, -2: negative button
                when (result) {
                    -1 -> clearSession()
                    -2 -> Unit
                    else -> Unit
                }
            }
    }
}
