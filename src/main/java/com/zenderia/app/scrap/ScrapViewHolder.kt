/*
 * Binds one scrap row and turns taps into selection changes on the owning ScrapAdapter. A click on
 * the row and a finger-down on the checkbox layout both go through toggleScrap. toggleScrap reads
 * the check state and the scrapped marker straight from the views that bind last set. bind takes
 * the checked state from the CheckboxHelper, keyed by the post's archive key. It shows the
 * scrapped marker only for scrapped rows that are not checked, so toggleScrap can treat a visible
 * marker as "scrapped and unchecked".
 */
package com.zenderia.app.scrap

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScrapItemBinding
import com.zenderia.app.R
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.type.GalleryType
import com.zenderia.app.internal.toDisplayText

@SuppressLint("ClickableViewAccessibility")
class ScrapViewHolder(
    private val binding: ScrapItemBinding,
    checkboxHelper: CheckboxHelper
) : RecyclerView.ViewHolder(binding.root) {

    /** 항목별 선택 상태를 조회하는 헬퍼 */
    private val checkboxState = WeakRef(checkboxHelper)

    init {
        // Hidden once when the holder is created, and bind never changes it.
        binding.archiveEditItemFolder.visibility = View.GONE

        binding.root.launchOnClick {
            toggleScrap()
        }

        // 체크박스를 누르는 순간(ACTION_DOWN) 선택을 토글한다.
        binding.scrapLayout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Consuming ACTION_DOWN keeps the layout's own touch handling from getting it,
                // while every other action returns false.
                toggleScrap()
                return@setOnTouchListener true
            }
            false
        }
    }

    private fun toggleScrap() {
        // Does nothing when the holder is not attached to a ScrapAdapter or has no current
        // position.
        val adapter = bindingAdapter as? ScrapAdapter ?: return
        val pos = bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION) return
        val isChecked = binding.scrapLayout.isChecked
        val isScrapped = binding.scrappedWrap.visibility == View.VISIBLE

        // Selecting a row whose scrapped marker is showing needs confirmation: confirm checks it
        // and cancel leaves it unchecked. Otherwise the state simply flips, for example a checked
        // row gives setItemChecked(pos, false).
        if (isScrapped && !isChecked) {
            // 이미 스크랩된 항목을 선택하려는 경우 확인을 받는다.
            AlertDialog.Builder(itemView.context)
                .setMessage(R.string.cancel_scrap_window_message)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    adapter.setItemChecked(pos, true)
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    adapter.setItemChecked(pos, false)
                }
                .show()
        } else {
            adapter.setItemChecked(pos, !isChecked)
        }
    }

    fun bind(item: ScrapItem) {
        val post = item.post
        binding.scrapSubject.text = post.readAuthor()

        // 제목, 갤러리 아이콘, 경로 텍스트, 내용 텍스트
        bindTitleAndIcon(post.readName(), post.readGalleryId(), post.readPath(), post.readUrl()?.toDisplayText() ?: "")

        // 선택 상태 표시
        val scrapState = checkboxState.get()
        // If the helper has been cleared from the weak reference, the row shows as unchecked.
        val syncResult = scrapState?.isChecked(post.readArchiveKey()) ?: false
        binding.scrapLayout.isChecked = syncResult

        // 선택되지 않은 항목이 이미 스크랩되어 있으면 표시
        binding.scrappedWrap.visibility = if (syncResult || !item.isScrapped) View.GONE else View.VISIBLE
    }

    private fun bindTitleAndIcon(title: String?, galleryId: String?, path: String?, url: String) {
        binding.scrapTitle.text = title
        binding.scrapPath.text = path
        binding.scrapContent.text = url

        // 아이콘 확인(마이너, 개인 갤러리)
        val iconRes = when (GalleryType.of(galleryId)) {
            GalleryType.MINI -> R.drawable.icon_minor
            GalleryType.PERSON -> R.drawable.icon_personal
            else -> null
        }

        // 갤러리아이콘 표시
        if (iconRes != null) {
            binding.galleryImage.setImageResource(iconRes)
        }
        // Visibility is set on every bind because a recycled holder keeps the previous row's icon
        // state.
        binding.galleryImage.visibility = if (iconRes == null) View.GONE else View.VISIBLE
    }
}
