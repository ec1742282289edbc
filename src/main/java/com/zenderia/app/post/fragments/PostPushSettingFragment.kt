/*
 * Shows a full-screen dialog with the my-post, article and user push switches for one post, and
 * saves each change through GalleryApi. onViewCreated copies the arguments into fields,
 * updateViews picks the visible rows and their starting states, and initCallbacks wires the taps.
 * A tap passes through handleClick and handleSwitchChange to one of three save methods. All three
 * share pushRequest, so only one save runs at a time, and a rejected or failed save puts its
 * switch back. Article and user changes are mirrored into ArticleRealm and UserRealm. One article
 * failure cause opens a dialog whose confirmation leads to loadUserInfo.
 */
package com.zenderia.app.post.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.PostPushSettingBinding
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.model.BaseResponse
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.realm.ArticleRealm
import com.zenderia.app.realm.UserRealm
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.ToastUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class PostPushSettingFragment : DialogFragment() {
    private var pendingRequest: Subscription? = null
    /**
     * Shared by saveMyPostPush, saveArticlePush and saveUserPush; while allDisposed reports it as
     * still active, every further save and switch change is refused.
     */
    private var pushRequest: Subscription? = null
    private var userInfoRequest: Subscription? = null

    private var loginRequest: Subscription? = null

    private var binding: PostPushSettingBinding? = null

    private var galleryId: String? = null
    private var galleryName: String? = null
    private var postNumber: String? = null
    private var postDate: String? = null
    private var postSubject: String? = null

    private var writerUserId: String? = null
    private var writerNickname: String? = null

    /**
     * Stays null when the my-post argument is absent, and that hides the my-post row; the other
     * two flags default to false.
     */
    private var myPostEnable: Boolean? = null
    private var articleEnable: Boolean? = null
    private var userEnable: Boolean? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, which nulls binding.
     */
    private fun requireBinding(): PostPushSettingBinding = binding!!

    /**
     * Rows pass switch=false and switches pass true. A SwitchCompat toggles itself before its
     * click listener runs, so its isChecked already holds the new value, while a row tap must
     * still flip its switch.
     */
    private fun initCallbacks() {
        requireBinding().postPushSettingMyPost.onClick { view ->
            handleClick(view, false)
        }

        requireBinding().postPushSettingArticle.onClick { view ->
            handleClick(view, false)
        }

        requireBinding().postPushSettingUser.onClick { view ->
            handleClick(view, false)
        }

        requireBinding().postPushSettingMyPostEnable.onClick { view ->
            handleClick(view, true)
        }

        requireBinding().postPushSettingArticleEnable.onClick { view ->
            handleClick(view, true)
        }

        requireBinding().postPushSettingUserEnable.onClick { view ->
            handleClick(view, true)
        }

        requireBinding().postPushSettingClose.onClick {
            dismissAllowingStateLoss()
        }

        requireBinding().postPushSettingWrap.onClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Applies the new state and then routes it by view id to the matching save method; it does
     * nothing while pushRequest is active, so a row tap during a save leaves the switch unchanged.
     */
    private fun handleSwitchChange(compat: SwitchCompat, enable: Boolean) {
        if (!SubscriptionUtils.allDisposed(pushRequest)) return

        compat.isChecked = enable

        when (compat.id) {
            R.id.post_push_setting_user_enable -> saveUserPush(enable)
            R.id.post_push_setting_my_post_enable -> saveMyPostPush(enable)
            R.id.post_push_setting_article_enable -> saveArticlePush(enable)
        }
    }

    /**
     * Example: the user switch is off. Tapping its row gives checked = !false = true, and
     * saveUserPush(true) follows. Tapping the switch itself turns it on first, so checked reads
     * true. Tapping the switch during a running save turns it on, and the else branch turns it off
     * again.
     */
    private fun handleClick(v: View, switch: Boolean) {
        val view: SwitchCompat? = when (v.id) {
            R.id.post_push_setting_user -> requireBinding().postPushSettingUserEnable
            R.id.post_push_setting_my_post -> requireBinding().postPushSettingMyPostEnable
            R.id.post_push_setting_article -> requireBinding().postPushSettingArticleEnable
            else -> v as? SwitchCompat
        }

        // Null when the clicked view is neither a known row nor a SwitchCompat.
        if (view == null) {
            return
        }

        val disposable = SubscriptionUtils.allDisposed(pushRequest)

        // A switch tapped while a request is still running is put back
        if (!switch || disposable) {
            val checked = if (!switch) {
                !view.isChecked
            } else {
                view.isChecked
            }

            handleSwitchChange(view, checked)
        } else {
            view.isChecked = !view.isChecked
        }
    }

    private fun updateViews() {
        val viewBinding = requireBinding()
        // The user row needs a non-empty writer id; a null or empty id hides it.
        val visibility = if (writerUserId?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        viewBinding.postPushSettingUser.visibility = visibility
        viewBinding.postPushSettingMyPost.visibility = if (myPostEnable != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The article row is shown only while the my-post row is hidden
        viewBinding.postPushSettingArticle.visibility = if (viewBinding.postPushSettingMyPost.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // A null flag leaves its switch unchecked.
        viewBinding.postPushSettingMyPostEnable.isChecked = myPostEnable == true
        viewBinding.postPushSettingArticleEnable.isChecked = articleEnable == true
        viewBinding.postPushSettingUserEnable.isChecked = userEnable == true
    }

    /**
     * Uses the article from ArticleRealm.current(), not this dialog's fields. It sends a disable
     * request for that article, and on success drops its local record and then enables push for
     * this dialog's post. Nothing is sent if there is no current article.
     */
    private fun loadUserInfo() {
        val current = ArticleRealm.current() ?: return
        requireBinding().postPushSettingProgress.visibility = View.VISIBLE

        userInfoRequest = GalleryApi.requestPushSetting(
            false,
            current.galleryId,
            null,
            current.postNumber.toString(),
            null,
            null,
            null
        )
            .subscribe({ response: BaseResponse ->
                if (response.isSuccessful) {
                    // Null ids fall back to an empty string for the local removal.
                    val galleryId = current.galleryId ?: ""
                    val postNumber = current.postNumber ?: ""

                    ArticleRealm.remove(galleryId, postNumber)
                    // The progress indicator stays visible here because saveArticlePush shows it
                    // again and hides it when that request ends.
                    saveArticlePush(true)
                } else {
                    requireBinding().postPushSettingProgress.visibility = View.GONE
                    ToastUtils.showToast(context, response.cause)
                }
            }, {
                requireBinding().postPushSettingProgress.visibility = View.GONE
                ToastUtils.showToast(context, 2132083580)
            })
    }

    private fun showLoginDialog() {
        val activity = activity as? AppCompatActivity ?: return
        val dialog = DialogFactory.create(activity)
            .content {
                it.message(getString(2132082957, 100))
            }
            .positive(2132083608)
            .negative(2132083151)
            .show()

        // Only true emissions from the dialog trigger loadUserInfo; any other answer does nothing.
        loginRequest = dialog.filter { it }
            .subscribe {
                loadUserInfo()
            }
    }

    /**
     * Fades the panel in over 800 ms. FadeInListener then waits 2000 ms and fades it out over 800
     * ms, and FadeOutListener hides it.
     */
    private fun showMessage(message: String?) {
        val viewBinding = requireBinding()
        viewBinding.panelText.text = message

        val panel = viewBinding.panel
        // Stops any fade still running so that a new message starts again from alpha 0.
        panel.animate()?.cancel()
        panel.alpha = 0f
        panel.visibility = View.VISIBLE
        panel.animate()
            .setStartDelay(0)
            .alpha(1f)
            .setDuration(800)
            .setListener(FadeInListener(panel))
    }

    /**
     * Has no local store. Success shows a panel message for the new state, a rejected response
     * silently puts the switch back, and an error puts it back and shows the throwable's message.
     */
    private fun saveMyPostPush(enable: Boolean) {
        if (!SubscriptionUtils.allDisposed(pushRequest)) return

        requireBinding().postPushSettingProgress.visibility = View.VISIBLE

        pushRequest = GalleryApi.requestMyPostPush(
            galleryId,
            postNumber,
            enable
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            {
                if (it.isSuccessful) {
                    requireBinding().postPushSettingProgress.visibility = View.GONE

                    val message = if (enable) {
                        getString(2132084875)
                    } else {
                        getString(2132084874)
                    }

                    showMessage(message)
                } else {
                    requireBinding().postPushSettingMyPostEnable.isChecked = !enable
                    requireBinding().postPushSettingProgress.visibility = View.GONE
                }
            },
            {
                requireBinding().postPushSettingMyPostEnable.isChecked = !enable

                requireBinding().postPushSettingProgress.visibility = View.GONE

                showMessage(it.message)
            }
        )
    }

    /**
     * On success it records or removes the post in ArticleRealm and shows a toast. On a rejected
     * response or an error it puts the switch back.
     */
    private fun saveArticlePush(enable: Boolean) {
        if (!SubscriptionUtils.allDisposed(pushRequest)) return

        requireBinding().postPushSettingProgress.visibility = View.VISIBLE
        pushRequest = GalleryApi.requestPushSetting(
            enable,
            galleryId,
            galleryName,
            postNumber,
            writerNickname,
            postSubject,
            postDate
        ).subscribe(
            {
                requireBinding().postPushSettingProgress.visibility = View.GONE

                if (it.isSuccessful) {
                    val message = if (enable) {
                        // ArticleRealm gets an empty string for a null gallery id; a null
                        // postNumber becomes the text "null" through toString().
                        val galleryId = galleryId ?: ""

                        ArticleRealm.put(galleryId, postNumber.toString())
                        getString(2132082958)
                    } else {
                        val galleryId = galleryId ?: ""

                        ArticleRealm.remove(galleryId, postNumber.toString())
                        getString(2132082960)
                    }

                    // The switch is set again only when enabling, since the loadUserInfo path
                    // reaches this method without a tap.
                    if (enable) {
                        requireBinding().postPushSettingArticleEnable.isChecked = true
                    }

                    ToastUtils.showToast(context, message)
                } else {
                    val cause = it.cause
                    // The login dialog opens only when the cause matches this formatted string
                    // exactly; any other cause is shown as a toast.
                    val allowed = getString(2132082963, 100)

                    if (allowed == cause) {
                        showLoginDialog()
                    } else {
                        ToastUtils.showToast(context, it.cause)
                    }

                    // Runs for both branches, so the switch goes back even when the dialog is
                    // shown.
                    requireBinding().postPushSettingArticleEnable.isChecked = !enable
                }
            },
            {
                requireBinding().postPushSettingArticleEnable.isChecked = !enable
                requireBinding().postPushSettingProgress.visibility = View.GONE
                ToastUtils.showToast(context, 2132083580)
            }
        )
    }

    /**
     * Sends the writer's id and nickname and stores or removes the pair in UserRealm keyed by
     * gallery id.
     */
    private fun saveUserPush(enable: Boolean) {
        if (!SubscriptionUtils.allDisposed(pushRequest)) return

        requireBinding().postPushSettingProgress.visibility = View.VISIBLE
        pushRequest = GalleryApi.requestUserPush(
            enable,
            galleryId,
            galleryName,
            writerNickname,
            writerUserId
        ).subscribe(
            {
                requireBinding().postPushSettingProgress.visibility = View.GONE

                if (it.isSuccessful) {
                    // If either writer value is null, a successful response hides the progress
                    // indicator but skips the local store and the toast.
                    val number = writerUserId ?: return@subscribe
                    val nickname = writerNickname ?: return@subscribe

                    val message = if (enable) {
                        val id = galleryId ?: ""

                        UserRealm.put(id, number, nickname)
                        getString(2132085633)
                    } else {
                        val id = galleryId ?: ""

                        UserRealm.remove(id, number)
                        getString(2132085634)
                    }

                    ToastUtils.showToast(context, message)
                } else {
                    // Only the switch is put back here because the progress indicator was already
                    // hidden above.
                    requireBinding().postPushSettingUserEnable.isChecked = !enable
                    ToastUtils.showToast(context, it.cause)
                }
            },
            {
                requireBinding().postPushSettingUserEnable.isChecked = !enable
                requireBinding().postPushSettingProgress.visibility = View.GONE
                ToastUtils.showToast(context, 2132083580)
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window

        if (window != null) {
            // A transparent window background lets the layout draw the whole visible surface.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PostPushSettingBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Each request is cancelled before binding is cleared, so no callback can reach
        // requireBinding after the view is gone.
        pendingRequest?.unsubscribe()
        pushRequest?.unsubscribe()
        userInfoRequest?.unsubscribe()
        loginRequest?.unsubscribe()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window

        if (window != null) {
            // The window is sized here because the dialog's window is available by onStart, and
            // the layout then fills the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments

        // Without arguments every field stays null, so the user and my-post rows hide and the
        // article row shows.
        if (arguments != null) {
            galleryId = arguments.getString(KEY_GALLERY_ID)
            galleryName = arguments.getString(KEY_GALLERY_NAME)

            postNumber = arguments.getString(KEY_POST_NUMBER)
            postDate = arguments.getString(KEY_POST_DATE)
            postSubject = arguments.getString(KEY_POST_SUBJECT)

            writerUserId = arguments.getString(KEY_WRITER_USER_ID)
            writerNickname = arguments.getString(KEY_WRITER_USER_NICKNAME)

            // Read without a typed getter so that a missing key stays null instead of becoming
            // false; updateViews relies on null to hide the my-post row.
            myPostEnable = arguments[KEY_MY_POST_ENABLE] as? Boolean
            articleEnable = arguments.getBoolean(KEY_ARTICLE_ENABLE)
            userEnable = arguments.getBoolean(KEY_USER_ENABLE)
        }

        updateViews()

        initCallbacks()
    }

    /**
     * Chains the second half of the message animation: once the fade-in ends, it schedules the
     * delayed fade-out on the same panel.
     */
    private class FadeInListener(private val panel: ConstraintLayout) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            panel.animate()
                .setStartDelay(2000)
                .setListener(FadeOutListener(panel))
                .alpha(0f)
                .setDuration(800)
        }

        /**
         * Sets visibility to GONE after the fade-out, so the hidden panel takes no layout space.
         */
        private class FadeOutListener(private val panel: ConstraintLayout) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                panel.visibility = View.GONE
            }
        }
    }

    /**
     * Argument keys that onViewCreated reads. The my-post key must hold a Boolean or be absent,
     * and the other two flags are read with getBoolean.
     */
    companion object {
        const val KEY_POST_NUMBER = "PostPushSettingFragment_post_number"
        const val KEY_POST_DATE = "PostPushSettingFragment_post_date"
        const val KEY_POST_SUBJECT = "PostPushSettingFragment_post_subject"
        const val KEY_WRITER_USER_ID = "PostPushSettingFragment_writer_user_id"
        const val KEY_WRITER_USER_NICKNAME = "PostPushSettingFragment_writer_user_nickname"
        const val KEY_MY_POST_ENABLE = "PostPushSettingFragment_my_post_enable"
        const val KEY_ARTICLE_ENABLE = "PostPushSettingFragment_article_enable"
        const val KEY_USER_ENABLE = "PostPushSettingFragment_user_enable"
        const val KEY_GALLERY_ID = "PostPushSettingFragment_gallery_id"
        const val KEY_GALLERY_NAME = "PostPushSettingFragment_gallery_name"
    }
}
