/*
 * Binds one PostArchive or ArchiveVoiceRealm entry to a ScrapItemBinding row and feeds checkbox
 * changes back to ArchiveEditAdapter by position. Tapping anywhere on the row flips the checkbox,
 * and the checkbox listener forwards the new state through notifyCheck, so both paths end in
 * setItemChecked. Both entry types fill the same views in the same way, with the shared label and
 * icon work done in bindLabels.
 */
package com.zenderia.app.archive.edit

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScrapItemBinding
import com.zenderia.app.R
import com.zenderia.app.realm.ArchiveVoiceRealm
import com.zenderia.app.realm.PostArchive
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.UriUtils
import io.realm.RealmModel

class ArchiveEditHolder(
    private val binding: ScrapItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.archiveEditItemCheck.setOnCheckedChangeListener { _, isChecked ->
            notifyCheck(isChecked)
        }

        itemView.setOnClickListener {
            binding.archiveEditItemCheck.isChecked = !binding.archiveEditItemCheck.isChecked
        }
    }

    private fun bindLabels(title: String?, galleryId: String?, meta: String?, description: String) {
        binding.archiveEditItemTitle.text = title
        binding.archiveEditItemPath.text = meta
        binding.archiveEditItemUrl.text = description

        // Only MINI and PERSON galleries get an icon; any other result hides the image view.
        val icon = when (GalleryType.of(galleryId)) {
            GalleryType.MINI -> R.drawable.ic_gall_mini_48
            GalleryType.PERSON -> R.drawable.ic_gall_person
            else -> null
        }

        // The previous drawable is left in place when there is no icon, since the view is hidden
        // anyway.
        if (icon != null) {
            binding.galleryImage.setImageResource(icon)
        }

        binding.galleryImage.isVisible = icon != null
    }

    fun bind(item: RealmModel, isChecked: Boolean, showFolderName: Boolean) {
        val context = itemView.context
        // The check listener stays attached, so when this changes the box state it also runs
        // notifyCheck, writing the same value back to the adapter and invoking its callback.
        binding.archiveEditItemCheck.isChecked = isChecked

        // Models of any other type change only the checkbox and keep the text from the row's
        // previous bind.
        when (item) {
            is PostArchive -> {
                val folderName = item.readType()?.name
                // A null folder shows the unassigned text; the text is set even when the folder
                // view is hidden.
                val folderText =
                    if (folderName == null) context.getString(R.string.text_archive_folder_unassigned)
                    else context.getString(R.string.text_archive_folder, folderName)
                binding.archiveEditItemFolder.isVisible = showFolderName
                binding.archiveEditItemFolder.text = folderText

                binding.archiveEditItemAuthor.text = item.readAuthor()

                bindLabels(
                    title = item.readName(),
                    meta = item.readPath(),
                    description = item.readUrl()?.let { UriUtils.formatUrl(it) }.orEmpty(),
                    galleryId = item.readGalleryId()
                )
            }

            is ArchiveVoiceRealm -> {
                val folderName = item.readFolder()?.name
                val folderText =
                    if (folderName == null) context.getString(R.string.text_archive_folder_unassigned)
                    else context.getString(R.string.text_archive_folder, folderName)
                binding.archiveEditItemFolder.isVisible = showFolderName
                binding.archiveEditItemFolder.text = folderText

                binding.archiveEditItemAuthor.text = item.readAuthor()

                bindLabels(
                    title = item.readName(),
                    meta = item.readPath(),
                    description = item.readUrl()?.let { UriUtils.formatUrl(it) }.orEmpty(),
                    galleryId = item.readGalleryId()
                )
            }
        }
    }

    private fun notifyCheck(isChecked: Boolean) {
        val position = bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // Under any other adapter the toggle is not recorded.
        val adapter = bindingAdapter as? ArchiveEditAdapter ?: return
        adapter.setItemChecked(position, isChecked)
    }
}
