/*
 * Manages the album's working copies in the cache's album directory. clean drops entries older
 * than a day, remove deletes one, and the check helpers test that a picked file is readable,
 * showing a short snackbar when it is not. encodeVideo wraps a media3 Transformer export in an rx
 * Observable. Setup, progress polling and cancellation all run on the main looper, and the stream
 * emits the output file once. A failure or an oversized output deletes the file before the error
 * is sent.
 */
package com.zenderia.app.album

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zenderia.app.R
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import rx.Observable
import rx.subscriptions.Subscriptions
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

object AlbumFileCleaner {
    private const val DIRECTORY = "album"
    private const val PROGRESS_INTERVAL_MS = 500L

    /** Deletes the album's working copies (images and videos prepared for posts) older than a day. */
    @JvmStatic
    fun clean(context: Context) {
        // Anything last modified more than 24 hours ago is removed, directories included; a
        // missing directory gives a null listing, so nothing happens.
        val limit = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        File(context.cacheDir, DIRECTORY).listFiles()?.filter { it.lastModified() < limit }?.forEach { it.deleteRecursively() }
    }

    /** Deletes one working copy. */
    @JvmStatic
    fun remove(path: String?) {
        // A null path is ignored, and the result of the delete is not checked.
        path?.let { File(it).delete() }
    }

    /** True when the picked file can be read (a clip also needs some length); else says so on [view]. */
    @JvmStatic
    fun checkAvailable(view: View, context: Context, path: String, isClip: Boolean): Boolean {
        val file = File(path)
        // An empty file counts as unavailable even when it can be read.
        if (file.canRead() && file.length() > 0) return true
        Snackbar.make(view, context.getString(if (isClip) R.string.album_video_unavailable else R.string.album_file_unavailable), Snackbar.LENGTH_SHORT).show()
        return false
    }

    /**
     * A video whose duration is zero or negative fails without a snackbar; otherwise the file
     * check decides and may show one.
     */
    @JvmStatic
    fun previewVideo(view: View, path: String, duration: Long, context: Context): Boolean =
        duration > 0 && checkAvailable(view, context, path, isClip = true)

    @JvmStatic
    fun previewFile(view: View, context: Context, path: String, autoPlay: Boolean, isSticker: Boolean): Boolean =
        checkAvailable(view, context, path, isClip = false)

    /**
     * Encodes a video into an H.264/AAC MP4 working copy with media3's Transformer, telling the
     * percent done as it goes. A copy larger than [maxBytes] fails like the encoding itself.
     */
    @JvmStatic
    @OptIn(UnstableApi::class)
    fun encodeVideo(context: Context, path: String, maxBytes: Long, onProgress: (Float) -> Unit): Observable<File> =
        Observable.unsafeCreate { subscriber ->
            val output = File(File(context.cacheDir, DIRECTORY).apply { mkdirs() }, "video_${System.nanoTime()}.mp4")
            // Every Transformer call goes through this main-looper handler, so building, starting,
            // polling, the listener and cancel all share one thread.
            val handler = Handler(Looper.getMainLooper())
            val progress = ProgressHolder()
            var transformer: Transformer? = null
            // Re-posts itself every 500 ms; once transformer is null it returns without
            // re-posting, which ends the loop.
            val poll = object : Runnable {
                override fun run() {
                    val running = transformer ?: return
                    // Reports progress only when the export has a value available, as a percent
                    // from 0 to 100.
                    if (running.getProgress(progress) == Transformer.PROGRESS_STATE_AVAILABLE) onProgress(progress.progress.toFloat())
                    handler.postDelayed(this, PROGRESS_INTERVAL_MS)
                }
            }
            val listener = object : Transformer.Listener {
                override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                    handler.removeCallbacks(poll)
                    transformer = null
                    // The size limit is checked only after a full export; for example, with
                    // maxBytes 10_000_000 a 12 MB result is deleted and reported as an
                    // IOException.
                    if (output.length() > maxBytes) {
                        output.delete()
                        subscriber.onError(IOException("encoded video over $maxBytes bytes"))
                    } else {
                        // Progress ends on 100 before the file is emitted, even if the last poll
                        // showed less.
                        onProgress(100f)
                        subscriber.onNext(output)
                        subscriber.onCompleted()
                    }
                }

                override fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {
                    handler.removeCallbacks(poll)
                    transformer = null
                    output.delete()
                    subscriber.onError(exportException)
                }
            }
            // Posting keeps the start on the main looper whatever thread subscribes.
            handler.post {
                try {
                    transformer = Transformer.Builder(context)
                        .setVideoMimeType(MimeTypes.VIDEO_H264)
                        .setAudioMimeType(MimeTypes.AUDIO_AAC)
                        .addListener(listener)
                        .build()
                        .also { it.start(MediaItem.fromUri(Uri.fromFile(File(path))), output.path) }
                    // Polling starts only after start returned, so the first poll finds a running
                    // transformer.
                    handler.post(poll)
                } catch (e: RuntimeException) {
                    // Errors from building or starting go to the subscriber instead of being
                    // thrown on the handler's thread.
                    subscriber.onError(e)
                }
            }
            // Unsubscribing posts the cancel to the main looper; after completion or an error,
            // transformer is already null, so this only removes the poll.
            subscriber.add(Subscriptions.create {
                handler.post {
                    handler.removeCallbacks(poll)
                    transformer?.cancel()
                    transformer = null
                }
            })
        }
}
