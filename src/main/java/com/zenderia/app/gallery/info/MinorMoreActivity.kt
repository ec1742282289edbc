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
import com.zenderia.app.model.MinorInfo
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.navigate.GalleryEventNavigator
import rx.Observable

/**
 * The pages of one grade of galleries: without a gallery id the grade's list (its categories for the
 * major grade), with one that gallery's info page, from which a major gallery's entrust page opens.
 * A gallery picked in the list opens.
 */
class MinorMoreActivity : BaseActivity(), MajorEntrustFragment.MajorEntrustListener {

    private val navigator = GalleryEventNavigator(this)

    var galleryType: GalleryType = GalleryType.MAJOR
        private set

    var galleryId: String? = null
        private set

    /** The gallery's info as last loaded, kept for the info page until [clearFilters]. */
    private var info: Observable<MinorInfo?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.minor_more)
        setSupportActionBar(findViewById<Toolbar>(R.id.minor_more_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        galleryType = GalleryType.fromValue(intent.getIntExtra(EXTRA_GALLERY_TYPE, GalleryType.MAJOR.value))
        galleryId = intent.getStringExtra(EXTRA_GALLERY_ID)
        if (savedInstanceState == null && galleryId == null) {
            show(CategoryHotFragment().apply { arguments = bundleOf(EXTRA_GALLERY_GRADE_TYPE to galleryType.value) })
        } else if (savedInstanceState == null) {
            show(MinorMoreInfoFragment().apply { arguments = Bundle() })
        }
        navigator.subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        navigator.release()
    }

    /** A major gallery's manager page is its entrust form; back returns to the info page. */
    fun openManager(type: GalleryType?) {
        if (type != GalleryType.MAJOR) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.minor_more_content, MajorEntrustFragment().apply { arguments = bundleOf(EXTRA_GALLERY_ID to galleryId) })
            .addToBackStack(null)
            .commit()
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.minor_more_content, fragment).commit()
    }

    /** The gallery's info page data from the server; a failed load is not kept. */
    fun loadInfo(): Observable<MinorInfo?> {
        val galleryId = galleryId ?: return Observable.just(null)
        return info ?: GalleryApi.minorInfo(galleryId)
            .doOnError { info = null }
            .cache()
            .also { info = it }
    }

    /** Drops the kept info, so the next [loadInfo] asks the server again. */
    fun clearFilters() {
        info = null
    }

    /** The gallery's state changed here (a transfer was asked for): the opener hears it as RESULT_OK. */
    fun refreshState() {
        setResult(RESULT_OK)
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
