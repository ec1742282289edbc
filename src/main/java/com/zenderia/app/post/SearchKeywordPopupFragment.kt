package com.zenderia.app.post

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenderia.app.R
import com.zenderia.app.totalsearch.TotalSearchActivity
import com.zenderia.app.util.AppSettings

/**
 * Offers a keyword the user searches often in a gallery to be searched across all galleries.
 * Showing it records the time, so it comes back at most once in 30 days.
 */
class SearchKeywordPopupFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val keyword = requireArguments().getString(EXTRA_BUNDLE_KEYWORD).orEmpty()
        val galleryName = requireArguments().getString(EXTRA_BUNDLE_GALLERY_NAME).orEmpty()
        AppSettings.setKeywordPopupShownAt(System.currentTimeMillis())
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.search_keyword_popup, keyword, galleryName))
            .setPositiveButton(R.string.search_move_total_search) { _, _ -> TotalSearchActivity.start(requireContext(), keyword, false) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val EXTRA_BUNDLE_KEYWORD = "com.zenderia.app.post.SearchKeywordPopupFragment_EXTRA_BUNDLE_KEYWORD"
        const val EXTRA_BUNDLE_GALLERY_ID = "com.zenderia.app.post.SearchKeywordPopupFragment_EXTRA_BUNDLE_GALLERY_ID"
        const val EXTRA_BUNDLE_GALLERY_NAME = "com.zenderia.app.post.SearchKeywordPopupFragment_EXTRA_BUNDLE_GALLERY_NAME"
    }
}
