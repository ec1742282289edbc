/*
 * Lists the default icons that have an alias in a four-column grid and marks the one whose alias
 * is on. A choice hands the icon's ordinal to Tool.updateLauncherAliases. Bitmap choices are
 * ignored.
 */
package com.zenderia.app.settings.launchericon

import android.content.ComponentName
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerToolbarBinding
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.util.Tool

/**
 * Chooses the app's launcher icon: each icon with a launcher alias (MainActivity, MainActivityEx1..15)
 * is offered, and choosing one enables its alias alone.
 */
class LauncherIconSettingActivity : BaseActivity(), LauncherIconListener {

    private val adapter = LauncherIconSettingAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RecyclerToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Only ordinals below ALIAS_COUNT (0 to 15) have an alias to switch to.
        adapter.iconList = LauncherIcon.getDefaultIcons().filterTo(ArrayList()) { it.ordinal < ALIAS_COUNT }
        // Only an alias explicitly set to ENABLED counts, not one left in its default state. When
        // no alias is enabled, the first icon is marked.
        adapter.selectedPosition = adapter.iconList!!.indexOfFirst {
            packageManager.getComponentEnabledSetting(ComponentName(this, Tool.getMainActivityName(it.ordinal.toLong()))) ==
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        }.takeIf { it >= 0 } ?: 0
        adapter.setIconListener(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = adapter
    }

    override fun onIconSelected(icon: LauncherIcon) {
        Tool.updateLauncherAliases(this, icon.ordinal.toLong(), icon.ordinal.toLong())
    }

    override fun onBitmapSelected(bitmap: Bitmap?) {}

    companion object {
        private const val ALIAS_COUNT = 16
    }
}
