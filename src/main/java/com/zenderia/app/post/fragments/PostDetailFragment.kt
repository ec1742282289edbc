package com.zenderia.app.post.fragments

import androidx.fragment.app.Fragment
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
}
