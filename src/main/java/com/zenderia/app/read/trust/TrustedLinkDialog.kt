/*
 * Shows a dialog that asks before opening a link whose host is not yet trusted, after following
 * the link's redirect. The url comes from the fragment arguments in onCreateDialog. onCreateView
 * wires the buttons, the always-trust span and the one-time guide, and onViewCreated starts the
 * redirect lookup. resolveRedirect takes a cached result or subscribes to
 * TrustedLinkHandler.fetchRedirect, showing a loading overlay while subscribed. onRedirectFetched
 * then either opens a trusted target and dismisses, or shows the resolved url so the user can
 * decide. The open button uses the original url, while the always-trust link saves and opens the
 * resolved one.
 */
package com.zenderia.app.read.trust

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import binding.TrustedLinkBinding
import binding.TrustedLinkGuideBinding
import com.zenderia.app.R
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.internal.onClick
import com.zenderia.app.internal.setMargins
import com.zenderia.app.settings.link.TrustLinkSettingActivity
import com.zenderia.app.span.LinkSpan
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ViewUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class TrustedLinkDialog : DialogFragment() {

    companion object {
        /**
         * Argument key read in onCreateDialog; showTrustedLinkDialog puts the url under it, and a
         * missing or null value becomes an empty string.
         */
        const val ARG_URL = "url"
    }

    private var binding: TrustedLinkBinding? = null
    private var subscription: Subscription? = null
    private var url = ""
    /**
     * Stays empty until onRedirectFetched runs, so tapping the always-trust link earlier trusts
     * nothing and opens nothing, but still dismisses.
     */
    private var resolvedUrl = "" // url 리다이렉트 처리 후 resolved된 url

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Read here because DialogFragment calls onCreateDialog before onCreateView, so url is set
        // before resolveRedirect runs from onViewCreated.
        url = arguments?.getString(ARG_URL).orEmpty()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val binding = TrustedLinkBinding.inflate(inflater, container, false)
        binding.openButton.setOnClickListener {
            // Opens the url as given, not resolvedUrl, and does not add its host to the trusted
            // list.
            TrustedLinkHandler.openLink(context, url)
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // 야간 테마가 활성화된 경우 링크 색상과 로딩 중 배경 색을 바꾼다.
        val linkColor = if (AppSettings.themeSettings.isNightMode) {
            val res = binding.root.context
            val color = ContextCompat.getColor(
                res, R.color.trusted_link_night_text_color
            )
            val tint = ContextCompat.getColor(res, R.color.bg_highlight_progress)
            val colorStateList = ColorStateList.valueOf(tint)
            ThemeUtils.applyTint(colorStateList, binding.trustButton)
            // Alpha 102 of 255 gives the dimmed loading background about 40% opacity.
            val outputColor = ColorUtils.setAlphaComponent(tint, 102)
            binding.loadingDimmed.setBackgroundColor(outputColor)
            color
        } else {
            null
        }

        // 링크 클릭 시 resolved url의 호스트를 신뢰 목록에 추가하고 연다
        val linkSpan = LinkSpan(linkColor, true) {
            TrustedLinkHandler.trustHost(resolvedUrl)
            dismiss()
            TrustedLinkHandler.openLink(context, resolvedUrl)
        }
        // 항상 신뢰하도록(dialog가 또 안 뜨도록) 하는 trust 버튼
        val trustAlwaysText = binding.trustAlwaysText.text
        val spannable = SpannableStringBuilder(trustAlwaysText).apply {
            // The span covers the whole label, so a tap anywhere on it triggers the trust action.
            setSpan(linkSpan, 0, binding.trustAlwaysText.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.trustAlwaysText.text = spannable
        binding.trustAlwaysText.movementMethod = LinkMovementMethod.getInstance()

        this.binding = binding
        // Runs after this.binding is assigned, because showGuideIfNeeded returns early while
        // binding is null.
        showGuideIfNeeded()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 리다이렉트 처리
        resolveRedirect()
    }

    private fun resolveRedirect() {
        // Cancels any earlier lookup so that only one subscription updates this dialog.
        if (!SubscriptionUtils.allDisposed(subscription)) {
            SubscriptionUtils.unsubscribeAll(subscription)
        }

        // validate cache first
        val cached = TrustedLinkHandler.getCachedRedirect(url)
        // A cached result skips the network and the loading overlay, and a trusted cached target
        // dismisses the dialog at once.
        if (cached != null) {
            onRedirectFetched(cached)
            return
        }

        subscription = TrustedLinkHandler.fetchRedirect(url)
            .doOnSubscribe {
                setLoading(true)
            }.doOnUnsubscribe {
                setLoading(false)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ redirectUrl ->
                onRedirectFetched(redirectUrl)
            }, { error ->
                onRedirectFetched(url)
            })
    }

    private fun onRedirectFetched(urlParam: String) {
        resolvedUrl = urlParam
        // isTrustedHost also returns true when the check setting is off or the url is empty; in
        // either case the link opens without asking.
        if (TrustedLinkHandler.isTrustedHost(urlParam)) {
            TrustedLinkHandler.openLink(context, resolvedUrl)
            dismiss()
        } else {
            binding?.urlText?.text = ToastUtils.toHtml(resolvedUrl)
        }
    }

    /**
     * url 리다이렉트 처리 중 처리 완료 (로딩 중지) 까지 오버레이 뷰를 표시
     */
    private fun setLoading(loading: Boolean) {
        // onDestroyView clears binding before unsubscribing, so the doOnUnsubscribe call to
        // setLoading(false) lands here with no binding and returns.
        val binding = binding ?: return
        binding.loadingWrap.visibility = if (loading) View.VISIBLE else View.GONE
        binding.loadingDimmed.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showGuideIfNeeded() {
        val binding = binding ?: return
        val guideStub = binding.guideStub ?: return
        if (AppSettings.isGuideShown()) {
            guideStub.visibility = View.GONE
            return
        }

        // show guide message and save shown state
        AppSettings.setGuideShown(true)
        guideStub.setOnInflateListener { _, inflated ->
            val guideBinding = TrustedLinkGuideBinding.bind(inflated)
            val guideText = getString(R.string.trusted_link_dialog_guide_text)
            val spannable = SpannableStringBuilder(guideBinding.guideText.text)
            context?.let { context ->
                val linkColor = ContextCompat.getColor(context, R.color.text_link)
                // If the guide phrase is not found, indexOf returns -1 and start falls back to 0,
                // so the span covers the first guideText.length characters.
                val start = spannable.indexOf(guideText).coerceAtLeast(0)
                val end = start + guideText.length
                spannable.setSpan(
                    LinkSpan(linkColor, true) {
                        val intent = Intent(context, TrustLinkSettingActivity::class.java)
                        intent.putExtra("is_focus_external_link", true)
                        startActivity(intent)
                        dismiss()
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            guideBinding.guideText.text = spannable
            guideBinding.guideText.movementMethod = LinkMovementMethod.getInstance()

            val orientation = guideBinding.root.context.resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                guideBinding.root.setMargins(start = ViewUtils.dpToPx(16))
            }

            guideBinding.guideExitButton.onClick {
                // Reads the dialog's current binding rather than the captured one, so a tap after
                // the view is destroyed does nothing.
                this@TrustedLinkDialog.binding?.guideStub?.visibility = View.GONE
            }
        }
        // Making a ViewStub visible inflates it and fires the listener set above, so the listener
        // must be registered first.
        guideStub.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissAllowingStateLoss()
        binding = null
        // Stops a pending lookup so that onRedirectFetched is not called for a destroyed view.
        subscription?.unsubscribe()
        subscription = null
    }

    override fun onStart() {
        super.onStart()
        // Width cap in dp: a smallest screen width of 320 gives 320dp, while 600 gives 370dp.
        val maxWidth = 370
        dialog?.window?.run {
            val minWidthDp = dialog?.context?.resources?.configuration?.smallestScreenWidthDp ?: maxWidth
            val width = ViewUtils.dpToPx(minOf(minWidthDp, maxWidth))
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            // A transparent window background lets the layout's own background define the dialog's
            // visible shape.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
