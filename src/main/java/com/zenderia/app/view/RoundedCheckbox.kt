/*
 * Implements a Checkable rounded box whose checked state drives a check image and a background
 * tint, with colors picked by night mode and edit mode. setChecked is the only place the visuals
 * change, and it notifies the change listener every time it runs, even when the value is
 * unchanged. Taps toggle the state and then forward to the listener given through
 * setOnClickListener, which is stored rather than installed on the view. Both listeners are
 * cleared on detach, so callers must set them again after the view is reattached.
 */
package com.zenderia.app.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.RoundedCheckboxBinding
import com.zenderia.app.R
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.ThemeUtils

class RoundedCheckbox(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet), Checkable {

    private var checked: Boolean = false
    private var checkedChangeListener: CheckedChangeListener? = null
    private var clickListener: OnClickListener? = null
    /**
     * Color resource used to tint the image while unchecked; 0 means the image is hidden when
     * unchecked.
     */
    private var uncheckedImageRes: Int = 0
    private val binding: RoundedCheckboxBinding =
        RoundedCheckboxBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * In the layout editor or in day mode the themed main color is used; only night mode at
     * runtime uses the fixed dark color.
     */
    private fun getBackgroundColor(): Int {
        return if (isInEditMode || !AppSettings.instance.themeSettings.isNightMode) {
            ThemeUtils.getColor(context, R.attr.main_color)
        } else {
            ContextCompat.getColor(context, R.color.mainColorDark)
        }
    }

    private fun getCheckColor(): Int {
        return if (isInEditMode || !AppSettings.instance.themeSettings.isNightMode) {
            ContextCompat.getColor(context, R.color.fontColorWhite)
        } else {
            ContextCompat.getColor(context, R.color.fontColorDark)
        }
    }

    /**
     * toggle runs first, so the forwarded click listener already sees the new checked state.
     */
    private fun onRootClick(view: RoundedCheckbox, v: View) {
        view.toggle()
        view.clickListener?.onClick(view)
    }

    override fun isChecked(): Boolean = checked
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        checkedChangeListener = null
        clickListener = null
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        binding.roundedCheckboxRoot.let {
            val iv = binding.checkImage
            if (checked) {
                iv.visibility = VISIBLE
                iv.setColorFilter(getCheckColor())
                it.backgroundTintList = ColorStateList.valueOf(getBackgroundColor())
            } else {
                // With a color set, the unchecked state keeps the same image visible and only
                // changes its tint; INVISIBLE, not GONE, keeps its space in the layout.
                if (uncheckedImageRes > 0) {
                    iv.visibility = VISIBLE
                    iv.setColorFilter(ContextCompat.getColor(iv.context, uncheckedImageRes))
                } else {
                    iv.visibility = INVISIBLE
                }
                // Clearing the tint lets the background drawable show its own colors.
                it.backgroundTintList = null
            }
        }
        // Fires even when the value did not change, and also during init from the styled
        // attribute, before any listener can have been set.
        checkedChangeListener?.onCheckedChanged(this, checked)
    }

    fun setOnCheckedChangeListener(listener: CheckedChangeListener) {
        this.checkedChangeListener = listener
    }

    /**
     * Only stored; the handler installed in init calls it after toggling, so setting a listener
     * never replaces the toggle behavior.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        this.clickListener = listener
    }

    override fun toggle() {
        setChecked(!isChecked())
    }

    init {
        // Shifts the whole view down by half a dp.
        translationY = ViewUtils.dpToPxF(0.5f)
        attributeSet?.let {
            val arr = context.obtainStyledAttributes(it, R.styleable.RoundedCheckbox, 0, 0).apply {
                // uncheckedImageRes is read before setChecked so the initial unchecked look can
                // use it.
                uncheckedImageRes =
                    getResourceId(R.styleable.RoundedCheckbox_uncheckedImageRes, 0)
                setChecked(getBoolean(R.styleable.RoundedCheckbox_checked, false))
                val roundedCheckboxRootBackground = getResourceId(
                    R.styleable.RoundedCheckbox_backgroundDrawable,
                    R.drawable.rounded_checkbox_background
                )
                binding.roundedCheckboxRoot.setBackgroundResource(roundedCheckboxRootBackground)
            }
            // Recycled after the apply block has read every attribute; the TypedArray is not read
            // afterwards.
            arr.recycle()
        }

        // The toggle handler is attached only if the view is already clickable when constructed,
        // for example from XML. It goes through super so the override above does not just store it
        // as clickListener.
        if (isClickable) {
            super.setOnClickListener {
                onRootClick(this, it)
            }
        }
    }
}
