/*
 * Decides whether a captcha is needed to write, post to a gallery or log in, and drives the
 * captcha views. The static factories turn post or gallery info into a HintState, where a count
 * above zero means a captcha is required. The update and show methods store that state, and
 * showCaptcha makes the layout visible before calling loadCaptcha, which needs that visibility.
 * loadCaptcha makes a random token and loads the image for it. It keeps the token until a forced
 * refresh, a failed load, clearCaptcha or hideCaptcha drops it. The same TextView shows the hint
 * and holds the typed code.
 */
package com.zenderia.app.view.tool

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.annotation.UiThread
import com.zenderia.app.R
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.image.ImageRecycler
import com.zenderia.app.model.PostInfo
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.type.UserActionType
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.Tool
import com.zenderia.app.util.ToastUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.core.DownsampleMode
import com.facebook.imagepipeline.image.ImageInfo
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zenderia.app.image.ImageLoadListener

class CaptchaCodeManager {
    companion object {
        /**
         * Returns null for null info. Otherwise count stays 0 unless the user has no id and the
         * action's captcha flag is set. Example: an anonymous RECOMMEND with code type "U",
         * recommendCaptcha true and recommendCodeCount 5 gives count 5 and the only-up hint.
         * Actions other than REPLY and RECOMMEND always get count 0.
         */
        fun createWriterHint(info: PostInfo?, action: UserActionType): HintState? {
            if (info == null) return null

            val id: String = info.galleryId

            var count = 0
            var type: Int = R.string.write_captcha_hint

            // Logged-in users are not asked for a captcha
            if(LoginAccount.currentUserId()?.isNotEmpty() != true) {
                if(action == UserActionType.REPLY) {
                    if(info.commentCaptcha) {
                        count = info.commentCodeCount
                    }
                } else if(action == UserActionType.RECOMMEND) {
                    val recommendCodeType = info.recommendCodeType
                    type = when(recommendCodeType) {
                        "U" -> R.string.write_recommend_captcha_hint_only_up
                        "D" -> R.string.write_recommend_captcha_hint
                        else -> R.string.write_comment_captcha_count
                    }

                    if(info.recommendCaptcha) {
                        count = info.recommendCodeCount
                    }
                }
            }

            return HintState(action, id, count, type)
        }

        /**
         * Same rule for galleries: count comes from captchaCount only for an anonymous user when
         * isCaptcha is set, and the hint resource is always the default one.
         */
        fun createGalleryHint(info: GalleryInfo?, action: UserActionType): HintState? {
            if (info == null) return null

            val id = info.galleryId

            var count = 0
            val type: Int = R.string.write_captcha_hint

            if(LoginAccount.currentUserId()?.isNotEmpty() != true && info.isCaptcha) {
                count = info.captchaCount
            }

            return HintState(action, id, count, type)
        }

        /**
         * Has an empty id and a fixed count of 4, so showCaptcha always displays the login
         * captcha.
         */
        fun createLoginHint(): HintState? {
            return HintState(
                UserActionType.LOGIN,
                "",
                4,
                R.string.comment_captcha_hint
            )
        }

        // MD5 hex digest of a random seven-digit number
        fun createCaptchaCode(): String? {
            return try {
                val md = MessageDigest.getInstance("MD5")
                val num = ToastUtils.randomInRange(1000000.0, 9999999.0).toLong()
                val numStr = num.toString()

                md.update(numStr.toByteArray())

                val byteData = md.digest()

                val sb = StringBuilder()
                for (byteDatum in byteData) {
                    // Masking with 0xff maps a negative byte into 0..255, so -1 becomes 255, "ff".
                    // A single digit such as "a" is padded to "0a", so the 16-byte digest yields
                    // 32 hex characters.
                    val hv = (byteDatum.toInt() and 0xff).toString(16)
                    when (hv.length) {
                        0 -> sb.append("00")
                        1 -> {
                            sb.append("0")
                            sb.append(hv)
                        }
                        else -> sb.append(hv)
                    }
                }
                sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                null
            }
        }
    }

    private var layout: View?
    private var hintView: TextView?
    private var captchaImage: ImageView?
    private var countView: TextView?
    private var refreshButton: View?

    private var hintState: HintState? = null
    /**
     * A non-null token means an image was requested for it and not yet cleared, which makes a
     * non-forced loadCaptcha return early.
     */
    var captchaToken: String? = null
        private set

    constructor(layout: View?, hintView: TextView?, captchaImage: ImageView?, countView: TextView?, refreshButton: View?) {
        this.layout = layout
        this.hintView = hintView
        this.captchaImage = captchaImage
        this.countView = countView
        this.refreshButton = refreshButton

        initEvents()
    }

    /**
     * A resource id of 0 leaves that view null, and every later use of these fields is null-safe.
     */
    constructor(view: View, layout: Int, hint: Int, image: Int, count: Int, refresh: Int) {
        this.layout = if (layout == 0) null else view.findViewById<View>(layout)
        this.hintView = if (hint == 0) null else view.findViewById<TextView>(hint)
        this.captchaImage = if (image == 0) null else view.findViewById<ImageView>(image)
        this.countView = if (count == 0) null else view.findViewById<TextView>(count)
        this.refreshButton = if (refresh == 0) null else view.findViewById<View>(refresh)

        initEvents()
    }

    private fun initEvents() {
        // Forces a new token and image even when one is already loaded.
        refreshButton?.setOnClickListener { loadCaptcha(true) }
    }

    /**
     * Returns unless the context unwraps to an AppCompatActivity that is at least STARTED. It then
     * re-lays out the current captchaImage field on the main thread, and that field is null after
     * release.
     */
    private fun refreshCaptchaLayout(image: ImageView) {
        val activity = Tool.unwrapContext(image.context) as? AppCompatActivity ?: return
        if(!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        activity.lifecycleScope.launch(Dispatchers.Main) {
            captchaImage?.requestLayout()
        }
    }

    /**
     * Builds the hint from the action's code count, shrunk to 70% for RECOMMEND. A non-breaking
     * space and the user hint at 50% follow; each span starts at the length recorded before its
     * text was appended.
     */
    fun updateHint(post: PostInfo?, type: UserActionType) {
        hintState = createWriterHint(post, type)

        val sb = SpannableStringBuilder()
        if (type == UserActionType.RECOMMEND) {
            val recommendCodeType = post?.recommendCodeType
            val resId = when (recommendCodeType) {
                "D" -> R.string.write_recommend_captcha_count
                else -> R.string.write_comment_captcha_count
            }

            sb.append(hintView?.context?.getString(resId, post?.recommendCodeCount))
            sb.setSpan(RelativeSizeSpan(0.7f), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            sb.append(hintView?.context?.getString(R.string.write_comment_captcha_count, post?.commentCodeCount))
        }

        sb.append('\u00A0')
        val userHintIdx = sb.length
        sb.append(hintView?.context?.getString(R.string.write_user_captcha_hint))
        sb.setSpan(RelativeSizeSpan(0.5f), userHintIdx, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (sb.isEmpty()) {
            hintView?.setHint(hintState?.hintResId ?: R.string.write_captcha_hint)
            showCaptcha(false)
        } else {
            hintView?.hint = sb
            showCaptcha(false)
            // showCaptcha may have shown countView with the count, so it is hidden again because
            // the built hint already carries a count.
            countView?.visibility = View.GONE
        }
    }

    /**
     * A null or empty sb falls back to the state's hint resource. Unlike updateHint, this leaves
     * the count view as showCaptcha set it.
     */
    fun updateGalleryHint(info: GalleryInfo?, sb: SpannableStringBuilder? = null) {
        hintState = createGalleryHint(info, UserActionType.POST)
        if (sb?.isEmpty() != false) {
            hintView?.setHint(hintState?.hintResId ?: R.string.write_captcha_hint)
        } else {
            hintView?.hint = sb
        }

        showCaptcha()
    }

    fun showLoginHint() {
        hintState = createLoginHint()
        hintView?.setHint(hintState?.hintResId ?: R.string.write_captcha_hint)

        showCaptcha()
    }

    /**
     * Drops the token so the next loadCaptcha requests a new image.
     */
    fun clearCaptcha() {
        captchaImage?.run { ImageRecycler.recycle(this) }
        hintView?.text = null
        captchaToken = null
    }

    /**
     * False whenever no captcha is required, even if text was typed.
     */
    fun isCodeEntered(): Boolean {
        return (hintState?.count ?: 0) > 0 && getInputText().isNotEmpty()
    }

    fun getInputText(): String {
        return hintView?.text?.toString() ?: ""
    }

    fun hideCaptcha() {
        layout?.visibility = View.GONE
        countView?.visibility = View.GONE
        clearCaptcha()
    }

    fun isCaptchaVisible(): Boolean {
        return layout?.visibility == View.VISIBLE
    }

    /**
     * The guards run in order: missing state, a hidden layout, then an existing token unless
     * forced. Old typed text is cleared because a new token means a new image.
     */
    fun loadCaptcha(force: Boolean = false) {
        val state = hintState ?: return
        if(!isCaptchaVisible()) return

        if(!force && (captchaToken != null)) return

        hintView?.text = null
        captchaToken = createCaptchaCode()

        // The URL is built from the action type, the stored id (empty for login) and the token.
        // The token is set even if captchaImage turns out to be null.
        val imageUri = GalleryApi.captchaImageUrl(state.hintType, state.hintText, captchaToken)
        val image = captchaImage ?: return

        ImageLoader.load(image, imageUri)
            .scaleType(ScalingUtils.ScaleType.FIT_XY)
            .downsampleMode(DownsampleMode.NEVER)
            .listener(object : ImageLoadListener() {
                override fun onFinalImageSet(id: Long, imageOrigin: Int, imageInfo: ImageInfo?, drawable: Drawable?) {
                    super.onFinalImageSet(id, imageOrigin, imageInfo, drawable)
                    refreshCaptchaLayout(image)
                }

                override fun onFailure(id: Long, error: Drawable?, throwable: Throwable?) {
                    // Clearing the token lets the next non-forced load try again.
                    captchaToken = null
                }
            })
            .start()
    }

    /**
     * Detaches all views so later calls touch none of them; hintState and the token are kept.
     */
    fun release() {
        captchaImage?.run { ImageRecycler.recycle(this) }
        layout = null
        hintView = null
        captchaImage = null
        countView = null
        refreshButton = null
    }

    @UiThread
    fun updateCaptcha() {
        showCaptcha()
    }

    @UiThread
    fun showCaptcha(force: Boolean = false) {
        val count = hintState?.count ?: 0

        if (count > 0) {
            layout?.visibility = View.VISIBLE
            countView?.run {
                visibility = View.VISIBLE
                text = context.getString(R.string.write_captcha_code_count, count)
            }
            loadCaptcha(force)
        } else {
            hideCaptcha()
        }
    }

    /**
     * hintType and hintText feed the image URL, count decides visibility and the count label, and
     * hintResId is the fallback hint.
     */
    class HintState (
            var hintType: UserActionType? = null,
            var hintText: String? = null,
            @IntRange(from = 0) var count: Int = 0,
            @StringRes var hintResId: Int = R.string.write_captcha_hint
    )
}
