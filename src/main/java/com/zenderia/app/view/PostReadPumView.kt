/*
 * Renders an embedded post card inside a post being read: a header with gallery, subject, author,
 * counts and member icon, an optional memo, and a thumbnail. It also has overlay states (deleted,
 * secret, spoiler, hidden image, blocked image) that live in ViewStubs and are inflated on first
 * use. Data enters through bindPost, bindPostWithImage or the static bindInfo, which resets the
 * view, picks one state in priority order and then starts the thumbnail load. Each overlay binding
 * field stays null until its stub inflates, and the code checks that field to choose between
 * showing the existing overlay and inflating the stub, since a ViewStub can be inflated only once.
 * The bind methods set postInfo, which the navigation, preview and dim methods read, and the
 * single tracked thumbnail load lives in readDisposable.
 */
package com.zenderia.app.view

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenderia.app.android.R
import com.zenderia.app.model.PostInfo
import com.zenderia.app.model.PumInfo
import com.zenderia.app.pum.PumImageState
import com.zenderia.app.util.Save
import java.util.UUID
import com.zenderia.app.util.navigate.ActivityNavigator
import unnamed.AsyncSource
import com.zenderia.app.base.BaseActivity
import unnamed.BindingViews
import unnamed.CachePolicy
import unnamed.ContentClickHandler
import unnamed.Dimens
import unnamed.GalleryClickHandler
import com.zenderia.app.type.GalleryType
import unnamed.GallogClickHandler
import unnamed.HandleUtils
import unnamed.HeaderClickHandler
import unnamed.HighlightStyle
import unnamed.ImageBlockClickHandler
import unnamed.ImageBlockList
import unnamed.ImageBlockState
import unnamed.ImageHideClickHandler
import unnamed.ImageRequests
import unnamed.ImageSize
import unnamed.ImageTransforms
import unnamed.ImageUtils
import unnamed.IpFormatter
import unnamed.LifecycleAwareView
import unnamed.MainThreadScheduler
import unnamed.ManagerImageBlock
import unnamed.MediaSize
import unnamed.MemberIconClickHandler
import unnamed.MemberIconType
import unnamed.NameClickHandler
import unnamed.NetworkUtils
import unnamed.PostRoute
import unnamed.PostRouteArgs
import unnamed.PumDeleteState
import unnamed.PumMessageStubInflateListener
import unnamed.PumStubInflateListener
import unnamed.PumViewAction
import unnamed.ReadPumDeleteBinding
import unnamed.ReadPumImageBlockBinding
import unnamed.ReadPumImageHideBinding
import unnamed.ReadPumSecretBinding
import unnamed.ReadPumSpoilerBinding
import unnamed.ReplyCountClickHandler
import unnamed.RxCallback
import unnamed.RxHandle
import unnamed.SchedulerProvider
import unnamed.SecretClickHandler
import unnamed.Session
import unnamed.SpanBuilder
import unnamed.SpoilerClickHandler
import com.zenderia.app.util.ThemeUtils
import unnamed.ThumbnailAction
import unnamed.ThumbnailClickHandler
import unnamed.ThumbnailLoadTask
import unnamed.ThumbnailSizeMapper
import unnamed.UserLookup
import unnamed.ViewExtensions
import unnamed.ViewReadPumBinding

/**
 * A LinearLayout that inflates its own layout into itself at construction; the JvmOverloads
 * constructor lets it be created from code or from XML.
 */
class PostReadPumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), LifecycleAwareView {

    /**
     * Holds the views that exist right after inflation; the delete, image block, image hide,
     * secret and spoiler entries are ViewStubs, and setting a stub's visibility after it has
     * inflated applies to the inflated view instead.
     */
    private val contentBinding: ViewReadPumBinding

    /**
     * Stays null until the delete stub inflates and inflateDeleteView stores it; a non-null value
     * is how other methods know the stub has already been replaced.
     */
    private var postDeletedBinding: ReadPumDeleteBinding? = null
    private var postSecretBinding: ReadPumSecretBinding? = null
    private var spoilerBinding: ReadPumSpoilerBinding? = null
    private var postImageHideBinding: ReadPumImageHideBinding? = null
    private var imageBlockBinding: ReadPumImageBlockBinding? = null

    /**
     * Handle of the async thumbnail load; each non-item loadImage disposes the previous one before
     * storing the new one, and onDestroy disposes it.
     */
    private var readDisposable: RxHandle? = null
    /**
     * Last bound post, set by bindPost and bindPostWithImage; openReport, openPostView,
     * loadPreview and dimContent return or skip their work while it or its pumInfo is null.
     */
    private var postInfo: PostInfo? = null

    init {
        // Inflating with this as root attaches the layout's children directly, so the requireChild
        // lookups below search this view's own tree.
        LayoutInflater.from(context).inflate(R.layout.view_read_pum, this)
        // Every child of the inflated layout is required; the first missing one fails the bind.
        contentBinding = ViewReadPumBinding(
            this,
            requireChild(R.id.read_pum_content_wrap, this) as LinearLayout,
            requireChild(R.id.read_pum_delete_wrap, this) as ViewStub,
            requireChild(R.id.read_pum_gallery_icon, this) as ImageView,
            requireChild(R.id.read_pum_gallery_title, this) as TextView,
            requireChild(R.id.read_pum_gallery_wrap, this) as LinearLayout,
            requireChild(R.id.read_pum_header, this) as ConstraintLayout,
            requireChild(R.id.read_pum_header_date, this) as TextView,
            requireChild(R.id.read_pum_header_date_divider, this),
            requireChild(R.id.read_pum_header_divider, this),
            requireChild(R.id.read_pum_header_gallog, this) as ImageView,
            requireChild(R.id.read_pum_header_hit_count, this) as TextView,
            requireChild(R.id.read_pum_header_like_count, this) as TextView,
            requireChild(R.id.read_pum_header_like_divider, this),
            requireChild(R.id.read_pum_header_member_ic, this) as ImageView,
            requireChild(R.id.read_pum_header_name, this) as TextView,
            requireChild(R.id.read_pum_header_reply_count, this) as TextView,
            requireChild(R.id.read_pum_header_subject, this) as TextView,
            requireChild(R.id.read_pum_header_user_memo, this) as TextView,
            requireChild(R.id.read_pum_image_block_wrap, this) as ViewStub,
            requireChild(R.id.read_pum_image_hide_wrap, this) as ViewStub,
            requireChild(R.id.read_pum_memo, this) as TextView,
            requireChild(R.id.read_pum_reply_count_wrap, this) as ConstraintLayout,
            requireChild(R.id.read_pum_secret_wrap, this) as ViewStub,
            requireChild(R.id.read_pum_spoiler_wrap, this) as ViewStub,
            requireChild(R.id.read_pum_thumbnail, this) as ImageView,
            requireChild(R.id.read_pum_wrap, this) as LinearLayout,
        )
    }

    override fun onPause() {}

    override fun onResume() {}

    override fun handlesLifecycle() = false

    /**
     * Disposes the stored thumbnail load handle, if one was stored.
     */
    override fun onDestroy() {
        HandleUtils.dispose(readDisposable)
    }

    fun getBinding(): ViewReadPumBinding = contentBinding

    /**
     * Fills only the author name and member icon from pumInfo, returning with no change when it is
     * absent. The name is captureNick or, when that is null or empty, a placeholder string, and
     * the whole name is set in italic. When an IP exists, a space and a masked IP text follow in
     * the theme's colorPostExt color. For example, nick "abc" with an IP gives "abc " followed by
     * the mask, with only the appended part colored.
     */
    fun bindAuthor(info: PostInfo) {
        val pumInfo = info.pumInfo ?: return

        val author = SpannableStringBuilder()
        author.append(
            info.captureNick.takeIf { !it.isNullOrEmpty() }
                ?: context.getString(R.string.capture_name_placeholder)
        )
        val ip = pumInfo.ip
        if (!ip.isNullOrEmpty()) {
            val start = author.length
            author.append(" ")
            author.append(context.getString(R.string.capture_ip_mask))
            val color = ThemeUtils.getColor(context, R.attr.colorPostExt)
            author.setSpan(ForegroundColorSpan(color), start, author.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (Build.VERSION.SDK_INT <= 34) {
            author.append(" ")
        }
        author.setSpan(StyleSpan(Typeface.ITALIC), 0, author.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        contentBinding.readPumHeaderName.text = author

        val memberIcon = contentBinding.readPumHeaderMemberIc
        // A missing or non-numeric memberIcon becomes GUEST, which leaves the icon as it was. Any
        // non-guest code binds MemberIconType.DEFAULT rather than the parsed type, with FIT_START
        // scaling and a 1dp padding value passed through updatePadding.
        val memberCode = pumInfo.memberIcon?.toIntOrNull()
        val memberType = if (memberCode != null) {
            MemberIconType.fromCode(memberCode, null)
        } else {
            MemberIconType.GUEST
        }
        if (memberType != MemberIconType.GUEST) {
            MemberIconType.bind(MemberIconType.DEFAULT, null, memberIcon, false)
            memberIcon.scaleType = ImageView.ScaleType.FIT_START
            ViewExtensions.updatePadding(memberIcon, null, Dimens.dp(1), null, null)
        }
    }

    /**
     * Opens the post route for the embedded post's gallery with post number 0 and the given UUID.
     * It needs a bound post with a galleryId and a BaseActivity context; otherwise it returns
     * silently.
     */
    fun openReport(uuid: UUID?) {
        val gallId = postInfo?.pumInfo?.galleryId ?: return
        val activity = context as? BaseActivity ?: return

        val args = PostRouteArgs(gallId, 0, 0, null, true, false, false, null, false, null, null, uuid, false)
        ActivityNavigator.navigate(activity, PostRoute(args))
    }

    fun loadPreview() {
        // Runs the lookup only when the embedded post's userId is non-empty; the lookup source's
        // results go to the two RxCallback wrappers.
        val userId = postInfo?.pumInfo?.userId?.takeIf { it.isNotEmpty() } ?: return
        val source = UserLookup.lookup(userId)
        val action = PumViewAction(this, 12)
        source.subscribe(RxCallback(action, 8), RxCallback(this, 9))
    }

    /**
     * Opens the embedded post itself. The gallery id prefers pumInfo.galleryId and falls back to
     * the outer post's galleryId, and the number prefers pumInfo.postNumber and falls back to
     * postInfo.postNumber. If either ends up null, or the context is not a BaseActivity, nothing
     * happens; comment is passed as the last route argument.
     */
    fun openPostView(comment: Boolean, useInternalPara: UUID?) {
        val activity = context as? BaseActivity ?: return
        val pumInfo = postInfo?.pumInfo ?: return
        val gallId = pumInfo.galleryId ?: postInfo?.galleryId ?: return
        val postNumber = pumInfo.postNumber
        val postId = if (postNumber != null) {
            postNumber.toInt()
        } else {
            postInfo?.postNumber ?: return
        }

        val args = PostRouteArgs(
            gallId, postId, 0, null, true, false, false, null, false, null, null, useInternalPara, comment
        )
        ActivityNavigator.navigate(activity, PostRoute(args))
    }

    /**
     * Grays out the card: the outer wrap and the delete stub are disabled, and the main sections
     * plus any inflated delete or secret overlay drop to half alpha. Overlays not yet inflated are
     * not faded, since their bindings are null.
     */
    fun dimContent() {
        contentBinding.readPumWrap.isEnabled = false
        contentBinding.readPumDeleteWrap.isEnabled = false
        contentBinding.readPumGalleryWrap.alpha = 0.5f
        contentBinding.readPumHeader.alpha = 0.5f
        contentBinding.readPumContentWrap.alpha = 0.5f

        postDeletedBinding?.let { binding ->
            binding.readPumDeleteIcon.alpha = 0.5f
            binding.readPumDeleteTitle.alpha = 0.5f
            binding.readPumDeleteDesc.alpha = 0.5f
        }

        postSecretBinding?.let { binding ->
            binding.readPumSecretIcon.alpha = 0.5f
            binding.readPumSecretTitle.alpha = 0.5f
        }

        // When a thumbnail URL is present, the thumbnail is made visible and both the image-block
        // and image-hide overlays are hidden, so the dimmed card shows the image itself.
        val thumb = postInfo?.pumInfo?.thumb
        if (!thumb.isNullOrEmpty()) {
            contentBinding.readPumThumbnail.visibility = View.VISIBLE
            showImageBlocked(this)
            setImageHideVisible(false)
        }
    }

    /**
     * Stores the post, works out the image state and binds through bindInfo, passing secret as
     * hasSpoiler. When pumInfo is null it returns after setting postInfo, so the view keeps its
     * previous content.
     */
    fun bindPost(info: PostInfo, secret: Boolean) {
        postInfo = info

        val isManager = PostInfo.isManager(info, Session.currentUserId())
        val context = context
        val pumInfo = info.pumInfo ?: return

        val blockTargetId = pumInfo.blockTargetId
        val imageId = pumInfo.imageId
        val imageSubId = pumInfo.imageSubId
        var blockMessage: String? = null
        val blockedByUser: Boolean
        // A block check needs both blockTargetId and imageId; otherwise the image counts as not
        // blocked and no message is set. A blockFlag of 1 marks a manager block directly, and
        // ManagerImageBlock.isBlocked on the looked-up state can also mark one.
        if (!blockTargetId.isNullOrEmpty() && !imageId.isNullOrEmpty()) {
            val blockedByManager = pumInfo.blockFlag == 1
            val blockState = ManagerImageBlock.getState(blockTargetId, imageId, imageSubId, blockedByManager)
            blockedByUser = ImageBlockList.isBlocked(imageId, imageSubId)
            val managerBlocked = blockedByManager || ManagerImageBlock.isBlocked(blockState)
            if (blockedByUser || managerBlocked) {
                // The user's own block wins. Otherwise a manager viewer sees a pending-request
                // message for BLOCK_REQUESTED or UNBLOCK_REQUESTED, and everyone else sees the
                // generic manager-block message. For example, a manager viewing an image in
                // UNBLOCK_REQUESTED that they did not block themselves gets
                // image_unblocked_manager_process.
                val messageRes = when {
                    blockedByUser -> R.string.image_is_blocked
                    isManager -> when (blockState) {
                        ImageBlockState.BLOCK_REQUESTED -> R.string.image_blocked_manager_process
                        ImageBlockState.UNBLOCK_REQUESTED -> R.string.image_unblocked_manager_process
                        else -> R.string.image_is_blocked_by_manager
                    }
                    else -> R.string.image_is_blocked_by_manager
                }
                blockMessage = context.getString(messageRes)
            }
        } else {
            blockedByUser = false
        }

        // Int.MAX_VALUE is the default when no hide count is saved, and it is also the value that
        // turns hiding off. Trace: saved 0 with hideImageMobile true on Wi-Fi gives MAX_VALUE,
        // so no hiding; saved 0 with no Wi-Fi stays 0 and the image is hidden. Only a count of exactly
        // 0 hides the image.
        val savedHideCount = Save.prefs.getInt("ReadImageHideCount", Int.MAX_VALUE)
        // On Wi-Fi the hide count only applies when the user did not limit hiding to mobile
        val hideCount = if (
            savedHideCount != Int.MAX_VALUE &&
            Save.prefs.getBoolean("hideImageMobile", false) &&
            NetworkUtils.isWifiConnected(context)
        ) {
            Int.MAX_VALUE
        } else {
            savedHideCount
        }
        val hideImage = hideCount == 0
        // A user-blocked image is fully hidden unless blockPostImageHide is turned off; that
        // preference defaults to true.
        val hideBlocked = blockedByUser && Save.prefs.getBoolean("blockPostImageHide", true)

        val imageState = PumImageState(blockMessage, hideBlocked, hideImage)

        bindInfo(
            view = this,
            index = info.postIndex,
            info = info.pumInfo,
            hasSpoiler = secret,
            imageState = imageState,
        )
    }

    /**
     * There are three paths. A null, empty or unparseable URL (a parse result of null or
     * Uri.EMPTY) disposes the tracked load, clears and hides the thumbnail, and keeps the content
     * section only if the memo is showing. itemBind sets the URI synchronously, and any other URL
     * loads asynchronously.
     */
    fun loadImage(url: String?, hideImage: Boolean, itemBind: Boolean) {
        val thumbnail = url?.let { ImageUtils.parseUri(it) }

        if (url.isNullOrEmpty() || thumbnail == null || thumbnail == Uri.EMPTY) {
            readDisposable?.dispose()
            ImageUtils.clear(contentBinding.readPumThumbnail)
            contentBinding.readPumThumbnail.visibility = View.GONE
            setImagesVisible(contentBinding.readPumMemo.visibility == View.VISIBLE)
            return
        }

        // Item binding sets the URI directly with full width, wrap-content height and
        // adjustViewBounds, so the height follows the image's aspect ratio.
        if (itemBind) {
            val imageView = contentBinding.readPumThumbnail
            imageView.visibility = View.VISIBLE
            imageView.setImageURI(thumbnail)

            val params = imageView.layoutParams as ViewGroup.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            imageView.layoutParams = params
            imageView.adjustViewBounds = true

            setImagesVisible(true)
            return
        }

        val imageView: View = contentBinding.readPumThumbnail
        imageView.visibility = View.VISIBLE
        // The previous load is disposed before the new one is created, so only the newest load
        // stays tracked in readDisposable.
        readDisposable?.dispose()
        // The load task and the size mapping run on the background scheduler, and results are
        // observed on the main thread; the loaded callback receives this view, the image view and
        // the URI.
        val source = AsyncSource.create(ThumbnailLoadTask(4, this, thumbnail))
        val sizeMapper = ThumbnailSizeMapper(this)
        val stream = source
            .map(RxCallback(sizeMapper, 10))
            .subscribeOn(SchedulerProvider.instance().background)
            .observeOn(MainThreadScheduler.get())
        val onLoaded = ThumbnailAction(this, 29, imageView, thumbnail)
        readDisposable = stream.subscribe(RxCallback(onLoaded, 6), RxCallback(imageView, 7))

        setImagesVisible(true)

        // When hiding, the load has already started, but the thumbnail is set GONE and the hide
        // overlay is shown instead. The stub is inflated only the first time, and the listener is
        // set before inflate() so it receives the inflated view.
        if (hideImage) {
            contentBinding.readPumThumbnail.visibility = View.GONE
            if (postImageHideBinding != null) {
                setImageHideVisible(true)
                return
            }
            contentBinding.readPumImageHideWrap.setOnInflateListener(PumStubInflateListener(this, 1))
            contentBinding.readPumImageHideWrap.inflate()
        }
    }

    /**
     * When pumInfo exists, the post binds through bindInfo with its defaults (no spoiler, no
     * block, not hidden, async thumbnail), and subject and thumb are ignored. Otherwise the
     * PostInfo fields are bound directly, with subject as the memo and thumb as the thumbnail URL.
     */
    fun bindPostWithImage(info: PostInfo, subject: String, thumb: String?) {
        postInfo = info

        val pumInfo = info.pumInfo
        if (pumInfo != null) {
            bindInfo(
                view = this,
                index = info.postIndex,
                info = pumInfo,
            )
            return
        }

        resetViews()

        contentBinding.readPumGalleryTitle.text = info.galleryName

        // A resource value of 0 means no icon; it is mapped to null, and the icon view is hidden.
        val iconValue = info.galleryType.iconRes(info.gallerySubType)
        val iconRes: Int? = if (iconValue == 0) null else iconValue
        if (iconRes == null) {
            contentBinding.readPumGalleryIcon.visibility = View.GONE
        } else {
            contentBinding.readPumGalleryIcon.visibility = View.VISIBLE
            contentBinding.readPumGalleryIcon.setImageResource(iconRes)
        }

        contentBinding.readPumHeaderSubject.text = info.subject
        contentBinding.readPumHeaderDate.text = info.dateTime

        MemberIconType.bind(
            MemberIconType.fromPost(info),
            info.galleryIcon,
            contentBinding.readPumHeaderMemberIc,
            false,
        )

        val userId = info.userId
        val userIp = IpFormatter.format(info.ip)
        val authorString = SpanBuilder.author(context, info.authorString, false, userIp, userId, null)

        // The gallog button shows only when the formatted IP is null or blank and the user id is
        // non-empty. For example, userId "x" with no IP shows it, and any non-blank IP hides it.
        contentBinding.readPumHeaderGallog.visibility =
            if (!userIp.isNullOrBlank() || userId.isNullOrEmpty()) View.GONE else View.VISIBLE
        contentBinding.readPumHeaderName.text = authorString
        contentBinding.readPumHeaderUserMemo.visibility = View.GONE

        val likeCounts = info.likeCounts
        contentBinding.readPumHeaderHitCount.text = context.getString(R.string.post_info_hit_counts, info.hit)
        // Only the first element of likeCounts is shown.
        contentBinding.readPumHeaderLikeCount.text = context.getString(R.string.post_info_like_counts, likeCounts[0])

        contentBinding.readPumHeaderReplyCount.text = info.replyTotalCount.toString()
        contentBinding.readPumHeaderReplyCount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

        // The memo section shows only when subject contains a non-whitespace character.
        contentBinding.readPumMemo.visibility =
            if (!subject.isBlank() && subject.isNotEmpty()) View.VISIBLE else View.GONE
        contentBinding.readPumMemo.text = subject

        loadImage(thumb, hideImage = false, itemBind = false)
    }

    /**
     * Attaches click handlers for read mode, each given this view and, where the handler takes
     * one, the UUID. Overlays whose stub has not inflated yet get no handler from this call; they
     * receive one only if this method runs again after inflation.
     */
    fun setReadMode(uuid: UUID?) {
        ViewExtensions.onClick(contentBinding.readPumGalleryWrap, GalleryClickHandler(this, uuid, null))
        ViewExtensions.onClick(contentBinding.readPumHeaderName, NameClickHandler(this, null))
        ViewExtensions.onClick(contentBinding.readPumHeaderGallog, GallogClickHandler(this, null))
        ViewExtensions.onClick(contentBinding.readPumHeaderMemberIc, MemberIconClickHandler(this, null))
        ViewExtensions.onClick(contentBinding.readPumReplyCountWrap, ReplyCountClickHandler(this, uuid, null))
        ViewExtensions.onClick(contentBinding.readPumContentWrap, ContentClickHandler(this, uuid, null))
        ViewExtensions.onClick(contentBinding.readPumThumbnail, ThumbnailClickHandler(this, uuid, null))
        ViewExtensions.onClick(contentBinding.readPumHeader, HeaderClickHandler(this, uuid, null))

        postSecretBinding?.let { binding ->
            ViewExtensions.onClick(binding.rootLayout, SecretClickHandler(this, uuid, null))
        }
        spoilerBinding?.let { binding ->
            ViewExtensions.onClick(binding.rootLayout, SpoilerClickHandler(this, uuid, null))
        }
        postImageHideBinding?.let { binding ->
            ViewExtensions.onClick(binding.rootLayout, ImageHideClickHandler(this, null))
        }
        imageBlockBinding?.let { binding ->
            ViewExtensions.onClick(binding.rootLayout, ImageBlockClickHandler(this, null))
        }
    }

    /**
     * With an inflated block overlay, visible true sets the message and shows it, and visible
     * false hides its root; the return leaves setBlockText itself. Without one, only a hide
     * request acts, on the stub, so the first show goes through setBlockImageView, which inflates.
     */
    fun setBlockText(message: String, visible: Boolean) {
        imageBlockBinding?.apply {
            if (visible) {
                readPumImageBlockTitle.text = message
                contentBinding.readPumImageBlockWrap.visibility = View.VISIBLE
                return
            }

            rootLayout.visibility = View.GONE

        } ?: run {
            if (!visible) {
                contentBinding.readPumImageBlockWrap.visibility = View.GONE
            }
        }
    }

    /**
     * The header divider and the content section share one visibility flag.
     */
    fun setImagesVisible(visible: Boolean) {
        contentBinding.readPumHeaderDivider.visibility = (if (visible) View.VISIBLE else View.GONE)
        contentBinding.readPumContentWrap.visibility = (if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Mirrors setBlockText. Showing clips the icon wrap to its outline and sets the hidden-image
     * title each time. Before inflation only hiding applies, and the first show happens through
     * the stub inflation in loadImage.
     */
    fun setImageHideVisible(visible: Boolean) {
        postImageHideBinding?.apply {
            if (visible) {
                dcImgHideIconWrap.clipToOutline = true
                readPumImageHideTitle.text = context.getString(R.string.pum_hidden_image)

                contentBinding.readPumImageHideWrap.visibility = View.VISIBLE
                return
            }

            rootLayout.visibility = View.GONE

        } ?: run {
            if (!visible) {
                contentBinding.readPumImageHideWrap.visibility = View.GONE
            }
        }
    }

    /**
     * Highlights query in the subject and the memo, returning true if either one contained it. The
     * match test is case-sensitive and uses the raw query, while the style receives the query with
     * spaces turned into non-breaking spaces. Each text is copied into a SpannableStringBuilder,
     * which keeps its existing spans, before the highlight is added.
     */
    fun highlightText(query: String): Boolean {
        val hl = contentBinding.readPumHeaderSubject.highlightColor
        val colors = ThemeUtils.getColorStateList(context, android.R.attr.textColorPrimary)
        val sp = HighlightStyle(hl, colors, query.replace(' ', '\u00a0'))

        var isChanged = false
        var text: CharSequence = contentBinding.readPumHeaderSubject.text

        if (text.contains(query, false)) {
            isChanged = true
            val builder = SpannableStringBuilder(text)
            SpanBuilder.highlight(builder, sp)

            contentBinding.readPumHeaderSubject.text = builder
        }

        text = contentBinding.readPumMemo.text
        if (text.contains(query, false)) {
            isChanged = true
            val builder = SpannableStringBuilder(text)
            SpanBuilder.highlight(builder, sp)

            contentBinding.readPumMemo.text = builder
        }

        return isChanged
    }

    /**
     * Returns the view to a neutral state before a bind: the thumbnail is cleared and hidden, the
     * inflated delete, secret and spoiler overlays are hidden, and the image-block and image-hide
     * overlays are hidden. Stubs that were never inflated are left alone, and bindInfo restores
     * readPumWrap itself.
     */
    fun resetViews() {
        ImageUtils.clear(contentBinding.readPumThumbnail)
        contentBinding.readPumThumbnail.visibility = View.GONE

        if (postDeletedBinding != null) {
            contentBinding.readPumDeleteWrap.visibility = View.GONE
        }

        if (postSecretBinding != null) {
            contentBinding.readPumSecretWrap.visibility = View.GONE
        }

        if (spoilerBinding != null) {
            contentBinding.readPumSpoilerWrap.visibility = View.GONE
        }

        showImageBlocked(this)
        setImageHideVisible(false)
    }

    /**
     * Hides the thumbnail and shows the block overlay with message; on first use the message is
     * carried by the inflate listener, so the overlay is filled once its views exist.
     */
    private fun setBlockImageView(message: String) {
        contentBinding.readPumThumbnail.visibility = View.GONE

        imageBlockBinding?.also {
            setBlockText(message, true)
        } ?: run {
            contentBinding.readPumImageBlockWrap.setOnInflateListener(
                PumMessageStubInflateListener(this, message, 0)
            )
            contentBinding.readPumImageBlockWrap.inflate()
        }
    }

    /**
     * Replaces the card body with the delete overlay; the message is set directly when the overlay
     * exists and is otherwise handed to the inflate listener.
     */
    private fun setDeleteView(message: String) {
        contentBinding.readPumWrap.visibility = View.GONE

        postDeletedBinding?.also { binding ->
            contentBinding.readPumDeleteWrap.visibility = View.VISIBLE
            binding.readPumDeleteDesc.text = message
        } ?: run {
            contentBinding.readPumDeleteWrap.setOnInflateListener(
                PumMessageStubInflateListener(this, message, 1)
            )
            contentBinding.readPumDeleteWrap.inflate()
        }
    }

    companion object {

        /**
         * Finds a child by id in parent's tree and throws a NullPointerException naming the
         * resource when it is absent, so a layout missing a view fails at bind time with a
         * readable id.
         */
        private fun requireChild(id: Int, parent: View): View =
            BindingViews.findChildViewById(id, parent)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + parent.resources.getResourceName(id)
                )

        /**
         * The central bind for a PumInfo; a null info changes nothing. The order is: reset, then a
         * delete state ends binding with the delete overlay, otherwise the header is filled. After
         * the header, secret takes precedence over spoiler, and each hides the content section and
         * ends the bind; otherwise the memo and then the image are bound. For example, a secret
         * post with hasSpoiler true shows only the secret overlay.
         */
        @JvmStatic
        fun bindInfo(
            view: PostReadPumView,
            index: Int,
            info: PumInfo?,
            hasSpoiler: Boolean = false,
            imageState: PumImageState = PumImageState(null, false, false),
            itemBind: Boolean = false,
            loadOriginImage: String? = null,
        ) {
            if (info == null) return

            view.resetViews()

            // PumDeleteState turns the post index and deleteType into a message; a non-null
            // message means none of the post's fields are bound.
            val deleteMessage = PumDeleteState.of(index, info.deleteType).message
            if (deleteMessage != null) {
                view.setDeleteView(deleteMessage)
                return
            }

            // setDeleteView may have hidden readPumWrap on an earlier bind, so it is restored here
            // for a post without a delete message.
            view.contentBinding.readPumWrap.visibility = View.VISIBLE
            view.contentBinding.readPumDeleteWrap.visibility = View.GONE

            view.contentBinding.readPumGalleryTitle.text = info.galleryName
            view.contentBinding.readPumGalleryIcon.apply {
                // Unknown gallery types map to null and hide the icon, as does resource 0.
                val iconRes = GalleryType.from(info.galleryType)?.iconRes(null)
                if (iconRes == null || iconRes == 0) {
                    visibility = View.GONE
                    return@apply
                }
                visibility = View.VISIBLE
                setImageResource(iconRes)
            }

            view.contentBinding.readPumHeaderSubject.text = info.subject
            view.contentBinding.readPumHeaderDate.text = info.regdate

            val memberIcon = view.contentBinding.readPumHeaderMemberIc
            val memberCode = info.memberIcon?.toIntOrNull()
            val memberType = if (memberCode != null) {
                MemberIconType.fromCode(memberCode, null)
            } else {
                MemberIconType.GUEST
            }
            // Unlike bindAuthor, this binds the parsed member type together with gallercon and
            // passes itemBind.
            MemberIconType.bind(memberType, info.gallercon, memberIcon, itemBind)

            val userId = info.userId
            val userIp = IpFormatter.format(info.ip)
            val authorString = SpanBuilder.author(view.context, info.name, false, userIp, userId, null)

            view.contentBinding.readPumHeaderGallog.visibility =
                if (!userIp.isNullOrBlank() || userId.isNullOrEmpty()) View.GONE else View.VISIBLE

            view.contentBinding.readPumHeaderName.text = authorString
            view.contentBinding.readPumHeaderUserMemo.visibility = View.GONE
            view.contentBinding.readPumHeaderHitCount.text =
                view.context.getString(R.string.post_info_hit_counts, info.hitCount)
            view.contentBinding.readPumHeaderLikeCount.text =
                view.context.getString(R.string.post_info_like_counts, info.recommendCount)
            view.contentBinding.readPumHeaderReplyCount.text = info.commentCount.toString()
            view.contentBinding.readPumHeaderReplyCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )

            if (info.isSecret) {
                view.setImagesVisible(false)
                if (view.postSecretBinding != null) {
                    view.contentBinding.readPumSecretWrap.visibility = View.VISIBLE
                    return
                }
                view.contentBinding.readPumSecretWrap.setOnInflateListener(PumStubInflateListener(view, 2))
                view.contentBinding.readPumSecretWrap.inflate()
                return
            }

            if (hasSpoiler) {
                view.setImagesVisible(false)
                if (view.spoilerBinding != null) {
                    view.contentBinding.readPumSpoilerWrap.visibility = View.VISIBLE
                    return
                }
                view.contentBinding.readPumSpoilerWrap.setOnInflateListener(PumStubInflateListener(view, 0))
                view.contentBinding.readPumSpoilerWrap.inflate()
                return
            }

            // The memo is trimmed before both the visibility test and the display.
            val memo = info.memo?.trim()

            view.contentBinding.readPumMemo.visibility =
                if (!memo.isNullOrBlank()) View.VISIBLE else View.GONE
            view.contentBinding.readPumMemo.text = memo

            // A hidden blocked image stops here: no new load starts, and the content section stays
            // only when the memo shows.
            if (imageState.isBlockedHidden) {
                view.setImagesVisible(view.contentBinding.readPumMemo.visibility == View.VISIBLE)
                return
            }

            // itemBind takes its URL from loadOriginImage instead of info.thumb and ignores the
            // hide flag.
            if (itemBind) {
                view.loadImage(loadOriginImage, hideImage = false, itemBind = true)
            } else {
                view.loadImage(info.thumb, hideImage = imageState.isImageHidden, itemBind = false)
            }

            // The block overlay is applied after loadImage has made the thumbnail visible, and
            // setBlockImageView hides the thumbnail again, so the block overlay takes its place.
            imageState.blockMessage?.also { view.setBlockImageView(it) }
        }

        /**
         * Sizes the image view to the content width and starts the image request. For example,
         * content of 800x600 in a wrap measured 400 wide gives 400 by 600*400/800, which is
         * 400x300. The product is computed as a Long, so large sizes cannot overflow Int before
         * the division. When the wrap is not measured yet or either dimension is 0, the content
         * size is used unchanged.
         */
        @JvmStatic
        fun loadThumbnail(view: PostReadPumView, imageView: ImageView, uri: Uri?, content: MediaSize) {
            val originalWidth = content.width
            val originalHeight = content.height
            var frameSize = content
            val measuredWidth = view.contentBinding.readPumContentWrap.measuredWidth
            // Fit the frame to the content width, keeping the image's aspect ratio
            if (measuredWidth > 0 && frameSize.width > 0 && frameSize.height > 0) {
                frameSize = MediaSize(
                    measuredWidth,
                    (frameSize.height.toLong() * measuredWidth / frameSize.width).toInt()
                )
            }

            // The cast requires the image view's parent to be a LinearLayout; any other parent
            // type throws ClassCastException.
            val params = imageView.layoutParams as LinearLayout.LayoutParams
            params.width = frameSize.width
            params.height = frameSize.height
            imageView.layoutParams = params

            // The request carries the original size, uses CachePolicy.ALWAYS and the THUMBNAIL
            // transform, sets minor_image_error as its error drawable, and runs without animation.
            val request = ImageRequests.load(imageView, uri)
            request.withDefaults()
            request.cachePolicy(CachePolicy.ALWAYS)
            request.transform(ImageTransforms.THUMBNAIL)
            request.error(R.drawable.minor_image_error)
            request.originalSize(ImageSize(originalWidth, originalHeight))
            request.animate(false)
            request.start()
        }

        /**
         * Builds the secret binding from the inflated stub content and shows it; a missing icon or
         * title throws through requireChild, and a root that is not a LinearLayout throws on the
         * cast.
         */
        @JvmStatic
        fun inflateSecret(view: PostReadPumView, inflated: View) {
            val icon = requireChild(R.id.read_pum_secret_icon, inflated) as ImageView
            val title = requireChild(R.id.read_pum_secret_title, inflated) as TextView
            view.postSecretBinding = ReadPumSecretBinding(inflated as LinearLayout, icon, title)
            view.contentBinding.readPumSecretWrap.visibility = View.VISIBLE
        }

        /**
         * Passes the image_is_blocked text with visible false, so it hides the block overlay (or
         * its stub) rather than showing it.
         */
        @JvmStatic
        fun showImageBlocked(view: PostReadPumView) {
            val text = view.context.getString(R.string.image_is_blocked)
            view.setBlockText(text, false)
        }

        /**
         * The icon lookup only checks that the child exists; the binding keeps just the root.
         */
        @JvmStatic
        fun inflateSpoiler(view: PostReadPumView, inflated: View) {
            requireChild(R.id.read_pum_spoiler_icon, inflated) as ImageView
            view.spoilerBinding = ReadPumSpoilerBinding(inflated as LinearLayout)
            view.contentBinding.readPumSpoilerWrap.visibility = View.VISIBLE
        }

        /**
         * The root cast only enforces the type. The binding holds the three child views, and the
         * message is written after the overlay is made visible.
         */
        @JvmStatic
        fun inflateDeleteView(view: PostReadPumView, message: String, inflated: View) {
            val desc = requireChild(R.id.read_pum_delete_desc, inflated) as TextView
            val icon = requireChild(R.id.read_pum_delete_icon, inflated) as ImageView
            val title = requireChild(R.id.read_pum_delete_title, inflated) as TextView
            inflated as ConstraintLayout
            val binding = ReadPumDeleteBinding(desc, icon, title)
            view.postDeletedBinding = binding
            view.contentBinding.readPumDeleteWrap.visibility = View.VISIBLE
            binding.readPumDeleteDesc.text = message
        }

        /**
         * Stores the binding, then setImageHideVisible(true) fills and shows the overlay; this is
         * the first-show path that setImageHideVisible cannot take on its own.
         */
        @JvmStatic
        fun inflateImageHide(view: PostReadPumView, inflated: View) {
            requireChild(R.id.dc_img_hide_icon, inflated) as ImageView
            val iconWrap = requireChild(R.id.dc_img_hide_icon_wrap, inflated) as FrameLayout
            val title = requireChild(R.id.read_pum_image_hide_title, inflated) as TextView
            view.postImageHideBinding = ReadPumImageHideBinding(inflated as LinearLayout, iconWrap, title)
            view.setImageHideVisible(true)
        }

        /**
         * Stores the binding and shows the message through setBlockText, which completes the
         * first-show path started by setBlockImageView.
         */
        @JvmStatic
        fun inflateImageBlock(view: PostReadPumView, message: String, inflated: View) {
            val title = requireChild(R.id.read_pum_image_block_title, inflated) as TextView
            view.imageBlockBinding = ReadPumImageBlockBinding(inflated as FrameLayout, title)
            view.setBlockText(message, true)
        }
    }
}
