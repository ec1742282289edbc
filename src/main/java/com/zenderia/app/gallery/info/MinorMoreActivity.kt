package com.zenderia.app.gallery.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.gallery.search.CategoryHotFragment
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.navigate.GalleryEventNavigator

/**
 * The pages of one grade of galleries: without a gallery id the grade's list (its categories for the
 * major grade), with one that gallery's entrust page. A gallery picked in the list opens.
 */
class MinorMoreActivity : BaseActivity(), MajorEntrustFragment.MajorEntrustListener {

    private val navigator = GalleryEventNavigator(this)

    var galleryType: GalleryType? = null
        private set

    var galleryId: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.minor_more)
        setSupportActionBar(findViewById<Toolbar>(R.id.minor_more_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        galleryType = GalleryType.fromValue(intent.getIntExtra(EXTRA_GALLERY_TYPE, GalleryType.MAJOR.value))
        galleryId = intent.getStringExtra(EXTRA_GALLERY_ID)
        if (savedInstanceState == null && galleryId == null) {
            show(CategoryHotFragment().apply { arguments = bundleOf(EXTRA_GALLERY_GRADE_TYPE to galleryType?.value) })
        } else if (savedInstanceState == null) {
            openManager(galleryType)
        }
        navigator.subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        navigator.release()
    }

    /** A major gallery's manager page is its entrust form. */
    fun openManager(type: GalleryType?) {
        if (type != GalleryType.MAJOR) return
        show(MajorEntrustFragment().apply { arguments = bundleOf(EXTRA_GALLERY_ID to galleryId) })
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.minor_more_content, fragment).commit()
    }

    override fun onEntrustCompleted() {
        ToastUtils.showToast(this, R.string.entrust_completed)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_GALLERY_TYPE = "com.zenderia.app.extra.GALLERY_TYPE"
        const val EXTRA_GALLERY_ID = "com.zenderia.app.extra.GALLERY_ID"
        private const val EXTRA_GALLERY_GRADE_TYPE = "com.zenderia.app.gallery.search.EXTRA_GALLERY_GRADE_TYPE"

        @JvmOverloads
        fun start(context: Context, type: GalleryType, galleryId: String? = null) {
            context.startActivity(
                Intent(context, MinorMoreActivity::class.java)
                    .putExtra(EXTRA_GALLERY_TYPE, type.value)
                    .putExtra(EXTRA_GALLERY_ID, galleryId)
            )
        }
    }
}
