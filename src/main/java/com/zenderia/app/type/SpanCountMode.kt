package com.zenderia.app.type

import android.content.Context
import androidx.annotation.StringRes
import com.zenderia.app.R

/** How many dccon icons the picker shows in a row: small icons fit more columns. */
enum class SpanCountMode(private val spanCount: Int, @StringRes private val labelId: Int) {
    SMALL(5, R.string.dccon_span_count_small),
    MEDIUM(4, R.string.dccon_span_count_medium),
    LARGE(3, R.string.dccon_span_count_large);

    fun spanCount(): Int = spanCount

    fun label(context: Context): String = context.getString(labelId)

    companion object {
        /** The modes in the order the setting lists them. */
        @JvmStatic
        fun all(): List<SpanCountMode> = entries

        /** The mode of the saved [spanCount]; an unknown or unset one is SMALL. */
        @JvmStatic
        fun from(spanCount: Int): SpanCountMode = entries.firstOrNull { it.spanCount == spanCount } ?: SMALL
    }
}
