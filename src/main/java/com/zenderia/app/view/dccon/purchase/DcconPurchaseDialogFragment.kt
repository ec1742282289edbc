/*
 * Shows a dialog for buying one package named by the KEY_PACKAGE_IDX argument. Once the view is
 * created, it reads that index, fetches the package through GalleryApi and fills the header,
 * description and button from the first info entry, while the detail images go into a pager of
 * twelve-image pages with a page indicator. The buy button starts a purchase, or opens login when
 * no account is logged in, and an OK login result restarts the load. Both requests are held as
 * subscriptions that are cancelled when the view is destroyed, and every view access goes through
 * the nullable binding, so callbacks that arrive after that do nothing.
 */
package com.zenderia.app.view.dccon.purchase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.ViewerPagerBinding
import com.zenderia.app.R
import com.zenderia.app.auth.LoginActivity
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.model.DcConBuyLayer
import com.zenderia.app.model.PurchaseResponse
import com.zenderia.app.read.FolderApi
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ToastUtils
import com.facebook.drawee.drawable.ScalingUtils
import rx.Subscription
import rx.subscriptions.Subscriptions
import timber.log.Timber

class DcconPurchaseDialogFragment : DialogFragment() {

    private var packageIdx = ""

    /**
     * Starting as unsubscribed lets the in-flight check in onBuyClick pass on the first tap, and
     * lets loadPackage call unsubscribe before any load exists.
     */
    private var packageSubscription: Subscription = Subscriptions.unsubscribed()

    private var buySubscription: Subscription = Subscriptions.unsubscribed()

    private var binding: ViewerPagerBinding? = null

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onLoginResult(it)
        }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updatePageIndicator(position)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        val viewBinding = this.binding ?: return

        viewBinding.dcconBuyConfirm.launchOnClick { onBuyClick() }
        viewBinding.dcconBuyClose.launchOnClick { dismissDialog() }
        viewBinding.subtitleText.setOnTouchListener { view, event -> handleTouch(view, event) }
        // A tap on the root that no child handles closes the dialog.
        viewBinding.root.setOnClickListener { dismissDialog() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = ViewerPagerBinding.inflate(inflater, container, false)
        this.binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before binding is cleared so the pager is still reachable, and the dialog is
        // dismissed along with its view.
        binding?.pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        buySubscription.unsubscribe()
        packageSubscription.unsubscribe()
        dismissAllowingStateLoss()
        this.binding = null
    }

    override fun onStart() {
        super.onStart()

        val dialog = this.dialog ?: return
        val context = this.context ?: return
        dialog.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Only on landscape tablets is spaceEnd narrowed to 45% of the parent width through its
        // percent constraint; other devices keep the layout's own width.
        if (context.resources.getBoolean(R.bool.isTablet) &&
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            binding?.spaceEnd?.let {
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.matchConstraintPercentWidth = DIALOG_WIDTH_PERCENT
                it.layoutParams = params
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
        loadArguments()
    }

    private fun initView(item: DcConBuyLayer) {
        val viewBinding = this.binding ?: return
        val main = item.info?.firstOrNull() ?: return
        ImageLoader
            .load(viewBinding.dcconBuyMainImg, main.mainImage)
            .scaleType(ScalingUtils.ScaleType.FIT_CENTER)
            .start()
        viewBinding.pageNumber.text = main.title
        viewBinding.subtitleText.text = ToastUtils.toPlainText(main.description)
        viewBinding.subtitleText.movementMethod = ScrollingMovementMethod()
        viewBinding.footerText.text = main.sellerName
        viewBinding.label.text = main.regDate
        viewBinding.dcconBuyConfirm.apply {
            // Only state "N" allows buying; any other value shows the already-active text and
            // disables the button.
            if (main.state == "N") {
                isEnabled = true
                setText(R.string.text_dccon_buy)
                background = ThemeUtils.getDrawable(context, R.attr.selectableItemBackground)
            } else {
                isEnabled = false
                setText(R.string.text_dccon_already_active)
                setTextColor(ContextCompat.getColor(context, R.color.gully_blue))
                setBackgroundResource(R.drawable.gallery_settings_title_text)
            }
        }

        viewBinding.pager.apply {
            adapter = DcconPurchaseAdapter().apply {
                setItems(item.detail)
            }
            // The callback fires only on later page changes, so the indicator is set once here for
            // the first page.
            updatePageIndicator(currentItem)
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    private fun loadArguments() {
        val bundle = this.arguments ?: return
        packageIdx = bundle.getString(KEY_PACKAGE_IDX, "")
        // A missing or blank index cannot be loaded, so the dialog shows a generic error and
        // closes.
        if (packageIdx.isNotBlank()) {
            loadPackage()
        } else {
            ToastUtils.showToast(context, R.string.error_default)
            dismissAllowingStateLoss()
        }
    }

    private fun onLoginResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // After a successful login the package is fetched again, so the button state matches
            // the new account.
            loadArguments()
        }
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    private fun onBuyClick() {
        // Ignores taps while a purchase request is still running, so one click cannot send two
        // purchases.
        if (!buySubscription.isUnsubscribed) {
            return
        }

        if (LoginAccount.current() == null) {
            // The package index is passed to login, and the result comes back through
            // loginLauncher to onLoginResult.
            LoginActivity.start(context, packageIdx, loginLauncher)
        } else {
            buySubscription = GalleryApi.buyDcconPackage(packageIdx)
                .subscribe(::onPurchaseSuccess) {
                    showErrorMessage(it)
                }
        }
    }

    private fun onPurchaseSuccess(responseEntity: PurchaseResponse) {
        ToastUtils.showToast(context, R.string.text_dccon_bought)
        FolderApi.refresh()
        dismissDialog()
    }

    private fun showErrorMessage(e: Throwable) {
        e.printStackTrace()

        val message = e.message
        // Errors without a message are only printed and are not shown to the user.
        if (!message.isNullOrEmpty()) {
            ToastUtils.showToast(context, message)
        }
    }

    // Keeps the outer scroll view from stealing touches while the description can scroll.
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        val viewBinding = this.binding ?: return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // On press, the outer scroll view is told to keep out only if the description can
                // scroll in either direction, so a short description still lets the outer view
                // scroll.
                viewBinding.scrollWrap.requestDisallowInterceptTouchEvent(
                    view.canScrollVertically(-1) || view.canScrollVertically(1)
                )
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                viewBinding.scrollWrap.requestDisallowInterceptTouchEvent(false)
            }
        }

        // Returning false leaves the event to the text view, so its own scrolling still happens.
        return false
    }

    private fun updatePageIndicator(position: Int) {
        val viewBinding = this.binding ?: return
        // The page count comes from the adapter, so 25 images show as 3 pages in the indicator.
        val adapter = viewBinding.pager.adapter as? DcconPurchaseAdapter ?: return
        viewBinding.indicator.update(position, adapter.pageCount)
    }

    private fun loadPackage() {
        // Any earlier load, such as one from before a login, is cancelled first so that only the
        // newest response fills the view.
        packageSubscription.unsubscribe()
        // The loading view shows from subscription until the request ends either way; on error the
        // dialog also closes through onLoadError.
        packageSubscription = GalleryApi.getDcconBuyLayer(packageIdx)
            .doOnSubscribe { onLoadStart() }
            .doAfterTerminate { onLoadEnd() }
            .subscribe(::initView) { throwable ->
                onLoadError(throwable)
            }
    }

    private fun onLoadStart() {
        setLoadingVisible(true)
    }

    private fun onLoadEnd() {
        setLoadingVisible(false)
    }

    private fun onLoadError(throwable: Throwable) {
        Timber.e(throwable)
        ToastUtils.showToast(context, throwable.message)
        dismissAllowingStateLoss()
    }

    private fun setLoadingVisible(loading: Boolean) {
        val viewBinding = this.binding ?: return
        // The loading view and the content scroll view always take opposite states, so exactly one
        // of them is visible.
        viewBinding.loadingWrap.visibility = if (loading) View.VISIBLE else View.GONE
        viewBinding.scrollWrap.visibility = if (!loading) View.VISIBLE else View.GONE
    }

    companion object {
        const val KEY_PACKAGE_IDX = "key_dccon_package_idx"

        const val DIALOG_WIDTH_PERCENT = 0.45F
    }

}
