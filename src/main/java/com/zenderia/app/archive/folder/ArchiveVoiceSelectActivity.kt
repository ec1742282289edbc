/*
 * Hosts an ArchivePageFragment in pick mode under a toolbar, padding the app bar and root by the
 * system insets. The fragment goes into the container with a "pick_mode" flag of true. The
 * navigator is subscribed in onCreate and released in onDestroy, so it lives exactly as long as
 * the activity.
 */
package com.zenderia.app.archive.folder

import android.os.Bundle
import android.view.MenuItem
import com.zenderia.app.R
import com.zenderia.app.archive.page.ArchivePageFragment
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.util.AnalyticsManager
import com.zenderia.app.util.Tool
import com.zenderia.app.util.navigate.GalleryEventNavigator
import databinding.ArchiveVoiceSelectBinding
import kr.bhbfhfb.designcompat.DesignCompat

class ArchiveVoiceSelectActivity : BaseActivity2() {

    private lateinit var binding: ArchiveVoiceSelectBinding
    private val navigator = GalleryEventNavigator(this)

    override fun getScreenInfo(): AnalyticsManager.AnalyticsInfo? {
        return AnalyticsManager.AnalyticsInfo("보관함 보이스 선택", "ArchiveVoicePicker")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ArchiveVoiceSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        DesignCompat.applyTo(this)
        // The app bar takes only the top inset and the root takes left, right and bottom, so the
        // top inset is not applied twice.
        Tool.applyInsetsListener(binding.root) { insets ->
            binding.appBar.setPadding(0, insets.top, 0, 0)
            binding.root.setPadding(insets.left, 0, insets.right, insets.bottom)
        }

        val fragment = ArchivePageFragment().apply {
            arguments = Bundle().apply {
                putBoolean("pick_mode", true)
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, ArchivePageFragment::class.java.name)
            .commit()

        navigator.subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        navigator.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home item goes through the normal back handling rather than finishing
            // directly, and is reported as consumed.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
