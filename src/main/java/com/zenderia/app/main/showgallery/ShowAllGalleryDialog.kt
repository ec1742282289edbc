/*
 * Lists all galleries of one grade in a dialog. It fetches the full home contents and keeps that
 * grade's galleries in galleries. Their names are mirrored into an ArrayAdapter, so a tapped
 * position maps back to a gallery. The fetch is cancelled in onDestroy.
 */
package com.zenderia.app.main.showgallery

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenderia.app.main.MainContents
import com.zenderia.app.main.adapter.MainItemViewHolder
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.rx.bus.GalleryEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.type.GalleryType
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * Every gallery of one grade (the code in EXTRA_RECENT_MODE), loaded from the server; picking one
 * opens it.
 */
class ShowAllGalleryDialog : DialogFragment() {

    private var subscription: Subscription? = null
    private val galleries = ArrayList<GalleryInfo>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val grade = GalleryType.fromCode(arguments?.getString(EXTRA_RECENT_MODE))
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        subscription = MainContents.load()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                galleries.clear()
                // Unlike the home list, no per-grade cap is applied here.
                galleries.addAll(data.galleriesOf(grade))
                adapter.clear()
                adapter.addAll(galleries.map { it.name ?: it.id })
            }, { error -> adapter.add(error.message.orEmpty()) })
        return AlertDialog.Builder(requireContext())
            .setTitle(MainItemViewHolder.sectionTitle(grade))
            .setAdapter(adapter) { _, which -> galleries.getOrNull(which)?.let { open(it) } }
            .create()
    }

    private fun open(gallery: GalleryInfo) {
        activity?.postEvent(GalleryEvent(gallery.id))
        // Allows state loss so the dismiss does not throw if the host's state is already saved.
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        // Stops a late response from filling the adapter after the dialog is gone.
        subscription?.unsubscribe()
        subscription = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_RECENT_MODE = "EXTRA_RECENT_MODE"
    }
}
