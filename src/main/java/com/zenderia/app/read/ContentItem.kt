package com.zenderia.app.read

import android.content.Context
import com.facebook.infer.annotation.ThreadSafe
import com.zenderia.app.R
import com.zenderia.app.model.NextPost
import com.zenderia.app.model.PostInfo
import com.zenderia.app.model.PrevPost
import com.zenderia.app.response.ReplyItem
import com.zenderia.app.span.ManagerSpanFactory

/**
 * 게시물 읽기 화면의 콘텐츠 아이템 모델
 *
 * @property type 콘텐츠 유형 식별자
 * @property otherPosts 이전/다음 게시물 정보
 * @property hash 생성 시 나머지 값으로 계산한 해시 값
 */
class ContentItem(
  var type: Int = 0,
  var text: String? = null,
  val post: PostInfo? = null,
  val reply: ReplyItem? = null,
  val summary: CharSequence? = null,
  var memo: CharSequence? = null,
  val galleryId: String? = null,
  val otherPosts: Pair<PrevPost, NextPost> = PrevPost() to NextPost(),
  val replyPage: ReplyPage? = null,
  val adParams: AdParams? = null,
  val hash: Int = computeHash(
    type,
    text,
    post,
    reply,
    summary,
    memo,
    galleryId,
    otherPosts,
    replyPage,
    adParams
  )
) {

  /** The post number of the post this row belongs to; 0 for a comment row. */
  val postNo: Int get() = post?.postNumber ?: 0

  /**
   * hash is computed once at construction. Later assignments to the var type or memo
   * leave it unchanged, so such an item can differ from a freshly built one with the same values.
   */
  override fun hashCode(): Int {
    var result = type
    result = 31 * result + (text?.hashCode() ?: 0)
    result = 31 * result + (post?.hashCode() ?: 0)
    result = 31 * result + (reply?.hashCode() ?: 0)
    result = 31 * result + (summary?.toString()?.hashCode() ?: 0)
    result = 31 * result + (memo?.toString()?.hashCode() ?: 0)
    result = 31 * result + (galleryId?.hashCode() ?: 0)
    result = 31 * result + otherPosts.hashCode()
    result = 31 * result + (replyPage?.hashCode() ?: 0)
    result = 31 * result + (adParams?.hashCode() ?: 0)
    // hash is part of the hash, so an item built with an explicit hash value hashes differently
    // from one with the computed default.
    result = 31 * result + hash
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other)
      return true

    // An exact class match means subclasses never equal a ContentItem, even with identical fields.
    if (other?.javaClass != ContentItem::class.java)
      return false

    other as ContentItem

    if (type != other.type)
      return false
    if (text != other.text)
      return false
    if (post != other.post)
      return false
    if (reply != other.reply)
      return false
    // Summary and memo are compared by text only, so two items whose spans differ but whose
    // characters match are equal here.
    if (summary?.toString() != other.summary?.toString())
      return false
    if (memo?.toString() != other.memo?.toString())
      return false
    if (galleryId != other.galleryId)
      return false
    if (otherPosts != other.otherPosts)
      return false
    if (replyPage != other.replyPage)
      return false
    if (adParams != other.adParams)
      return false
    if (hash != other.hash)
      return false

    return true
  }

  /**
   * 댓글 페이지 정보
   */
  class ReplyPage(
    val currentPage: Int = 0,
    val count: Int = 0,
    val pageCount: Int = 0
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other)
        return true

      if (other?.javaClass != ReplyPage::class.java)
        return false

      other as ReplyPage

      if (currentPage != other.currentPage)
        return false
      if (count != other.count)
        return false
      if (pageCount != other.pageCount)
        return false

      return true
    }

    /**
     * Example: currentPage 1, count 2, pageCount 3 gives (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
      var result = currentPage
      result = 31 * result + count
      result = 31 * result + pageCount
      return result
    }
  }

  /**
   * 광고 표시 파라미터
   */
  class AdParams(
    val adId: Int = 0,
    val visible: Boolean,
    val clickable: Boolean,
    val timestamp: Long
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other)
        return true

      if (other?.javaClass != AdParams::class.java)
        return false

      other as AdParams

      if (adId != other.adId)
        return false
      if (visible != other.visible)
        return false
      if (clickable != other.clickable)
        return false
      if (timestamp != other.timestamp)
        return false

      return true
    }

    /**
     * Boolean and Long use their standard hashCode. Int overflow wraps silently, which is
     * acceptable for a hash.
     */
    override fun hashCode(): Int {
      var result = adId
      result = 31 * result + visible.hashCode()
      result = 31 * result + clickable.hashCode()
      result = 31 * result + timestamp.hashCode()
      return result
    }
  }

  companion object {
    const val VIEW_TYPE_HIDDEN_REPLY_DEFAULT = 1
    const val VIEW_TYPE_HOT_ENGINE = 4
    const val VIEW_TYPE_POST = 0
    const val VIEW_TYPE_GALLERY_POST_LIST = 10_000_002
    const val VIEW_TYPE_RELATED_GALLERY = 10_000_003
    const val VIEW_TYPE_RELATED_GALLERY_LIST = 10_000_004
    const val VIEW_TYPE_REPLY_FORM = 10_000_005
    const val VIEW_TYPE_IMAGE_REPLY = 10_000_006
    const val VIEW_TYPE_IMAGE_REPLY_FORM = 10_000_007
    const val VIEW_TYPE_NEW_CON_REPLY = 10_000_008
    const val VIEW_TYPE_CONTENT_WEB_VIEW = 10_000_009
    const val VIEW_TYPE_RECOMMEND_BUTTON = 10_000_010
    const val VIEW_TYPE_PREV_NEXT_POST = 10_000_011
    const val VIEW_TYPE_ORIGINAL_POST = 10_000_012
    const val VIEW_TYPE_REPLY_ACTIONS = 10_000_013
    const val VIEW_TYPE_CON_REPLY = 10_000_014

    const val VIEW_TYPE_CHILD_POST = 10_000_015
    const val VIEW_TYPE_SPECIAL_REPLY = 10_000_016
    const val VIEW_TYPE_GALLERY_FEATURED_POST = 10_000_017
    const val VIEW_TYPE_HIDDEN_REPLY = 10_000_018
    const val VIEW_TYPE_AUTO_AD = 10_000_019
    const val VIEW_TYPE_OTHER_GALLERY = 10_000_020
    const val VIEW_TYPE_COMMUNITY_PREV_NEXT = 10_000_021
    const val VIEW_TYPE_PAGE_POST_COUNT = 10_000_022

    const val VIEW_TYPE_CHILD_CONTENT_WEB_VIEW = 10_000_024
    const val VIEW_TYPE_BLIND_MEMBER_MESSAGE = 10_000_025
    const val VIEW_TYPE_FLOATING_INFO = 10_000_026
    const val VIEW_TYPE_NEW_GALLERY = 10_000_027
    const val VIEW_TYPE_JUNK_CON = 100_000_128
    const val VIEW_TYPE_ADDITIONAL = 10_000_029

    const val VIEW_TYPE_ALL_POSTS = 102
    const val VIEW_TYPE_GALLERY_MANAGER = 103
    const val VIEW_TYPE_MISC_INFO = 104
    const val VIEW_TYPE_PARENT_REPLY = 105
    const val VIEW_TYPE_CHILD_REPLY = 106
    const val VIEW_TYPE_REPLY_SEARCH = 107
    const val VIEW_TYPE_REPLY_FILTER = 108
    const val VIEW_TYPE_REPLY_FILTER_NEW = 109

    /**
     * 댓글 항목으로부터 콘텐츠 아이템을 생성한다. 콘텐츠 샘플이 없으면 null.
     *
     * @param context 컨텍스트
     * @param reply 댓글 항목
     */
    @JvmStatic
    @ThreadSafe
    fun fromReply(context: Context, reply: ReplyItem, galleryId: String?): ContentItem? {
      // Returns null when the reply has no content sample. Callers must skip such replies.
      val m = reply.contentSample ?: return null
      var type = m.type
      val adIdentifier = m.data
      var highlight = m.text
      // Either hidden flag replaces the sample text with the blind-member message and forces
      // VIEW_TYPE_HIDDEN_REPLY, whatever the sample's type was.
      if (reply.hiddenEnable || reply.dcconHiddenEnable) {
        highlight = context.getString(R.string.blind_member_message)
        type = VIEW_TYPE_HIDDEN_REPLY
      }
      // The body is built from the reply's name, bold flag and user id, not from the sample.
      val body: CharSequence = buildBody(context, reply)
      return ContentItem(
        type = type,
        text = adIdentifier,
        reply = reply,
        summary = body,
        memo = highlight,
        galleryId = galleryId
      )
    }

    private fun buildBody(context: Context, item: ReplyItem): CharSequence {
      return ManagerSpanFactory.buildSpan(
        context, null, item.name, item.isBoldName, null, null, null, item.userId
      )
    }

    /**
     * Same field order as hashCode, except vType seeds the first step. Summary and memo hash
     * through toString(), so spans do not affect the result, matching equals.
     */
    private fun computeHash(
      vType: Int = 0, text: String? = null, post: PostInfo? = null, reply: ReplyItem? = null,
      summary: CharSequence? = null, memo: CharSequence? = null, galleryId: String? = null,
      otherPosts: Pair<PrevPost, NextPost> = PrevPost() to NextPost(), replyPage: ReplyPage? = null,
      adParams: AdParams? = null
    ): Int {
      var result = vType * 31 + (text?.hashCode() ?: 0)
      result = result * 31 + (post?.hashCode() ?: 0)
      result = result * 31 + (reply?.hashCode() ?: 0)
      result = result * 31 + (summary?.toString()?.hashCode() ?: 0)
      result = result * 31 + (memo?.toString()?.hashCode() ?: 0)
      result = result * 31 + (galleryId?.hashCode() ?: 0)
      result = result * 31 + otherPosts.hashCode()
      result = result * 31 + (replyPage?.hashCode() ?: 0)
      result = result * 31 + (adParams?.hashCode() ?: 0)
      return result
    }
  }
}
