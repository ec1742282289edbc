package com.zenderia.app.image.edit

import androidx.fragment.app.Fragment

/** A tool of [ImageEditActivity]: it edits the image as the previous tool saved it, at first the one the activity was opened with. */
abstract class ImageEditBaseFragment : Fragment() {

    /** Writes the edited image to the cache and hands it to [ImageEditActivity.finishWithResult]. */
    abstract fun save()

    fun imagePath(): String = requireActivity().intent.getStringExtra(ImageEditActivity.EXTRA_PATH) ?: ""
}
