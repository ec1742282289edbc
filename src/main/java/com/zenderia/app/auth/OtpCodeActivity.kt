/*
 * Shows the stored OTP accounts in a list, lets the user add accounts by typing a setup key or
 * scanning a QR code, and deletes accounts after confirmation. onCreate marks the window secure
 * and inflates the layout. It then opens OtpAccountDb, reads the closeable extra, and builds the
 * toolbar and views in that order. The list adapter calls back into this activity for deletes and
 * link taps. accountDb is the shared store: deleting and saving both write to it, then call
 * refreshAccountList so the adapter reloads. Back presses and the toolbar home button both end in
 * closeSpeedDialOrFinish.
 */
package com.zenderia.app.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.binding.OtpCodeBinding
import com.zenderia.app.R
import com.zenderia.app.barcode.BarcodeCaptureActivity
import com.zenderia.app.barcode.BarcodePermissionChecker
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.browser.WebPageType
import com.zenderia.app.util.navigate.ActivityNavigator
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.util.AnalyticsManager.AnalyticsInfo
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.Tool
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.otp.OtpAccountDb
import com.zenderia.app.util.otp.OtpAccountDb.OtpAccount
import com.zenderia.app.util.otp.OtpAccountDb.OtpType
import com.zenderia.app.view.SpacingItemDecoration
import com.leinardi.android.speeddial.SpeedDialActionItem
import kr.bhbfhfb.designcompat.DesignCompat

/**
 * OTP 계정 목록을 표시하고 계정 추가 및 삭제를 관리하는 액티비티입니다.
 */
class OtpCodeActivity : BaseActivity2() {

    /**
     * Key for the boolean extra that start writes and initAccountDb reads; when it is true the
     * toolbar shows a close icon.
     */
    companion object {
        private const val EXTRA_CLOSEABLE = "EXTRA_CLOSEABLE"

        /**
         * OTP 관리 화면을 시작합니다.
         *
         * @param context Context
         * @param closeable 닫기 버튼 표시 여부
         * @param clearTop true이면 FLAG_ACTIVITY_CLEAR_TOP을 설정하지 않습니다
         */
        fun start(context: Context, closeable: Boolean = false, clearTop: Boolean = false) {
            val intent = Intent(context, OtpCodeActivity::class.java)
            // With the default clearTop = false the CLEAR_TOP flag is added, so if this screen is
            // already on the back stack the activities above it are cleared; passing true leaves
            // the flag off.
            if (!clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            intent.putExtra(EXTRA_CLOSEABLE, closeable)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: OtpCodeBinding
    private lateinit var accountDb: OtpAccountDb
    private var closeable: Boolean = false
    /**
     * Enabled from creation, so every back press is intercepted. A press while the speed dial is
     * open only closes it; a press while it is closed finishes the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeSpeedDialOrFinish()
        }
    }
    /**
     * Only a RESULT_OK from the scanner becomes an account; cancelled or failed scans are dropped
     * without a message.
     */
    private val barcodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            saveAccountFromIntent(result.data)
        }
    }
    /**
     * Reloads the list whenever the launched screen returns, whatever its result code.
     */
    private val webResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        refreshAccountList()
    }

    override fun getScreenInfo(): AnalyticsInfo {
        return AnalyticsInfo("예시커뮤니티 OTP 설정", "SettingOtp")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps this window out of screenshots, screen recordings and non-secure
        // displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        binding = OtpCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets()

        // initAccountDb must run before setupToolbar, which reads closeable, and before any
        // callback in setupViews can touch accountDb.
        initAccountDb()
        setupToolbar()
        setupViews()
    }

    override fun onDestroy() {
        // The type check makes release a no-op if some other adapter is attached; release runs
        // before super.onDestroy.
        val adapter = binding.recyclerView.adapter
        if (adapter is OtpAccountAdapter) {
            adapter.release()
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reloads from accountDb when this instance receives a new intent instead of being
        // recreated, so accounts added since the list was built appear.
        refreshAccountList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sending home through the dispatcher makes the toolbar's back or close icon behave
        // exactly like a system back press.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * OTP 데이터 저장소를 초기화합니다.
     */
    private fun initAccountDb() {
        accountDb = OtpAccountDb(this)
        closeable = intent.getBooleanExtra(EXTRA_CLOSEABLE, false)
    }

    /**
     * OTP 계정 목록 화면을 구성합니다.
     */
    private fun setupViews() {
        // The 10 dp gap is converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(ViewUtils.dpToPx(10))
        )
        // The adapter reports a delete as a list position and a link tap as a URL string; both are
        // handled by this activity.
        binding.recyclerView.adapter = OtpAccountAdapter(
            this,
            { confirmDeleteAccount(it) },
            { openWebPage(it) }
        )

        binding.speedDial.addActionItem(createSpeedDialItem(R.id.fabAddManual, R.drawable.ic_edit_key, getString(R.string.otpRegisterSetupKey)))
        binding.speedDial.addActionItem(createSpeedDialItem(R.id.fabAddScan, R.drawable.ic_scan_qr, getString(R.string.otpRegisterScanQr)))
        binding.speedDial.setOnActionSelectedListener { onSpeedDialAction(it) }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * 툴바를 설정합니다.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        DesignCompat.applyTo(this)
        // Only the icon is swapped; a tap on it is still handled as android.R.id.home.
        if (closeable) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        }
    }

    /**
     * 인셋에 맞춰 시스템 바 여백을 적용합니다.
     */
    private fun applyWindowInsets() {
        Tool.applyInsetsListener(binding.root) { insets ->
            binding.content.setPadding(insets.left, 0, insets.right, insets.bottom)
            binding.appBar.setPadding(0, insets.top, 0, 0)
        }
    }

    /**
     * 스피드 다이얼 액션을 생성합니다.
     *
     * @param id 액션 ID
     * @param icon 아이콘 리소스 ID
     * @param label 라벨
     * @return 스피드 다이얼 아이템
     */
    private fun createSpeedDialItem(id: Int, icon: Int, label: String): SpeedDialActionItem {
        return SpeedDialActionItem.Builder(id, icon)
            .setFabImageTintColor(ThemeUtils.getColor(this, R.attr.colorOnSurface))
            .setLabelColor(ThemeUtils.getColor(this, R.attr.colorOnSurfaceVariant))
            .setLabel(label)
            .setFabBackgroundColor(ContextCompat.getColor(this, R.color.surfaceContainerHighest))
            .setLabelBackgroundColor(ContextCompat.getColor(this, R.color.surfaceContainer))
            .create()
    }

    /**
     * 스피드 다이얼 액션을 처리합니다.
     *
     * @param actionItem 선택된 액션 아이템
     * @return 처리 여부
     */
    private fun onSpeedDialAction(actionItem: SpeedDialActionItem): Boolean {
        when (actionItem.id) {
            R.id.fabAddManual -> openEnterActivity()
            R.id.fabAddScan -> startBarcodeScan()
        }
        // Returning false lets the speed dial close after an action instead of staying open.
        return false
    }

    /**
     * OTP 목록을 새로고침합니다.
     */
    private fun refreshAccountList() {
        val adapter = binding.recyclerView.adapter
        if (adapter is OtpAccountAdapter) {
            adapter.refresh()
        }
    }

    /**
     * 뒤로가기 처리 로직입니다.
     */
    private fun closeSpeedDialOrFinish() {
        if (binding.speedDial.isOpen) {
            binding.speedDial.close()
        } else {
            finish()
        }
    }

    /**
     * OTP 삭제 확인 다이얼로그를 표시합니다.
     *
     * @param position 삭제할 계정의 위치
     */
    private fun confirmDeleteAccount(position: Int) {
        // position is used as an index into the list loadAccounts returns at this moment, so it
        // must follow the order the adapter shows. A null entry ends the method without showing a
        // dialog.
        val account = accountDb.loadAccounts()[position] ?: return
        DialogFactory.create(this)
            .content { sink ->
                sink.message(getString(R.string.otpDelete2FAMoreInfo, account.name) + "\n\n" + getString(R.string.otp_delete_pos_text))
            }
            .positive(R.string.otpDelete)
            .negative(R.string.cancel)
            .show()
            .filter { it }
            .subscribe { deleteAccount(account, it) }
    }

    /**
     * OTP 계정을 삭제합니다.
     *
     * @param account 삭제할 계정
     */
    private fun deleteAccount(account: OtpAccount, success: Boolean) {
        // The account is removed from the store first, and then the adapter reloads from it.
        accountDb.delete(account)
        refreshAccountList()
    }

    /**
     * 바코드 스캐너를 실행합니다.
     */
    private fun startBarcodeScan() {
        // The checks run in order and stop at the first failure, each with its own toast: device
        // support, then a provider, then camera permission. A blocked permission gets a different
        // message from an ungranted one. No permission request is made here; the scanner starts
        // only when all three checks pass.
        if (!BarcodePermissionChecker.isDeviceSupported(this)) {
            ToastUtils.showToast(this, R.string.failedLocation2)
        } else if (!BarcodePermissionChecker.hasProvider(this)) {
            ToastUtils.showToast(this, R.string.no_provider_found)
        } else if (!BarcodePermissionChecker.hasCameraPermission(this)) {
            if (BarcodePermissionChecker.isPermissionBlocked(this)) {
                ToastUtils.showToast(this, R.string.camera_permission_denied_limit)
            } else {
                ToastUtils.showToast(this, R.string.failedLocation1)
            }
        } else {
            barcodeLauncher.launch(Intent(this, BarcodeCaptureActivity::class.java))
        }
    }

    /**
     * 바코드 스캔 결과를 계정으로 저장합니다.
     *
     * @param data 스캔 결과 인텐트
     */
    private fun saveAccountFromIntent(data: Intent?) {
        // A missing extra leaves uri and every derived value null, and a query parameter absent
        // from the URI yields null; these nulls are passed to add unchanged.
        val barcodeValue = data?.getStringExtra("EXTRA_BARCODE_VALUE")
        val uri = if (barcodeValue != null) Uri.parse(barcodeValue) else null
        val secretKey = uri?.getQueryParameter("secret")
        val issuer = uri?.getQueryParameter("issuer")
        val path = uri?.path
        val username = if (uri != null && path != null) path.replace("/", "") else null
        try {
            // Every scanned account is stored as TOTP with the default period. Any exception from
            // add shows the not-found toast and skips the refresh.
            accountDb.add(issuer, secretKey, OtpType.TOTP, OtpAccountDb.DEFAULT_PERIOD, null, username)
            refreshAccountList()
        } catch (e: Exception) {
            ToastUtils.showToast(this, R.string.otpNotFound)
        }
    }

    /**
     * OTP 직접 입력 화면으로 이동합니다.
     */
    private fun openEnterActivity() {
        startActivity(Intent(this, OtpEnterActivity::class.java))
    }

    /**
     * 웹 화면을 엽니다.
     *
     * @param targetUrl 열 URL
     */
    private fun openWebPage(targetUrl: String) {
        Tracker2.track()
        ActivityNavigator.openPage(this, targetUrl, WebPageType.CONFIG_CENTER)
    }
}
