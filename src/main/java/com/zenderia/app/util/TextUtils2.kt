package com.zenderia.app.util

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the server writes them and as the app shows them. */
object TextUtils2 {

    private val serverFormats = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy.MM.dd HH:mm", "yyyy-MM-dd", "yyyy.MM.dd", "yyyyMMdd")

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.KOREA)

    /** The date in the first server format that reads the whole text; null when none does. */
    @JvmStatic
    fun parseDate(text: String?): Date? {
        val value = text?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        for (pattern in serverFormats) {
            val position = ParsePosition(0)
            val date = format(pattern).apply { isLenient = false }.parse(value, position)
            if (date != null && position.index == value.length) return date
        }
        return null
    }

    /** A day as the app shows it, such as 2024.05.02. */
    @JvmStatic
    fun displayDate(millis: Long): String = format("yyyy.MM.dd").format(Date(millis))

    /** A day as the server's search takes it, such as 2024-05-02. */
    @JvmStatic
    fun queryDate(millis: Long): String = format("yyyy-MM-dd").format(Date(millis))

    /** A birth date from the server shown as a day; null when it reads as no date. */
    @JvmStatic
    fun formatBirthDate(text: String?): String? = parseDate(text)?.let { displayDate(it.time) }
}
