/*
 * Shows up to three progress rows for video-encoding write sessions whose gallery key matches the
 * keyword set on the holder. At construction it subscribes to the session manager's state stream
 * on the main thread, and setKeyword redraws at once from the current snapshot. Each bind fills
 * rows in a fixed order: completed sessions, then the live encoder, then pending encoders. Unused
 * rows are hidden, and the whole container is hidden when nothing matches. onDestroy ends the
 * subscription.
 */
package com.zenderia.app.post.fragments

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.view.decoration.SkipTaggedDividerItemDecoration
import com.zenderia.app.R
import com.zenderia.app.write.session.PostVideoEncodingOverallState
import com.zenderia.app.write.session.PostWriteSessionID
import com.zenderia.app.write.session.PostWriteSessionManager
import com.zenderia.app.write.session.UploadState
import com.zenderia.app.wv.AdLifecycleListener
import kotlinx.coroutines.Job
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class VideoEncoderStateHolder(
    itemView: View,
): RecyclerView.ViewHolder(itemView), AdLifecycleListener {

    /**
     * The !! makes a layout missing any of these ids fail when the holder is constructed.
     */
    private val container: LinearLayout = itemView.findViewById<LinearLayout>(R.id.veh_container)!!
    private val stateViews = listOf<VideoEncoderStateView>(
        itemView.findViewById<VideoEncoderStateView>(R.id.vesv_state1)!!,
        itemView.findViewById<VideoEncoderStateView>(R.id.vesv_state2)!!,
        itemView.findViewById<VideoEncoderStateView>(R.id.vesv_state3)!!,
    )
    private val subscriptions = CompositeSubscription()
    /**
     * Height of one row; the container's minimum height is this times the number of visible rows.
     */
    private var itemHeight = itemView.resources.getDimensionPixelSize(R.dimen.empty_margin_height)

    private var job: Job? = null
    private var keyword: String? = null

    init {
        subscriptions.add(
            PostWriteSessionManager.getVideoStateStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSessionChanged, ::onError))

        // Starts hidden, since no keyword is set yet.
        updateVisibility(false)
    }

    override fun hasActiveAd(): Boolean = false

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        subscriptions.unsubscribe()
        job?.cancel()
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
        bindState(PostWriteSessionManager.getVideoState())
    }

    /**
     * Keeps, in their original order, the items whose session gallery key equals the current
     * keyword. It returns an empty list when the keyword is null.
     */
    private fun <T> filterByKeyword(
        list: List<T>,
        getId: (T) -> PostWriteSessionID?,
    ): List<T> {
        val result = mutableListOf<T>()
        for (item in list) {
            val keyword = keyword
            // The local copy lets the nullable property smart-cast. An item with a null id or
            // gallery key never matches.
            if (keyword != null && keyword == getId(item)?.galleryKey) {
                result.add(item)
            }
        }
        return result
    }

    private fun onSessionChanged(state: PostVideoEncodingOverallState) {
        bindState(state)
    }

    /**
     * Under RxJava rules the stream ends after an error, so the rows stop updating until
     * setKeyword rebinds from a snapshot.
     */
    private fun onError(error: Throwable) {
        // Stream errors are ignored.
    }

    private fun formatCount(
        count: Int?,
        total: Int,
    ): String {
        // The count is passed as given, including null, to the format resource together with the
        // total.
        return itemView.context.getString(R.string.format_dot_separated_args, count, total)
    }

    private fun bindState(state: PostVideoEncodingOverallState) {
        val gallery = state.sessionId?.galleryKey
        val keyword = keyword
        // Hides everything when the state has no session gallery key, even if matching completed
        // sessions exist.
        if (keyword == null || gallery == null) {
            updateVisibility(false)
            return
        }

        // index is the next free row. For example, with two matching completed sessions, a
        // matching live phase and four pending encoders, rows 0–1 are complete and row 2 is the
        // encoder. The pending loop is then skipped and three rows are shown.
        var index = 0

        for (it in filterByKeyword(state.completeSessions) { it.writeSessionId }
            .take(stateViews.size)) {
            bindItem(stateViews[index++], it.writeSessionId, it.settings.videoList.size)
        }

        // The live encoder gets a row only when the state's own gallery matches the keyword and a
        // phase exists.
        if (gallery == this.keyword && index < stateViews.size && state.currentPhase != null) {
            bindEncoder(stateViews[index++], state)
        }

        // Counts pending rows only, so the first pending row gets the waiting label and the second
        // the optimize label.
        var commenterIndex = 0
        if (index < stateViews.size) {
            for (it in filterByKeyword(state.pendingEncoders) { it.session }
                .take(stateViews.size - index)) {
                bindComment(stateViews[index++], commenterIndex++, it.session, it.infoCount)
            }
        }

        updateVisibility(index > 0, index)
    }

    /**
     * A completed session shows the complete title with its video count as both count and total.
     */
    private fun bindItem(stateView: VideoEncoderStateView, id: PostWriteSessionID, size: Int) {
        val title = itemView.context.getString(R.string.vest_menu_title_complete)
        stateView.setVideoEncoderState(
            id,
            title,
            null,
            formatCount(size, size),
        )
    }

    /**
     * Pending rows show zero progress, zero of infoCount, the true flag and a label chosen by the
     * row's position among pending rows.
     */
    private fun bindComment(
        stateView: VideoEncoderStateView,
        commentIndex: Int,
        id: PostWriteSessionID,
        size: Int
    ) {
        val title = itemView.context.getString(R.string.title_photo)
        val message =
            itemView.context.getString(R.string.video_option_gif_convert_item,
                0
            )
        stateView.setVideoEncoderState(
            id,
            title,
            message,
            formatCount(0, size),
            true,
            when (commentIndex) {
                0 -> stateView.context.getString(R.string.vest_menu_title_waiting)
                1 -> stateView.context.getString(R.string.vest_menu_title_optimize)
                else -> null
            },
        )
    }

    /**
     * The count shows the current phase index out of the phase count, and the title and message
     * are chosen by the phase type.
     */
    private fun bindEncoder(
        stateView: VideoEncoderStateView,
        state: PostVideoEncodingOverallState
    ) {
        val context = itemView.context
        val size = formatCount(state.currentPhaseIndex, state.phaseCount)

        when (val phase = state.currentPhase) {
            is UploadState.OptimizeProgress -> {
                val title = context.getString(R.string.vest_menu_title_encoding)
                val message =
                    context.getString(R.string.video_option_gif_convert_item, phase.progress)
                stateView.setVideoEncoderState(
                    state.sessionId,
                    title,
                    message,
                    size,
                )
            }

            is UploadState.UploadProgress -> {
                // Progress of 100 or more shows the uploaded title without a progress message.
                if (phase.progress < 100) {
                    val title = context.getString(R.string.vest_menu_title_uploading)
                    val message = context.getString(R.string.video_option_gif_convert_item,
                        phase.progress
                    )
                    stateView.setVideoEncoderState(
                        state.sessionId,
                        title,
                        message,
                        size,
                    )
                } else {
                    val title = context.getString(R.string.vest_menu_title_uploaded)
                    stateView.setVideoEncoderState(
                        state.sessionId,
                       title,
                        null,
                        size,
                    )
                }
            }

            is UploadState.CompressFailure, is UploadState.CompletedFailure, is UploadState.NetworkFailure ->  {
                val title = context.getString(R.string.vest_menu_title_fail)
                stateView.setVideoEncoderState(
                    state.sessionId,
                    title,
                    null,
                    size
                )
            }

            is UploadState.CompletedSuccess -> {
                val title = context.getString(R.string.vest_menu_title_complete)
                stateView.setVideoEncoderState(
                    state.sessionId,
                    title,
                    null,
                    size,
                )
            }

            else -> {
                // Other states leave the view unchanged.
            }
        }
    }

    /**
     * Shows only the first count rows. For example, count 2 shows rows 0 and 1 and hides row 2.
     * When visible is false, the short-circuit hides every row without advancing index.
     */
    private fun updateVisibility(visible: Boolean, count: Int = 0) {
        var index = 0
        for (view in stateViews) {
            view.isVisible = visible && index++ < count
        }
        container.minimumHeight = if (visible) itemHeight * count else 0
        container.isGone = !visible
        // Flags this item for the divider decoration to skip while it is hidden.
        SkipTaggedDividerItemDecoration.setSkipped(itemView, !visible)
    }
}
