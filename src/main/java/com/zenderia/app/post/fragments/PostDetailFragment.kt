package com.zenderia.app.post.fragments

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenderia.app.R
import com.zenderia.app.archive.page.ArchivePageFragment
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.image.ImageSource2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zenderia.app.read.ReplyRequest.NoteDraft
import com.zenderia.app.model.PostInfo
import com.zenderia.app.model.PostModify
import com.zenderia.app.model.PostViewResult
import com.zenderia.app.realm.PostArchive
import com.zenderia.app.realm.helper.ArchiveHelper
import com.zenderia.app.response.CommentListResponse
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.voice.VoiceResult

/**
 * The part of the read screen its helpers (the read adapter and item manager, the reply writer,
 * the post menu, the image notes, the scroll and swipe listeners) reach: the post on screen and
 * what was loaded for it.
 */
abstract class PostDetailFragment : Fragment() {

    /** A post that was read: the gallery and number it was asked by, and what the server gave. */
    class ReadRequest(val galleryId: String, val postNumber: Int, val result: PostResult)

    /** The post with its body, as the server sent it. */
    class PostResult(val post: PostInfo, val main: PostViewResult.PostViewMain?)

    /** The first comment page of a post, or why it could not be loaded. */
    class CommentResult(val response: CommentListResponse?, val error: Throwable?)

    /** A post and its first comment page, loaded together. */
    class LoadedData(val postResult: PostResult, val commentResult: CommentResult)

    /** A page of image notes, or why it could not be loaded. */
    class NoteResult(val response: CommentListResponse?, val error: Throwable?)

    /** The post on screen, null until it is loaded. */
    var postInfo: PostInfo? = null
        protected set

    /** What the post menu does to the post on screen. */
    val postActions = PostActions()

    /** The screen's view is gone, so a late result has nowhere to show. */
    val isStale: Boolean get() = !isAdded || view == null

    /** Whether moving the list closes the soft keyboard. */
    abstract fun shouldHideKeyboard(): Boolean

    /** Shows or hides the bar under the post (hidden while a swipe to the next post is drawn). */
    abstract fun setBottomBarVisible(visible: Boolean)

    /** Opens the write screen over the post, filled with what [result] lets its writer change. */
    abstract fun showModifyDialog(result: PostModify, password: String?)

    abstract fun onModifyFailed(error: Throwable)

    /** Shows the post's images one by one. */
    abstract fun showViewer()

    /** Opens the post in a window of its own. */
    abstract fun openFromNative()

    inner class PostActions {
        /** A guest's comment needs a code in this gallery. */
        val isCommentCaptcha: Boolean get() = postInfo?.commentCaptcha == true

        /** Keeps the post in the archive, then lets the user pick its folder. */
        fun scrap() {
            val post = postInfo ?: return
            val activity = activity as? BaseActivity ?: return
            val archive = PostArchive().apply {
                writeArchiveKey(PostArchive.makeArchiveKey(post.galleryId, post.postNumberValue))
                writeGalleryId(post.galleryId)
                writeName(post.galleryName)
                writeAuthor(post.name)
                writeUrl(GalleryApi.url(post.galleryId, post.postNumberValue, post.galleryGrade))
                writeSize(post.postNumberValue)
                writeTimestamp(System.currentTimeMillis())
            }
            activity.folderActions.quick(listOf(archive), ArchiveHelper.ArchiveType.POST)
        }

        /** Sends the post's subject and link to an app the user picks. */
        fun share() {
            val post = postInfo ?: return
            val url = GalleryApi.url(post.galleryId, post.postNumberValue, post.galleryGrade)
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, post.subject)
                .putExtra(Intent.EXTRA_TEXT, "${post.subject.orEmpty()}\n$url")
            startActivity(Intent.createChooser(send, post.subject))
        }

        /** Saves [urls] (all the body's images when null) to the downloads. */
        fun downloadImages(urls: List<String>?, onlyFirst: Boolean, source: ImageSource2) {
            val context = context ?: return
            val images = urls ?: ToastUtils.parseHtml(postInfo?.memo.orEmpty()).select("img").map { it.absUrl("src").ifEmpty { it.attr("src") } }
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            for (url in if (onlyFirst) images.take(1) else images) {
                val uri = Uri.parse(if (url.startsWith("/")) GalleryApi.baseUrl + url else url)
                manager.enqueue(DownloadManager.Request(uri)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment))
            }
        }
    }

    /** Whether the comment writer is open (a module, the keyboard or the guest fields showing). */
    class ReplyWriterState {
        var isOpen = false
            private set

        fun update(open: Boolean) {
            isOpen = open
        }
    }

    val replyWriterState = ReplyWriterState()

    /** Opens the archive to pick a voice for a voice comment; what it picks comes back to the recorder. */
    val archiveLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val key = result.data?.getStringExtra(ArchivePageFragment.EXTRA_VOICE_KEY) ?: return@registerForActivityResult
            (view?.findViewById<ViewGroup>(R.id.post_read_replies_bottom_container)?.getChildAt(0) as? VoiceResult)?.useArchivedVoice(key)
        }

    /** A screen that lays the writer out small shows no guest fields and tools in the reply state. */
    open fun isCompactMode(): Boolean = false

    /** A screen that keeps the list usable while writing shows no overlay over it. */
    open fun isOverlayDisabled(): Boolean = false

    /** The comment writer changed its state. */
    open fun onReplyWriterChanged() {}

    /** A comment was written: [draft] is what was sent. */
    open fun onWriteResult(draft: NoteDraft?) {}

    open fun onImageNoteClosed() {}

    /** Blocks the writer of the post on screen. */
    open fun blockUser() {}
}
