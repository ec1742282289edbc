package com.zenderia.app.post.fragments

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.zenderia.app.read.ReplyRequest.NoteDraft
import com.zenderia.app.model.PostInfo
import com.zenderia.app.model.PostViewResult
import com.zenderia.app.response.CommentListResponse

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
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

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
