/*
 * A list row that turns a saved AI image form, stored as JSON, into up to five summary lines, and
 * passes taps to the owning DefaultImageSettingAdapter. bind reads the form's link as the style,
 * tag as the resolution, author as the prompt and LoRA selection, and content as the negative
 * selection. Each line shows only when its value parses to something. Click handlers find the
 * adapter through recyclerView() and do nothing if the row has no position or the adapter is of
 * another type. updateState sets the state icons separately from bind.
 */
package com.zenderia.app.settings.image.setting

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.model.WriteFormData
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.write.menu.ai.lora.LoraSelection
import com.zenderia.app.write.menu.ai.type.AiResolution
import com.zenderia.app.write.menu.ai.type.AiStyle
import com.zenderia.app.write.menu.ai.type.LoraModel
import com.zenderia.app.write.menu.ai.type.LoraOption

class DefaultImageSettingAiImgHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.view_default_image_setting_item_ai_img) {
    private val containerView: View = itemView.findViewById(R.id.setting_container_view)

    private val titleText: TextView = itemView.findViewById(R.id.setting_title_text)
    private val promptText: TextView = itemView.findViewById(R.id.prompt_text)
    private val negativeText: TextView = itemView.findViewById(R.id.negative_text)
    private val loraText: TextView = itemView.findViewById(R.id.lora_text)
    private val tagText: TextView = itemView.findViewById(R.id.tag_text)

    private val stateOnView: View = itemView.findViewById(R.id.state_on_image)
    private val stateOffView: View = itemView.findViewById(R.id.state_off_image)
    private val stateHiddenView: View = itemView.findViewById(R.id.state_hidden_image)

    private val menuView: View = itemView.findViewById(R.id.menu)

    init {
        itemView.launchOnClick { selectItem() }
        containerView.launchOnClick { removeItem() }
        // Returning true consumes the long press, so it does not also count as a normal click on
        // the container.
        containerView.setOnLongClickListener { clearAll(); true }
        menuView.launchOnClick { showContextMenu() }
    }

    private fun hideTexts() {
        titleText.visibility = View.GONE
        promptText.visibility = View.GONE
        negativeText.visibility = View.GONE
        loraText.visibility = View.GONE
        tagText.visibility = View.GONE
    }

    private fun removeItem() {
        // The position is negative when the row is not bound to an adapter slot, for example while
        // it is being removed. Such taps are dropped.
        val pos = bindingAdapterPosition
        if (pos < 0) return

        val adapter = recyclerView()?.adapter as? DefaultImageSettingAdapter ?: return
        adapter.removeItemAfterClear(pos)
    }

    private fun selectItem() {
        val pos = bindingAdapterPosition
        if (pos < 0) return

        val adapter = recyclerView()?.adapter as? DefaultImageSettingAdapter ?: return
        // While the adapter is in selection mode, plain taps on the row are ignored.
        if (adapter.isSelectionMode()) return
        adapter.onItemClicked(pos)
    }

    private fun clearAll() {
        val adapter = recyclerView()?.adapter as? DefaultImageSettingAdapter ?: return
        adapter.showDeleteDialog()
    }

    private fun showContextMenu() {
        val ctx = itemView.context
        val pos = bindingAdapterPosition
        if (pos < 0) return

        val adapter = recyclerView()?.adapter as? DefaultImageSettingAdapter ?: return
        adapter.openPromptEditor(ctx, pos)
    }

    // Parses the saved form JSON and shows only the settings it contains.
    fun bind(json: String) {
        // A recycled holder still shows the previous form's lines, so everything is hidden first.
        // If the JSON fails to parse or gives null, the row stays blank.
        hideTexts()

        var form: WriteFormData? = try {
            GalleryApi.fromJson(json, WriteFormData::class.java)
        } catch (e: Exception) {
            return
        }
        if (form == null) return

        val ctx = itemView.context

        val style = AiStyle.fromString(form.link)
        val aiResolution = AiResolution.fromString(form.tag)

        val loraStr = form.author ?: ""
        val nsWStr = form.content ?: ""

        // Each option becomes a LoraModel with code "LORA", its label as the name, and its
        // localized string as the file. Both selections are parsed against this same array.
        val loraOptions = LoraOption.all()
            .map { LoraModel(code = "LORA", name = it.label, file = ctx.getString(it.labelRes)) }.toTypedArray()
        val loraSelection = LoraSelection.parse(loraStr, loraOptions)
        val nswSelection = LoraSelection.parse(nsWStr, loraOptions)
        // The list holds prompt LoRAs first, then negative-selection LoRAs. A model that appears
        // in both selections is listed twice.
        val loraModels = ArrayList<LoraModel>().apply {
            loraSelection?.loras?.let { addAll(it) }
            nswSelection?.loras?.let { addAll(it) }
        }

        if (style != null) {
            titleText.text = ctx.getString(R.string.ai_default_status_title, ctx.getString(style.labelRes))
            titleText.visibility = View.VISIBLE
        }

        loraSelection?.text?.takeIf { it.isNotEmpty() }?.let {
            promptText.text = ctx.getString(R.string.ai_default_status_prompt, it)
            promptText.visibility = View.VISIBLE
        }

        nswSelection?.text?.takeIf { it.isNotEmpty() }?.let {
            negativeText.text = ctx.getString(R.string.ai_default_status_negative, it)
            negativeText.visibility = View.VISIBLE
        }

        if (loraModels.isNotEmpty()) {
            val loraTextStr = SpannableStringBuilder().apply {
                loraModels.forEach { model ->
                    if (isNotEmpty()) append(", ")
                    append(model.name)
                }
            }
            loraText.text = ctx.getString(R.string.ai_default_status_lora, loraTextStr.toString())
            loraText.visibility = View.VISIBLE
        }

        if (aiResolution != null) {
            tagText.text = ctx.getString(R.string.ai_default_status_resolution, aiResolution.getLabel())
            tagText.visibility = View.VISIBLE
        }
    }

    // Selection mode hides both state icons; otherwise one of them reflects the default choice.
    fun updateState(isDefaultSelected: Boolean, isSelectionMode: Boolean) {
        if (isSelectionMode) {
            stateOnView.visibility = View.GONE
            stateOffView.visibility = View.GONE
            // INVISIBLE keeps the hidden icon's space in the layout. GONE would collapse it and
            // shift the neighbouring views.
            stateHiddenView.visibility = View.INVISIBLE
        } else if (isDefaultSelected) {
            stateOnView.visibility = View.VISIBLE
            stateOffView.visibility = View.GONE
            // The hidden-state icon is visible only for the default row outside selection mode.
            stateHiddenView.visibility = View.VISIBLE
        } else {
            stateOnView.visibility = View.GONE
            stateOffView.visibility = View.VISIBLE
            stateHiddenView.visibility = View.INVISIBLE
        }
    }
}
