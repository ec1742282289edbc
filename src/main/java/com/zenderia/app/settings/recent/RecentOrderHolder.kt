/*
 * Binds one record row, made up of a title, a check box, a pin button, a drag handle and a type
 * icon, and passes user actions to the owning RecentOrderAdapter. A tap on the pin calls
 * togglePinned, a finger down on the handle calls startDrag, and taps on the title or check box go
 * to onCheckChanged. Each action looks up the adapter and position when the event happens, so no
 * position is kept from binding time.
 */
package com.zenderia.app.settings.recent

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.RecentOrderItemBinding
import com.zenderia.app.R
import com.zenderia.app.realm.ArticleRecord
import com.zenderia.app.type.GalleryType

@SuppressLint("ClickableViewAccessibility")
class RecentOrderHolder (
    private val binding: RecentOrderItemBinding,
    private val checkboxHelper: FolderDragCallback
): RecentOrderBaseHolder(binding.root) {

    init {
        binding.recentSettingItemPin.setOnClickListener {
            onPinClicked()
        }

        binding.recentSettingItemMove.setOnTouchListener { _, event ->
            onDragTouch(event)
        }
    }

    private fun onPinClicked() {
        val adapter = bindingAdapter as? RecentOrderAdapter ?: return
        val pos = bindingAdapterPosition

        if (pos == RecyclerView.NO_POSITION)
            return

        adapter.togglePinned(pos)
    }

    private fun onDragTouch(event: MotionEvent?): Boolean {
        // A drag starts as soon as the handle is touched, without a long press. Returning true
        // consumes the gesture, and all other actions fall through.
        if (event?.action != MotionEvent.ACTION_DOWN)
            return false

        val pos = bindingAdapterPosition
        val adapter = bindingAdapter as? RecentOrderAdapter ?: return false

        // Catches NO_POSITION, which is negative, for rows that are being laid out or removed.
        if (pos < 0)
            return false

        adapter.startDrag(this)

        return true
    }

    override fun bind(item: ArticleRecord) = binding.run {
        recentSettingItemTitle.text = item.galleryName
        // A title tap reports the opposite of the box's current state but does not change the box
        // itself. The box shows the new state only after the next bind reads it from
        // checkboxHelper.
        recentSettingItemTitle.setOnClickListener {
            (bindingAdapter as? RecentOrderAdapter)
                ?.onCheckChanged(item.galleryId, !recentSettingItemCheck.isChecked)
        }

        recentSettingItemPin.isSelected = item.pin > 0

        recentSettingItemMove.visibility = View.VISIBLE
        recentSettingItemCheck.isChecked = checkboxHelper.isChecked(item.galleryId)
        // By the time this click listener runs, the box has already toggled, so its current state
        // is the one reported.
        recentSettingItemCheck.setOnClickListener {
            (bindingAdapter as? RecentOrderAdapter)
                ?.onCheckChanged(item.galleryId, this.recentSettingItemCheck.isChecked)
        }

        // Visibility is reset on every bind because holders are reused, and an earlier record of
        // an unlisted type may have hidden the icon.
        galleryIcon.visibility = View.VISIBLE
        when (item.galleryType) {
            GalleryType.MINOR.value -> {
                galleryIcon.setImageResource(R.drawable.ic_gallery_minor)
            }

            GalleryType.MINI.value -> {
                galleryIcon.setImageResource(R.drawable.ic_gallery_mini)
            }

            GalleryType.PERSON.value -> {
                galleryIcon.setImageResource(R.drawable.ic_gallery_person)
            }

            else -> {
                galleryIcon.visibility = View.GONE
            }
        }
    }
}
