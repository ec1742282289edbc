/*
 * Turns caller-supplied navigation options into a concrete Intent for one of the post container
 * activities. A NavigationOptions is built, usually through its companion factories, and then
 * resolved against the current Activity. That fixes the window, title and activity-class decisions
 * in an immutable NavigationTarget. createIntent then copies those values into extras and flags.
 * The target can only be obtained through resolve, so every intent is shaped by the calling
 * activity.
 */
package com.zenderia.app.util.navigate

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenderia.app.post.PostContainerActivity
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.post.PostContainerTransActivity
import com.zenderia.app.post.PostSearchActivity
import com.zenderia.app.type.GalleryMode
import com.zenderia.app.util.Tool
import java.util.UUID

/**
 * 실제 이동 시 필요한 **구체값**.
 *
 *  - 최종 Intent 를 만들기 위해 Activity 정보가 덧붙여진다.
 *
 */
class NavigationTarget private constructor(
    val galleryId: String,
    val postNumber: Int = 0,
    val commentNumber: Int = 0,
    val searchKeyword: String? = null,
    val newWindow: Boolean = false,
    val fromBrowser: Boolean = false,
    val readOnly: Boolean = false,
    val openInTotalPost: Boolean = false,
    val replyOnly: Boolean = false,
    val secretPw: String? = null,
    val showTitle: Boolean = false,
    val listHeadId: String? = null,
    val imgNo: String? = null,
    val postListMappingId: UUID? = null,
    val titleToGalleryName: Boolean = false,
    val transActivity: Boolean = false
) {

    /**
     * Builds the intent from the resolved fields alone; the context is only used as the intent's
     * package source.
     */
    fun createIntent(context: Context): Intent {

        // transActivity picks the activity class. It comes from shouldOpenInBrowser, so a
        // read-only target always lands in PostContainerTransActivity.
        val targetClass = if (transActivity) {
            PostContainerTransActivity::class.java
        } else {
            PostContainerFullActivity::class.java
        }

        val intent = Intent(context, targetClass)
        intent.putExtra("com.zenderia.app.extra.GALLERY_ID", galleryId)
        intent.putExtra("com.zenderia.app.extra.POST_NUMBER", postNumber)
        intent.putExtra("com.zenderia.app.extra.COMMENT_NUMBER", commentNumber)
        intent.putExtra("com.zenderia.app.extra.EXTRA_SEARCH_KEYWORD", searchKeyword)
        intent.putExtra("com.zenderia.app.extra.FROM_BROWSER", fromBrowser)
        intent.putExtra("com.zenderia.app.extra.EXTRA_IS_REPLY_ONLY", replyOnly)
        intent.putExtra("com.zenderia.app.extra.EXTRA_SECRET_PW", secretPw)
        intent.putExtra("com.zenderia.app.extra.EXTRA_SHOW_TITLE", showTitle)
        intent.putExtra("com.zenderia.app.extra.EXTRA_LIST_HEAD_ID", listHeadId)
        intent.putExtra("com.zenderia.app.extra.IMG_NO", imgNo)

        // The UUID is passed as a string, and a null mapping id stays a null extra.
        intent.putExtra("com.zenderia.app.extra.POST_LIST_MAPPING_ID", postListMappingId?.toString())

        // Without a new window, an existing instance of the target activity is reused and the
        // activities above it are cleared. A PostSearchActivity caller always resolves newWindow
        // to true, so it keeps its own stack.
        if (!newWindow) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // The mode is sent as the enum ordinal, so the receiver must map it back with the same
        // GalleryMode order. When readOnly is false no mode extra is written.
        if (readOnly) {
            intent.putExtra("com.zenderia.app.extra.GALLERY_MODE", GalleryMode.READ_ONLY.ordinal)
        }

        // This extra is only written when true, so receivers see it as absent rather than false
        // otherwise.
        if (openInTotalPost) {
            intent.putExtra("com.zenderia.app.extra.EXTRA_POST_OPEN_BY_TOTAL_SEARCH", true)
        }

        intent.putExtra("com.zenderia.app.extra.TITLE_TO_GALLERY_NAME", titleToGalleryName)

        return intent
    }

    /**
     * 간단한 파라미터 묶음.
     *
     * 실제 이동이 가능한 **상태** 를 갖고 있다.
     * 내부적으로 resolve 해서 NavigationTarget 을 만들면 된다.
     *
     */
    data class NavigationOptions(
        var galleryId: String,

        var postNumber: Int = 0,
        var commentNumber: Int = 0,

        var searchKeyword: String? = null,
        var newWindow: Boolean = false,
        var browser: Boolean = false,
        var readOnly: Boolean = false,
        var forceToGalleryName: Boolean = false,
        var openInTotalPost: Boolean = false,
        var replyOnly: Boolean = false,
        var secretPw: String? = null,
        var showTitle: Boolean = false,
        var headId: String? = null,
        var imgNo: String? = null,
        var listMappingId: UUID? = null,
        var animated: Boolean = true
    ) {

        /**
         * Copies most options unchanged but derives newWindow, titleToGalleryName and
         * transActivity from the calling activity. Resolving the same options from different
         * activities can therefore produce different intents.
         */
        fun resolve(activity: Activity): NavigationTarget {
            return NavigationTarget(
                galleryId = galleryId,
                postNumber = postNumber,
                commentNumber = commentNumber,
                searchKeyword = searchKeyword,
                newWindow = shouldOpenNewWindow(activity),
                fromBrowser = browser,
                readOnly = readOnly,
                openInTotalPost = openInTotalPost,
                replyOnly = replyOnly,
                secretPw = secretPw,
                showTitle = showTitle,
                listHeadId = headId,
                imgNo = imgNo,
                postListMappingId = listMappingId,
                titleToGalleryName = shouldOpenInTotalPost(activity),
                transActivity = shouldOpenInBrowser(activity),
            )
        }

        /**
         * A read-only request always forces a new window.
         */
        private fun shouldOpenNewWindow(activity: Activity): Boolean {
            return newWindow || readOnly || activity is PostSearchActivity
        }

        /**
         * When a new window is forced or the caller is not a post container, the trans activity is
         * used for read-only targets or for posts on a non-large layout. For example, postNumber 5
         * from a small-screen non-container activity gives true.
         */
        private fun shouldOpenInBrowser(activity: Activity): Boolean {
            return if (shouldOpenNewWindow(activity) || activity !is PostContainerActivity) {
                readOnly || (!Tool.isLargeScreenLayout(activity) && postNumber > 0)
            } else {
                // Inside a post container reusing its window, the trans activity is kept only when
                // already in it and a post is targeted.
                activity is PostContainerTransActivity && postNumber > 0
            }
        }

        /**
         * Here postNumber 0 or a PostContainerActivity caller yields false unless
         * forceToGalleryName is set. The result feeds titleToGalleryName, not openInTotalPost.
         */
        private fun shouldOpenInTotalPost(activity: Activity): Boolean {
            return forceToGalleryName || (postNumber > 0 && activity !is PostContainerActivity)
        }

        companion object {

            /**
             * Creates a NavigationOptions instance for navigating to the specified gallery.
             *
             * @param galleryId The identifier of the gallery to navigate to.
             * @return A NavigationOptions configured for the given gallery.
             */
            @JvmStatic
            fun forGallery(galleryId: String): NavigationOptions = NavigationOptions(galleryId)

            /**
             * Create navigation options to open a specific post in a gallery.
             *
             * @param galleryId The identifier of the gallery containing the post.
             * @param postNumber The number of the post to open.
             * @return A NavigationOptions configured to navigate to the specified post in the given gallery.
             */
            @JvmStatic
            fun forGalleryPost(galleryId: String, postNumber: Int): NavigationOptions =
                NavigationOptions(galleryId, postNumber = postNumber)
        }

    }
}
