/*
 * A RecyclerView row for one favorite icon in the folder settings list, where the user can give
 * the icon a short name, clear that name, drag the row or remove it. The constructor wires the add
 * toggle, remove button, drag handle and input filter once. bind then sets the footer, the image
 * and the handlers that capture the current icon. Naming, clearing, removal and dragging all go
 * through DcconFavoriteFolderSettingAdapter, and each step does nothing when the holder is bound
 * to a different adapter type.
 */
package com.zenderia.app.dccon.favorite

import android.annotation.SuppressLint
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import binding.ItemFavoriteFolderBinding
import com.zenderia.app.R
import com.zenderia.app.dccon.setting.tag.DcconTagFormatter
import com.zenderia.app.internal.onClick
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.image.ImageLoader
import net.fellbaum.jemoji.EmojiManager

@SuppressLint("ClickableViewAccessibility")
class DcconFavoriteFolderSettingHolder(
    private val binding: ItemFavoriteFolderBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both colors are resolved once per holder; setAddButtonRotated switches the add button's tint
     * between them.
     */
    private val defaultBackgroundColor = ThemeUtils.getColor(
        itemView.context, android.R.attr.windowBackground
    )

    private val highlightColor = ContextCompat.getColor(
        itemView.context, R.color.caution_star_color
    )

    init {
        setupInputFilter()

        binding.dcconFavoriteFolderItemAdd.onClick {
            toggleDetailWrap()
        }

        binding.dcconFavoriteFolderItemRemove.onClick {
            (bindingAdapter as? DcconFavoriteFolderSettingAdapter)
                ?.removeItem(bindingAdapterPosition)
        }

        // A drag starts as soon as imageOne is touched down, with no long press.
        binding.imageOne.setOnTouchListener { view, event ->
            handleTouch(view, event)
        }
    }

    /**
     * The filter returns "" to drop the inserted chunk or source to keep it. A pasted "ab c" is
     * dropped whole, because the space fails INPUT_PATTERN, not just the space itself.
     */
    private fun setupInputFilter() {
        // Rejects emoji, '#' and whitespace
        val filter = InputFilter { source, _, _, _, _, _ ->
            if (source.isNotEmpty() && EmojiManager.containsAnyEmoji(source.toString())) ""
            else if(!source.all { INPUT_PATTERN.matches(it.toString()) }) "" else source
        }

        // Filters run in array order, so the six-character cap applies only to text the first
        // filter kept.
        binding.inputField.filters = arrayOf(filter, InputFilter.LengthFilter(6))
    }

    private fun toggleDetailWrap() {
        binding.dcconFavoriteFolderItemDetailWrap.run {
            visibility = if (visibility == VISIBLE) GONE else VISIBLE
        }

        // Done on the keyboard performs a click on the save button, taking the same path as a tap,
        // which bind routes to addFolder for the current icon.
        binding.inputField.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                binding.dcconFavoriteFolderItemDetailSave.performClick()
                true
            } else {
                false
            }
        }

        // The argument runs opposite to the rotation: an open input passes false, which turns the
        // button 45 degrees and shows the keyboard. A closed input passes true, which resets the
        // rotation to 0 and hides the keyboard.
        if (binding.dcconFavoriteFolderItemDetailWrap.visibility == VISIBLE) {
            setAddButtonRotated(false)

            KeyboardUtil
                .showKeyboard(binding.inputField)
        } else {
            setAddButtonRotated(true)

            KeyboardUtil
                .hideKeyboard(binding.inputField)
        }
    }

    private fun handleTouch(view: View, event: MotionEvent?): Boolean {
        return handleMotion(event)
    }

    /**
     * Consumes only ACTION_DOWN, and only when the holder has a position and belongs to the
     * settings adapter. Every other event returns false so it is left to other handling.
     */
    private fun handleMotion(event: MotionEvent?): Boolean {
        event ?: return false

        if (event.action == MotionEvent.ACTION_DOWN) {
            if (bindingAdapterPosition < 0) {
                return false
            }

            val itemAdapter = bindingAdapter as? DcconFavoriteFolderSettingAdapter
                ?: return false

            itemAdapter.itemTouchHelper.startDrag(this)

            return true
        }

        return false
    }

    /**
     * Needs an AppCompatActivity context, otherwise no dialog appears. Confirming stores null as
     * the icon's name, shows the add button unrotated and hides the name chip. Cancelling changes
     * nothing.
     */
    private fun showRemoveDialog(icon: DcConIcon) {
        val activity = itemView.context as? AppCompatActivity ?: return

        DialogFactory.create(activity)
            .content { it.message(R.string.popup_item_folder_remove_description) }
            .positive(R.string.alert_button_iteration)
            .negative(android.R.string.cancel)
            .show()
            .subscribe { confirmed ->
                if (!confirmed) { return@subscribe }

                val itemAdapter = bindingAdapter as? DcconFavoriteFolderSettingAdapter
                    ?: return@subscribe

                itemAdapter.putItemName(icon, null)

                binding.dcconFavoriteFolderItemAdd.visibility = VISIBLE
                setAddButtonRotated(true)
                binding.dcconFavoriteFolderItemCustomWrap.visibility = GONE
            }
    }

    /**
     * Empty text shows a toast and stops. Otherwise it stores the name, shows it in the chip,
     * closes the input and keyboard, and clears the field for the next entry.
     */
    private fun addFolder(icon: DcConIcon) {
        val context = itemView.context
        val editable = binding.inputField.run { text.toString() }

        if (editable.isEmpty()) {
            ToastUtils.showToast(
                context, context.getString(R.string.toast_favorite_folder_empty)
            )

            return
        }

        val itemAdapter = bindingAdapter as? DcconFavoriteFolderSettingAdapter
            ?: return

        itemAdapter.putItemName(icon, editable)

        binding.run {
            textTitle.text = context.getString(
                R.string.label_dccon_read_include,
                editable
            )

            dcconFavoriteFolderItemDetailWrap.visibility = GONE

            KeyboardUtil.hideKeyboard(inputField)

            dcconFavoriteFolderItemCustomWrap.visibility = VISIBLE

            dcconFavoriteFolderItemAdd.visibility = GONE

            inputField.setText(null)
        }
    }

    /**
     * true means rotation 0, the highlight tint and not activated. false means a 45-degree turn,
     * the window-background tint and activated.
     */
    private fun setAddButtonRotated(value: Boolean) {
        if (value) {
            binding.dcconFavoriteFolderItemAdd.rotation = 0F

            binding.dcconFavoriteFolderItemAdd.setColorFilter(highlightColor)

            binding.dcconFavoriteFolderItemAdd.isActivated = false
        } else {
            binding.dcconFavoriteFolderItemAdd.rotation = 45F

            binding.dcconFavoriteFolderItemAdd.setColorFilter(defaultBackgroundColor)
            binding.dcconFavoriteFolderItemAdd.isActivated = true
        }
    }

    /**
     * A null tag from DcconTagFormatter counts as empty. An empty tag shows the add button; any
     * other tag shows the chip with the label. The input area is always collapsed first, so a
     * recycled row starts closed.
     */
    private fun updateTagView(icon: DcConIcon) {
        val context = itemView.context
        val reference = DcconTagFormatter.formatTag(icon.packageIndex, icon.detailIndex) ?: ""

        binding.dcconFavoriteFolderItemDetailWrap.visibility = GONE

        if (reference.isEmpty()) {
            binding.dcconFavoriteFolderItemCustomWrap.visibility = GONE

            binding.dcconFavoriteFolderItemAdd.visibility = VISIBLE
            setAddButtonRotated(true)
        } else {
            binding.dcconFavoriteFolderItemCustomWrap.visibility = VISIBLE

            binding.dcconFavoriteFolderItemAdd.visibility = GONE

            binding.textTitle.text = context.getString(
                R.string.label_dccon_read_include,
                reference
            )
        }
    }

    fun bind(icon: DcConIcon?) {
        // A null icon returns at once and leaves the row's previous content in place.
        icon ?: return

        val context = itemView.context
        // Removes every space from the title before it is formatted into the footer.
        val replaced = icon.title?.replace(" ", "")

        binding.textFooter.text = context.getString(
            R.string.label_dccon_read_include,
            replaced
        )

        ImageLoader.load(binding.avatarImage, icon.imageUrl).start()

        // These handlers are replaced on every bind so they use the icon currently shown, not the
        // one from an earlier bind.
        binding.dcconFavoriteFolderItemDetailSave.onClick {
            addFolder(icon)
        }

        binding.dcconFavoriteFolderItemCustomWrap.onClick {
            showRemoveDialog(icon)
        }

        updateTagView(icon)
    }

    companion object {
        /**
         * Matches exactly one character that is neither '#' nor whitespace; the filter tests each
         * typed character against it separately.
         */
        private val INPUT_PATTERN = Regex("[^#\\s]")
    }
}
