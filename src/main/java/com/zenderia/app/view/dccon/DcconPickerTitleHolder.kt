/*
 * Binds the header row of the dccon picker in one of two layouts: a folder header when bind
 * receives a folder, or a package header with tag settings, an account status label and a favorite
 * toggle. The holder reaches its adapter through the parent RecyclerView, so click handlers that
 * need the adapter do nothing while the row is detached. Clicks open the folder or tag settings
 * activity with string extras, refresh favorites in the adapter, or flip the favorite toggle and
 * store it through AppSettings. The check icon's image, alpha and tint follow the favorite flag
 * and the night or black theme settings.
 */
package com.zenderia.app.view.dccon

import android.content.Intent
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R
import com.zenderia.app.dccon.favorite.DcconFavoriteFolderSettingActivity
import com.zenderia.app.dccon.setting.tag.DcconTagSettingActivity
import com.zenderia.app.internal.onClick
import com.zenderia.app.model.DcConFolder
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.ThemeUtils

class DcconPickerTitleHolder(view: View, private val compact: Boolean) : RecyclerView.ViewHolder(view) {

    private val titleText: TextView = view.findViewById(R.id.titleText)
    private val countText: TextView = view.findViewById(R.id.countText)
    private val iconView: ImageView = view.findViewById(R.id.iconView)
    private val tagButton: View = view.findViewById(R.id.tagButton)
    private val manageLink: TextView = view.findViewById(R.id.manage)
    private val statusText: TextView = view.findViewById(R.id.statusText)
    private val favoriteToggle: View = view.findViewById(R.id.favoriteToggle)
    private val nameText: TextView = view.findViewById(R.id.nameText)
    val checkIcon: ImageView = view.findViewById(R.id.checkIcon)

    /**
     * Replaced on every bind and null for package headers; the manage link reads it, so a null
     * folder sends a null name extra.
     */
    private var folder: DcConFolder? = null

    /**
     * These listeners are set once per holder, while the tag button's listener is set in bind,
     * only for the non-compact package layout.
     */
    init {
        manageLink.onClick { openFolderSettings() }
        statusText.onClick { refreshFavoriteVisibility() }
        favoriteToggle.onClick { toggleFavoriteSelection() }
    }

    private fun openFolderSettings() {
        val context = itemView.context
        val intent = Intent(
            context,
            DcconFavoriteFolderSettingActivity::class.java
        ).apply {
            putExtra("EXTRA_DCCON_FOLDER_NAME", folder?.name)
            putExtra("EXTRA_DCCON_FOLDER_IS_MANAGED", true)
        }
        context.startActivity(intent)
    }

    private fun openTagSettings() {
        val context = itemView.context
        val activity = context as? AppCompatActivity ?: return
        val recyclerView = itemView.parent as? RecyclerView ?: return
        val adapter = recyclerView.adapter as? DcconPickerAdapter ?: return
        val pos = bindingAdapterPosition
        // bindingAdapterPosition is negative while the holder has no adapter position, so the
        // click is ignored then.
        if (pos < 0) {
            return
        }
        val item = adapter.getItem(pos)
        // A package without a title is sent under the no_category string, along with its package
        // index.
        val intent = Intent(context, DcconTagSettingActivity::class.java).apply {
            putExtra(
                "com.zenderia.app.dccon.setting.tag.DcconTagSettingActivity.EXTRA_DCCON_PACKAGE_NAME",
                item.title ?: activity.getString(R.string.no_category)
            )
            putExtra(
                "com.zenderia.app.dccon.setting.tag.DcconTagSettingActivity.EXTRA_DCCON_PACKAGE_IDX",
                item.packageIndex
            )
        }
        activity.startActivity(intent)
        // Runs after the activity launch, so whatever view holds focus in the picker's activity
        // loses it.
        activity.currentFocus?.clearFocus()
    }

    private fun refreshFavoriteVisibility() {
        val recyclerView = itemView.parent as? RecyclerView ?: return
        val adapter = recyclerView.adapter as? DcconPickerAdapter ?: return
        adapter.refreshFavorites()

        val settingManager = AppSettings
        val id = LoginAccount.currentUserId()
        val expiry = settingManager.getFavoriteExpiry(id ?: "")
        // Here any positive expiry shows the toggle, while bind also requires the expiry to be
        // later than the current time. A missing user id is looked up as the empty string.
        favoriteToggle.visibility = if (expiry > 0) View.VISIBLE else View.GONE
    }

    private fun toggleFavoriteSelection() {
        // The view's selected state is flipped first and then saved, so the stored flag always
        // matches what the toggle shows.
        favoriteToggle.isSelected = !favoriteToggle.isSelected
        val checked = favoriteToggle.isSelected
        AppSettings.setFavoriteSelected(checked)
        ColorHelper.apply(itemView.context)
    }

    private fun applyCheckedState(checked: Boolean) {
        val context = itemView.context
        nameText.isSelected = checked
        checkIcon.isSelected = checked
        checkIcon.setImageResource(
            if (checked) R.drawable.ic_check_circle_mdpi_24dp
            else R.drawable.ic_close_circle_mdpi_24dp
        )
        val settingManager = AppSettings
        // Fully opaque whenever night or black theme is on or the item is checked. For example, an
        // unchecked item in a light theme gets alpha 0.4 and the secondary text color tint.
        checkIcon.alpha = if (settingManager.themeSettings.isNightMode ||
            settingManager.themeSettings.isBlackTheme || checked
        ) 1f else 0.4f

        // Theme takes priority over the checked state: night mode picks the night selector, then
        // black theme picks the black selector. Only in other themes does checked choose between
        // the accent and the secondary text color.
        val tintColorList = when {
            settingManager.themeSettings.isNightMode ->
                ContextCompat.getColorStateList(context, R.color.selector_check_color_night)

            settingManager.themeSettings.isBlackTheme ->
                ContextCompat.getColorStateList(context, R.color.selector_check_color_black)

            checked -> ColorStateList.valueOf(ThemeUtils.getColor(context, R.attr.colorAccent))
            else -> ColorStateList.valueOf(ThemeUtils.getColor(context, android.R.attr.textColorSecondary))
        }
        ImageViewCompat.setImageTintList(checkIcon, tintColorList)
    }

    fun bind(item: DcConIcon, folder: DcConFolder? = null) {
        this.folder = folder

        // The folder header shows the count and an underlined manage link with no icon, hides the
        // status label and toggle, and returns before the favorite logic below.
        if (folder != null) {
            val context = itemView.context
            titleText.text = context.getString(R.string.dccon_folder_setting)
            countText.text = context.getString(R.string.dccon_folder_count_format, folder.count)
            countText.visibility = View.VISIBLE
            tagButton.visibility = View.VISIBLE
            iconView.visibility = View.GONE
            manageLink.visibility = View.VISIBLE

            val manageText = SpannableString(itemView.context.getString(R.string.manage))
            manageText.setSpan(UnderlineSpan(), 0, manageText.length, 0)
            manageLink.text = manageText

            statusText.visibility = View.GONE
            favoriteToggle.visibility = View.GONE
            return
        }

        iconView.visibility = View.VISIBLE
        manageLink.visibility = View.GONE

        // Compact mode keeps the tag button's space with INVISIBLE but removes the title and count
        // with GONE.
        if (compact) {
            tagButton.visibility = View.INVISIBLE
            titleText.visibility = View.GONE
            countText.visibility = View.GONE
        } else {
            tagButton.visibility = View.VISIBLE
            // A package without a title falls back to a fixed label.
            val packageName = item.title ?: "디시콘"
            titleText.text = itemView.context.getString(R.string.dccon_tag_setting, packageName)
            countText.visibility = View.GONE
            tagButton.onClick { openTagSettings() }
        }

        // An absent user id becomes the empty string, which counts as logged out and hides the
        // status label.
        val loginUserId = LoginAccount.currentUserId() ?: ""
        val isAccount = !loginUserId.isEmpty()
        statusText.visibility = if (isAccount) View.VISIBLE else View.GONE

        val settingManager = AppSettings
        val checked = settingManager.isFavoriteChecked()
        val expiry = settingManager.getFavoriteExpiry(loginUserId)
        // The toggle is only shown while the stored expiry lies in the future
        favoriteToggle.visibility =
            if (isAccount && expiry > System.currentTimeMillis()) View.VISIBLE else View.GONE
        // The selected state is set even when the toggle is hidden, so it still matches the stored
        // flag if a later refresh makes the toggle visible.
        favoriteToggle.isSelected = checked

        // The check icon follows the same stored flag that sets the toggle's selected state.
        applyCheckedState(checked)
    }
}
