/*
 * Shows the current spoiler level and lets the user change it through a list dialog. onCreate
 * reads the stored code, converts it with SpoilerLevel.fromCode and shows its label. Tapping the
 * row opens the dialog. The chosen index picks a level, and applySpoilerLevel saves its code and
 * updates the label. Back presses and the toolbar home button both finish the activity.
 */
package com.zenderia.app.settings.spoiler

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.internal.onClick
import com.zenderia.app.internal.setTextRes
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.util.AnalyticsManager
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.Tool
import app.binding.SettingSpoilerBinding

/**
 * 스포일러 경고 설정 Activity
 */
class SpoilerSettingActivity : BaseActivity() {
    
    /**
     * Assigned at the start of onCreate. The insets listener, click handler and applySpoilerLevel
     * all read it afterwards.
     */
    private lateinit var binding: SettingSpoilerBinding

    override fun getScreenInfo(): AnalyticsManager.AnalyticsInfo {
        return AnalyticsManager.AnalyticsInfo(
            "스포일러 경고 설정",
            "SettingSpoiler",
        )
    }
    
    /**
     * The home button goes through the dispatcher, so it reaches the same onBackPressedCallback as
     * the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // ViewBinding 초기화
        binding = SettingSpoilerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Edge-to-Edge 및 WindowInsets 처리
        Tool.applyInsetsListener(binding.root) { insets ->
            // 좌측/우측/하단 Insets 적용
            binding.root.setPadding(insets.left, 0, insets.right, insets.bottom)
            // 상단 Inset은 AppBar에 적용
            binding.appBarLayout.setPadding(0, insets.top, 0, 0)
        }

        // The callback is a property initializer, so it already exists here even though it is
        // declared further down.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        setSupportActionBar(binding.toolbar)
        kr.bhbfhfb.designcompat.DesignCompat.applyTo(this)

        // 현재 스포일러 설정 표시
        val level = SpoilerLevel.fromCode(AppSettings.instance.spoilerCode)
        binding.settingSpoilerWarnValue.setText(getLevelTextRes(level))

        binding.settingSpoilerWarn.onClick {
            showSpoilerDialog()
        }
    }
    
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * There is no else branch, so adding a SpoilerLevel value needs a new case here.
     */
    private fun getLevelTextRes(level: SpoilerLevel): Int {
        return when (level) {
            SpoilerLevel.NONE -> R.string.spoiler_none
            SpoilerLevel.ALL -> R.string.spoiler_all
            SpoilerLevel.TITLE -> R.string.spoiler_title
            SpoilerLevel.READ -> R.string.spoiler_read
        }
    }

    private fun applySpoilerLevel(level: SpoilerLevel) {
        AppSettings.instance.spoilerCode = level.code
        binding.settingSpoilerWarnValue.setTextRes(getLevelTextRes(level))
    }

    /**
     * The levels array order must match spoilerLevelDialogItems. Choosing index 2 applies READ,
     * whose code is 2.
     */
    private fun showSpoilerDialog() {
        val levels = arrayOf(
            SpoilerLevel.ALL,
            SpoilerLevel.TITLE,
            SpoilerLevel.READ,
            SpoilerLevel.NONE,
        )
        val items = resources.getStringArray(R.array.spoilerLevelDialogItems)
        DialogFactory.create(this)
            .content { it.title(R.string.action_cancel) }
            .items(items)
            .choose()
            .filter { it >= 0 }
            .subscribe { level ->
                applySpoilerLevel(levels[level])
            }
    }
}
