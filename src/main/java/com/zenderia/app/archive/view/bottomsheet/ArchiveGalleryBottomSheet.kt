/*
 * Shows a read-only bottom sheet of archive galleries for one archive type, headed by an
 * all-galleries row. Each time it is attached, it loads gallery stats from RealmDAO, turns them
 * into rows with the selected one marked, and registers a click handler that maps a row back to
 * its stat and reports the gallery id and name to the listener. Detaching clears the stats and the
 * listener. archiveType and selectedGalleryId are read at attach time, so they must be set before
 * the sheet is shown.
 */
package com.zenderia.app.archive.view.bottomsheet

import android.content.Context
import com.zenderia.app.R
import com.zenderia.app.realm.helper.ArchiveHelper.ArchiveType
import com.zenderia.app.realm.helper.RealmDAO
import com.zenderia.app.type.GalleryType

class ArchiveGalleryBottomSheet(context: Context) : ArchiveBottomSheet(context) {
    constructor(
        context: Context,
        selectedGalleryId: String?,
    ) : this(context) {
        this.selectedGalleryId = selectedGalleryId
    }

    constructor(
        context: Context,
        archiveType: ArchiveType,
        selectedGalleryId: String?,
    ) : this(context, selectedGalleryId) {
        this.archiveType = archiveType
    }

    private val allGalleryLabel = context.getString(R.string.archive_all_galleries)
    private var onGallerySelected: ((galleryId: String?, galleryName: String) -> Unit)? = null
    private var stats: List<ArchiveGalleryStat>? = null
    var archiveType: ArchiveType = ArchiveType.POST
    var selectedGalleryId: String? = null

    override val title: String
        get() = context.getString(R.string.archive_gallery)

    override val isEditable: Boolean
        get() = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Stats are reloaded on every attach, and the rows are built from them before they are
        // stored for the click handler.
        val loadedStats = RealmDAO.listGalleries(archiveType)
            .also(::buildItems)
        stats = loadedStats
        setOnViewHolderClickListener { position ->
            // The first row is the "all galleries" entry, so gallery stats start at position 1
            val stat = stats?.getOrNull(position - 1)

            // A tap on row 0 gives getOrNull(-1), which is null, so the listener gets a null id
            // and the all-galleries label.
            val galleryId = stat?.galleryId
            val galleryName = stat?.name ?: allGalleryLabel

            onGallerySelected?.invoke(galleryId, galleryName)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stats = null
        onGallerySelected = null
    }

    private fun buildItems(stats: List<ArchiveGalleryStat>) {
        // The combined row sums every gallery's count (3 and 5 give 8). Its null id makes it the
        // selected row when selectedGalleryId is null.
        val allGalleryStat =
            ArchiveGalleryStat(
                name = allGalleryLabel,
                galleryId = null,
                count = stats.sumOf(ArchiveGalleryStat::count),
            )
        val mutableStats =
            mutableListOf(allGalleryStat)
                .apply {
                    addAll(stats)
                }
        // A row is selected when its id equals selectedGalleryId. Only the MINI and PERSON gallery
        // types get an icon; every other type gets none.
        val newItems =
            mutableStats.map { stat ->
                val type = GalleryType.of(stat.galleryId)

                ArchiveBottomSheetItem(
                    title = stat.name,
                    icon =
                        when (type) {
                        GalleryType.MINI -> R.drawable.ic_exclusive
                        GalleryType.PERSON -> R.drawable.ic_minor
                        else -> null
                        },
                    count = stat.count,
                    isSelected = selectedGalleryId == stat.galleryId,
                )
            }

        submitItems(newItems)
    }

    fun setOnGallerySelectedListener(callback: (galleryId: String?, galleryName: String) -> Unit) {
        this.onGallerySelected = callback
    }
}
