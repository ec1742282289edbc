/*
 * Maps the stored sort value to a MediaStore ORDER BY clause and a title; of falls back to LATEST
 * for any unknown value, so 7 gives LATEST.
 */
package com.zenderia.app.album

import android.provider.MediaStore
import androidx.annotation.StringRes
import com.zenderia.app.R

/** The album's orders; [value] is what the settings keep. */
enum class SortOption(val value: Int, @StringRes val titleRes: Int, val orderBy: String) {
    LATEST(0, R.string.album_sort_latest, "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"),
    OLDEST(1, R.string.album_sort_oldest, "${MediaStore.MediaColumns.DATE_MODIFIED} ASC");

    companion object {
        fun of(value: Int): SortOption = entries.firstOrNull { it.value == value } ?: LATEST
    }
}
