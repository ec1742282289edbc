/*
 * Backs one row of the post list, with dimmed, selected and divider state kept in fields that only
 * take effect on screen when bind is called. bind turns that state into an alpha-and-flag set and
 * a background, and applies the alpha set only when it differs from the last one applied. A touch
 * on the separate touch area goes to onItemPressed, which hands the holder to the PostAdapter's
 * drag helper. setDividerShown shows or hides that touch area, so dragging is only reachable while
 * the divider flag is on.
 */
package com.zenderia.app.post.fragments

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.view.DividerConstraintLayout
import com.zenderia.app.view.ResizeTextView

class PostListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val container: DividerConstraintLayout = itemView as DividerConstraintLayout
	val subjectView: ResizeTextView = itemView.findViewById(R.id.post_subject)
	val writerView: ResizeTextView = itemView.findViewById(R.id.post_writer)
	val dateView: ResizeTextView = itemView.findViewById(R.id.post_date)
	val countView: ResizeTextView = itemView.findViewById(R.id.post_count)
	val iconView: ImageView = itemView.findViewById(R.id.post_icon)
	private val touchArea: View = itemView.findViewById(R.id.touch_area)

	private var selected = false
	private var dimmed = false
	private var dividerShown = false
	private var appliedColor: ApplyColor? = null

	init {
		// Touches on this area never reach the row's own click handling; the listener returns
		// whatever onItemPressed decides.
		touchArea.setOnTouchListener { view, event -> onTouchItem(view, event) }
	}

	private fun onTouchItem(view: View, event: MotionEvent?): Boolean {
		// performClick runs on every touch event, before and regardless of whether a drag starts.
		view.performClick()
		return onItemPressed(event)
	}

	private fun applyColors(colors: ApplyColor) {
		subjectView.alpha = colors.subjectAlpha
		writerView.alpha = colors.descAlpha
		dateView.alpha = colors.descAlpha
		countView.alpha = colors.descAlpha
		// The icon follows the secondary alpha, the same as the writer, date and count texts.
		iconView.alpha = colors.descAlpha
		itemView.isSelected = colors.isSelected
		itemView.isActivated = colors.isActivated
	}

	// A press on the touch area hands this holder to the adapter's drag helper
	private fun onItemPressed(event: MotionEvent?): Boolean {
		event?.let {
			// Only the initial down event starts a drag, and returning true consumes it; later
			// move and up events return false.
			if (it.action != MotionEvent.ACTION_DOWN) {
				return false
			}

			// A negative position means the holder is not currently bound to an adapter row, so
			// there is nothing to drag.
			if (bindingAdapterPosition < 0) {
				return false
			}

			val parentView = itemView.parent as? RecyclerView ?: return false
			val adapter = parentView.adapter as? PostAdapter ?: return false
			adapter.dragHelper.startDrag(this)
			return true
		}
		return false
	}

	private fun setTouchAreaVisible(visible: Boolean) {
		touchArea.visibility = if (visible) View.VISIBLE else View.GONE
	}

	fun bind(highlighted: Boolean) {
		// A dimmed row gets alpha 0.2 on every text and the icon, whether or not it is selected;
		// otherwise every view gets 1.0.
		val targetAlpha = if (dimmed) 0.2f else 1.0f
		val colors = when {
			selected -> ApplyColor(descAlpha = targetAlpha, subjectAlpha = targetAlpha, isSelected = true)
			dimmed -> ApplyColor(descAlpha = targetAlpha, subjectAlpha = targetAlpha)
			else -> ApplyColor(descAlpha = targetAlpha, subjectAlpha = targetAlpha)
		}
		// ApplyColor is a data class, so this is a value comparison that skips the view writes
		// when a rebind yields the same colours.
		if (appliedColor != colors) {
			applyColors(colors).also { appliedColor = colors }
		}

		itemView.context.let {
			container.background = when {
				selected -> ThemeUtils.getDrawable(it, R.attr.dcBackgroundSelected)
				highlighted -> ThemeUtils.getDrawable(it, R.attr.dcBackground)
				else -> ThemeUtils.getDrawable(it, R.attr.dcBackground)
			}
		}
	}

	fun isDimmed(): Boolean = dimmed

	fun isDividerShown(): Boolean = dividerShown

	fun isSelected(): Boolean = selected

	fun setDimmed(targetDim: Boolean) {
		if (dimmed != targetDim) {
			// Only the field changes here; the new alpha is seen after the next bind.
			dimmed = targetDim
		}
	}

	fun setDividerShown(shown: Boolean) {
		if (dividerShown != shown) {
			dividerShown = shown
			setTouchAreaVisible(shown)
		}
	}

	fun setItemSelected(select: Boolean) {
		if (selected != select) {
			selected = select
		}
	}

	/**
	 * Scales the four text views but not the icon, and returns the factor so the caller can size
	 * other things to match.
	 */
	fun applyFontScale(): Float {
		val scale = ViewUtils.textScaleOf(AppSettings.instance.listTextSize().value)
		subjectView.setTextScale(scale)
		writerView.setTextScale(scale)
		dateView.setTextScale(scale)
		countView.setTextScale(scale)
		return scale
	}

	/**
	 * Cached in appliedColor and compared by value in bind.
	 */
	private data class ApplyColor(
		val subjectAlpha: Float = 1.0f,
		val descAlpha: Float = 1.0f,
		val isSelected: Boolean = false,
		val isActivated: Boolean = false
	)
}
