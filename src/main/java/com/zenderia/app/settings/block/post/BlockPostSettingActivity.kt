/*
 * Passes the gallery id and name from the Intent on, unchanged, as the arguments of the fragment
 * that fills the content view.
 */
package com.zenderia.app.settings.block.post

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zenderia.app.base.BaseActivity

/**
 * Hosts [BlockPostSettingFragment] for the gallery its Intent names ("galleryId", "galleryName").
 */
class BlockPostSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment. Replacing it again would
        // discard its state.
        if (savedInstanceState == null) {
            val fragment = BlockPostSettingFragment().apply {
                arguments = bundleOf(
                    "galleryId" to intent.getStringExtra("galleryId"),
                    "galleryName" to intent.getStringExtra("galleryName"),
                )
            }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

}
